/*
 * Runs when an upload result dialog dismisses itself. For UploadResult.Successful it calls
 * handleUploadSuccess and then finishUpload on the activity, in that order. Any other result does
 * nothing.
 */
package com.bralerix.ui;

import com.bralerix.ui.dialogfragment.BasicDialogFragment;

public final class UploadDismissCallback implements BasicDialogFragment.AutoDismissCallBack {

    public final Sticker2UploadStickerActivity activity;
    public final UploadResult result;

    public UploadDismissCallback(Sticker2UploadStickerActivity activity, UploadResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void onDialogAutoDismiss() {
        if (result != UploadResult.Successful) {
            return;
        }
        Sticker2UploadStickerActivity activity = this.activity;
        Sticker2UploadStickerActivity.handleUploadSuccess(activity);
        Sticker2UploadStickerActivity.finishUpload(activity);
    }
}
