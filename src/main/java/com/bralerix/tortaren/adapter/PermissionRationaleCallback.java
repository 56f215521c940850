/*
 * Dialog callback that asks ButtonEffectAdapter's fragment for storage permission again after the
 * rationale dialog; the code 148 equals the adapter's 0x94.
 */
package com.bralerix.tortaren.adapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class PermissionRationaleCallback implements MaterialDialog.SingleButtonCallback {

    public final ButtonEffectAdapter adapter;

    public PermissionRationaleCallback(ButtonEffectAdapter buttonEffectAdapter) {
        this.adapter = buttonEffectAdapter;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // The dialog and the chosen action are ignored.
        ButtonEffectAdapter.getButtonEffectFragment(this.adapter).requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 148);
    }
}
