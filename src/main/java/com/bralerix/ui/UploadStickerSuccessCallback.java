/*
 * Reports a sticker upload outcome to the upload activity. Any success response counts as
 * Successful without its data being read, HTTP 504 counts as ErrTimeout, and onError reports
 * ErrOther after the superclass handler runs. Other server errors are left to the superclass.
 */
package com.bralerix.ui;

import androidx.annotation.NonNull;

import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import retrofit2.Response;

public final class UploadStickerSuccessCallback extends RequestManager.Callback {
    public final Sticker2UploadStickerActivity activity;

    public UploadStickerSuccessCallback(Sticker2UploadStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(@NonNull Response response, Object obj) {
        ResultData result = (ResultData) obj;
        Sticker2UploadStickerActivity.onUploadResult(activity, UploadResult.Successful);
    }

    @Override
    public void serverError(@NonNull Response response, @NonNull String msg) {
        // The early return keeps a 504 from also reaching super.serverError.
        if (response.code() == 504) {
            Sticker2UploadStickerActivity.onUploadResult(activity, UploadResult.ErrTimeout);
            return;
        }
        super.serverError(response, msg);
    }

    @Override
    public void onError() {
        super.onError();
        Sticker2UploadStickerActivity.onUploadResult(activity, UploadResult.ErrOther);
    }
}
