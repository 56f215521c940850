/*
 * Starts a sticker upload from Sticker2UploadStickerActivity. If the name or tag field is empty,
 * the click does nothing. Without a network connection, the activity shows the UploadResult.None
 * outcome. Otherwise a waiting dialog is created, stored on the activity, given the activity as
 * button callback and shown; only then is startUpload called.
 */
package com.bralerix.ui;

import android.text.TextUtils;
import android.view.View;

import com.bralerix.ui.dialogfragment.Sticker2UploadingStickerDialogFragment;
import com.bralerix.utils.StickerStoreUtilities;
import com.bralerix.utils.app.DeviceUtils;

public final class StickerUploadClickListener implements View.OnClickListener {

    public final Sticker2UploadStickerActivity activity;

    public StickerUploadClickListener(Sticker2UploadStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Sticker2UploadStickerActivity activity = this.activity;
        // TextUtils.isEmpty treats null or zero-length text as empty, so whitespace-only text
        // passes.
        if (TextUtils.isEmpty(Sticker2UploadStickerActivity.getStickerNameView(activity).getText())
                || TextUtils.isEmpty(Sticker2UploadStickerActivity.getStickerTagView(activity).getText())) {
            return;
        }
        if (!DeviceUtils.isNetworkConnected(activity)) {
            Sticker2UploadStickerActivity.showUploadResult(activity, UploadResult.None);
            return;
        }
        Sticker2UploadStickerActivity.setUploadingDialog(activity, Sticker2UploadingStickerDialogFragment.newInstance());
        Sticker2UploadStickerActivity.getUploadingDialog(activity).setButtonCallBack(activity);
        StickerStoreUtilities.showDialogFragment(activity.getSupportFragmentManager(),
                Sticker2UploadStickerActivity.getUploadingDialog(activity), "sticker2_upload_sticker_waiting_dialog_fragment");
        Sticker2UploadStickerActivity.startUpload(activity);
    }
}
