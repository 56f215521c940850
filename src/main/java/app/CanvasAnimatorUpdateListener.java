/*
 * Namespace holding only InitCallback, a single-method interface, so a callback can be written as
 * a lambda.
 */
package app;

/** Holds the callback of a cache's start-up ({@link CacheResultLambda}, {@link CacheInitFailedLambda}). */
public final class CanvasAnimatorUpdateListener {
    private CanvasAnimatorUpdateListener() {
    }

    /** Told once whether the cache started. */
    public interface InitCallback {
        void onResult(boolean success);
    }
}
