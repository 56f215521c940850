/*
 * Builds dictionary file names by plain concatenation.
 */
package helper;

/** String joining helpers of the dictionary file names. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /** Appends the locale and a separator, e.g. "0_0_" + "en" + "_". */
    public static String appendLocale(StringBuilder sb, String locale, String separator) {
        // Changes sb itself, so calling this twice on one builder appends the locale twice.
        return sb.append(locale).append(separator).toString();
    }
}
