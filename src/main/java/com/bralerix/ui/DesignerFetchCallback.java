/*
 * Receives the result of a designer fetch and hands it to DesignerActivity. The subscription is
 * registered with the activity through addDisposable. A successful result is cast to Designer and
 * passed to showDesigner.
 */
package com.bralerix.ui;

import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleCore.api.callback.FetchCallback;
import com.kika.network.exception.ApiException;

import io.reactivex.disposables.Disposable;

public final class DesignerFetchCallback implements FetchCallback {

    public final DesignerActivity activity;

    public DesignerFetchCallback(DesignerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onError(ApiException exception) {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        activity.addDisposable(disposable);
    }

    @Override
    public final void success(Object result) {
        // A null result is skipped, so nothing is shown for it.
        Designer designer = (Designer) result;
        if (designer != null) {
            DesignerActivity.showDesigner(activity, designer);
        }
    }
}
