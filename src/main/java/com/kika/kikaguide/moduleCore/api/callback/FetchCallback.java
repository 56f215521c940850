/*
 * Receives one content request's outcome: first the handle that can dispose the request, then
 * either the parsed result or an ApiException.
 */
package com.kika.kikaguide.moduleCore.api.callback;

import com.kika.network.exception.ApiException;

import io.reactivex.disposables.Disposable;

/** The answer of a content request: the parsed result, or the error; the request can be disposed. */
public interface FetchCallback<T> {
    void onSubscribe(Disposable disposable);

    void success(T result);

    void onError(ApiException e);
}
