/*
 * Base dialog that passes a user cancel to an optional ButtonCallBack. onCancel runs for back and
 * outside taps, not for dismiss() called in code.
 */
package com.bralerix.ui.dialogfragment;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/** A dialog of the sticker pages; closing it by back or outside tap tells its {@link ButtonCallBack}. */
public class BasicDialogFragment extends DialogFragment {

    /** Told when a dialog that closes by itself has closed. */
    public interface AutoDismissCallBack {
        void onDialogAutoDismiss();
    }

    /** Told when the user closes the dialog. */
    public interface ButtonCallBack {
        void onDialogCancel(BasicDialogFragment dialog);
    }

    /**
     * Held only by this instance: a dialog recreated by the system has no callback until one is
     * set again.
     */
    private ButtonCallBack buttonCallBack;

    public void setButtonCallBack(ButtonCallBack callBack) {
        buttonCallBack = callBack;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (buttonCallBack != null) buttonCallBack.onDialogCancel(this);
    }
}
