/*
 * The request goes through the holder's fragment, so the result comes back to that fragment's
 * onRequestPermissionsResult.
 */
package permission;

import android.Manifest;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bralerix.tortaren.adapter.holder.ButtonItemViewHolder;

/**
 * Positive button of the storage rationale dialog of a button style cell: asks for the storage
 * permission again, with the request code (4) the button page handles.
 */
public final class StoragePermissionDialogListener implements MaterialDialog.SingleButtonCallback {
    private final ButtonItemViewHolder holder;

    public StoragePermissionDialogListener(ButtonItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Code 4 lets that fragment's result handler tell this request apart from others.
        ButtonItemViewHolder.getButtonFragment(holder)
                .requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
    }
}
