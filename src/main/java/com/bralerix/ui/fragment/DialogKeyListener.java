/*
 * Intercepts the back key on a dialog.
 */
package com.bralerix.ui.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Back closes the dialog (it is not closed by touches outside it). */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true on key up keeps the dialog's own back handling from running, so the
        // dialog is dismissed rather than cancelled. Other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
