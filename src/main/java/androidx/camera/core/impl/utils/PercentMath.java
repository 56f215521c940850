/*
 * One int helper: mulDivAdd(50, 200, 100, 10) is 10000 / 100 + 10 = 110, and the division
 * truncates.
 */
package androidx.camera.core.impl.utils;

/** Shared arithmetic: a * b / c + d (e.g. a percentage of a size added to a position). */
public final class PercentMath {
    private PercentMath() {
    }

    public static int mulDivAdd(int a, int b, int c, int d) {
        return a * b / c + d;
    }
}
