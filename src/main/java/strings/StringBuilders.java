/*
 * One append helper that closes a generated string.
 */
package strings;

/** Small StringBuilder helpers for generated toString methods. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends the number and the closing character, and returns the built text. */
    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        // A builder holding "Point(x=", with 3 and ')', gives "Point(x=3)"; the builder keeps the
        // appended text.
        return builder.append(value).append(end).toString();
    }
}
