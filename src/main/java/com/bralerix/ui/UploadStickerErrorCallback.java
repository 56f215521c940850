/*
 * Handles the response of a sticker upload request and turns each outcome into a call on the
 * upload activity. Uploaded sticker infos go to onStickersUploaded, and failures report an
 * UploadResult.
 */
package com.bralerix.ui;

import androidx.annotation.NonNull;

import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.io.IOException;

import retrofit2.Response;

public final class UploadStickerErrorCallback extends RequestManager.Callback {
    public final Sticker2UploadStickerActivity activity;

    public UploadStickerErrorCallback(Sticker2UploadStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(@NonNull Response response, Object o) {
        ResultData result = (ResultData) o;
        Sticker2.UploadStickers stickers = (Sticker2.UploadStickers) result.data;
        // A response without data or without an uploadStickerInfos list is treated as ErrOther.
        if (stickers == null || null == stickers.uploadStickerInfos) {
            Sticker2UploadStickerActivity.onUploadResult(activity, UploadResult.ErrOther);
        } else {
            Sticker2UploadStickerActivity.onStickersUploaded(activity, stickers.uploadStickerInfos);
        }
    }

    @Override
    public void networkError(@NonNull IOException e) {
        // Both markers and the exception text are lower-cased, so the match ignores case.
        String sslError = "java.io.IOException: javax.net.ssl.SSLException:".toLowerCase();
        String brokenPipe = "I/O error during system call, Broken pipe".toLowerCase();
        UploadResult res = UploadResult.ErrInternetError;
        String errorText = e.toString();
        // Only text containing both markers maps to ErrOverSize, for example "java.io.IOException:
        // javax.net.ssl.SSLException: I/O error during system call, Broken pipe". Any other
        // IOException stays ErrInternetError.
        if (errorText.toLowerCase().contains(sslError)) {
            if (errorText.toLowerCase().contains(brokenPipe)) {
                res = UploadResult.ErrOverSize;
            }
        }
        Sticker2UploadStickerActivity.onUploadResult(activity, res);
    }

    @Override
    public void serverError(@NonNull Response response, @NonNull String msg) {
        // HTTP 504 is reported as ErrTimeout and skips the superclass handling, while other codes
        // go to super.serverError.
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
