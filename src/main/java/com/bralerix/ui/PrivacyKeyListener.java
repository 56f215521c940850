/*
 * Key listener that consumes the back key on the dialog held by PrivacyHelper. If the dialog had
 * not been shown before, back also dismisses it and stores "privacy_has_show" as true; otherwise
 * the dialog stays open. Other keys pass through.
 */
package com.bralerix.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bralerix.utils.app.SharedPreferencesUtils;

public final class PrivacyKeyListener implements DialogInterface.OnKeyListener {

    public final PrivacyHelper helper;

    public final boolean alreadyShown;

    public PrivacyKeyListener(PrivacyHelper helper, boolean alreadyShown) {
        this.helper = helper;
        this.alreadyShown = alreadyShown;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!alreadyShown) {
                if (PrivacyHelper.getDialog(helper) != null) {
                    PrivacyHelper.getDialog(helper).dismiss();
                }
                SharedPreferencesUtils.setBoolean("privacy_has_show", true);
            }
            // Returning true marks the key as handled, so the dialog's default back handling does
            // not run.
            return true;
        }
        return false;
    }
}
