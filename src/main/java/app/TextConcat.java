/*
 * Stateless string helpers; appendToString adds both strings to the caller's builder, changing it,
 * and returns all its text.
 */
package app;

/** String joining helpers. */
public final class TextConcat {
    private TextConcat() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String appendToString(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
