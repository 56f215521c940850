/*
 * Adds thread switching to a request stream.
 */
package com.kika.network.rx;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/** Runs a content request off the main thread and hands its answer to the main thread. */
public final class TransformUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TransformUtils() {
    }

    public static <T> Observable<T> transform(Observable<T> upstream) {
        // Subscription work runs on the io scheduler; items and errors are delivered through a
        // scheduler that posts them to the main looper's Handler.
        return upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.from(MAIN::post));
    }
}
