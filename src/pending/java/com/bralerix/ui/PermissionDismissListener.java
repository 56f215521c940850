/*
 * type selects the action and the activity subclass expected. Type 0 finishes a
 * PermissionRequestActivity after its exit transition. Type 1 requests external storage read and
 * write from a Sticker2SelectAlbumActivity, and any other value requests them from a
 * Sticker2SelectStickerActivity.
 */
package com.bralerix.ui;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Finishes the activity or asks for storage permissions after dismiss
 */
public final class PermissionDismissListener implements DialogInterface.OnDismissListener {

    public final int type;
    public final BaseActivity activity;

    public PermissionDismissListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (type) {
            case 0:
                ((PermissionRequestActivity)activity).supportFinishAfterTransition();
                break;
            case 1:
                final String[] permissions = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Request code 100 is passed back to the activity's permission result callback for
                // this request. The activity must be the subclass that its type expects, or the
                // cast throws.
                ActivityCompat.requestPermissions((Sticker2SelectAlbumActivity)activity, permissions, 100);
                break;
            default:
                final String[] permission = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions((Sticker2SelectStickerActivity)activity, permission, 100);
                break;
        }
    }
}
