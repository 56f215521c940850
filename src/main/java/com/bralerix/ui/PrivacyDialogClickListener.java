/*
 * Handles the buttons of the privacy dialog. The yes button records acceptance, and every click
 * marks the dialog as shown and dismisses it.
 */
package com.bralerix.ui;

import android.view.View;

import com.bralerix.plugin.R;
import com.bralerix.utils.app.SharedPreferencesUtils;

public final class PrivacyDialogClickListener implements View.OnClickListener {
    public final PrivacyHelper helper;

    public PrivacyDialogClickListener(PrivacyHelper privacyHelper) {
        this.helper = privacyHelper;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        PrivacyHelper privacyHelper = this.helper;
        if (id == R.id.yes) {
            PrivacyHelper.acceptPrivacy(privacyHelper);
        }
        // The "privacy_has_show" flag is set whichever view was clicked, so declining marks the
        // dialog as shown too.
        SharedPreferencesUtils.setBoolean("privacy_has_show", true);
        PrivacyHelper.getDialog(privacyHelper).dismiss();
    }
}
