package app;

/** String joining used for log lines. */
public final class IntentFilters {
    private IntentFilters() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
