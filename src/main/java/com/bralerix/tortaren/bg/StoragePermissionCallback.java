/*
 * Dialog button callback that asks the adapter's listener to request write access to external
 * storage.
 */
package com.bralerix.tortaren.bg;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class StoragePermissionCallback implements MaterialDialog.SingleButtonCallback {

    public final BgExpandableAdapter adapter;

    public StoragePermissionCallback(BgExpandableAdapter bgExpandableAdapter) {
        this.adapter = bgExpandableAdapter;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // Request code 3 is what the permission result comes back with, so the code that handles
        // the result must check for the same number.
        BgExpandableAdapter.getListener(adapter).requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 3);
    }
}
