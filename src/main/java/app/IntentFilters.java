/*
 * Stateless static helpers: plain string concatenation in a few shapes, one sine-series term, and
 * two identical factories for an IntentFilter with one action.
 */
package app;

import android.content.IntentFilter;

import java.util.List;

/** String joining used for log lines, and other small shared glue the callers name this way. */
public final class IntentFilters {
    private IntentFilters() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String join(String a, String b) {
        return a + b;
    }

    /** The builder's text, then the items as a list, then the suffix. */
    public static String appendListAndSuffix(StringBuilder sb, List<?> items, String suffix) {
        // Appends to the given builder, so its contents change; text "ids: ", items [a, b] and
        // suffix ")" give "ids: [a, b])".
        return sb.append(items).append(suffix).toString();
    }

    /** base plus coefficient times sin(angle): one term of a sine series. */
    public static double addSinTerm(double angle, double coefficient, double base) {
        // Base 1, coefficient 2 and angle π/2 give 1 + 2 * 1 = 3.
        return base + coefficient * Math.sin(angle);
    }

    public static IntentFilter create(String action) {
        return new IntentFilter(action);
    }

    public static IntentFilter intentFilterOf(String action) {
        return new IntentFilter(action);
    }
}
