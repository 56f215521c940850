/*
 * Dialog button callback that asks the fragment behind a button item holder for permission to
 * write to external storage.
 */
package app.theme.dialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bralerix.tortaren.adapter.holder.ButtonItemViewHolder;

public final class StoragePermissionListener implements MaterialDialog.SingleButtonCallback {
    public final ButtonItemViewHolder holder;

    public StoragePermissionListener(ButtonItemViewHolder buttonItemViewHolder) {
        this.holder = buttonItemViewHolder;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        ButtonItemViewHolder buttonItemViewHolder = this.holder;
        // Request code 4 identifies this request when the fragment receives the permission result.
        ButtonItemViewHolder.getButtonFragment(buttonItemViewHolder).requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 4);
    }
}
