/*
 * Adapts an RxJava Observer to two callbacks: each emitted item goes to success and each error to
 * the ApiException overload.
 */
package com.kika.network.observer;

import com.kika.network.exception.ApiException;

import io.reactivex.Observer;

/** Observer of one content request: its answer goes to {@link #success}, a failure to {@link #onError(ApiException)}. */
public abstract class CustomObserver<T> implements Observer<T> {
    public abstract void success(T response);

    public abstract void onError(ApiException e);

    @Override
    public void onNext(T response) {
        success(response);
    }

    @Override
    public void onError(Throwable e) {
        // Errors that are not an ApiException are wrapped with code -1, keeping the original as
        // the cause.
        onError(e instanceof ApiException ? (ApiException) e : new ApiException(-1, e.getMessage(), e));
    }

    @Override
    public void onComplete() {
    }
}
