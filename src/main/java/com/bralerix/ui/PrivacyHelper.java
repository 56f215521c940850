/*
 * Wraps a single dialog so static helpers can reach it. acceptPrivacy records the agreement
 * through the plugin's PrivacyHelper, using the dialog's context, so the dialog must be non-null.
 */
package com.bralerix.ui;

import android.app.Dialog;

/**
 * The privacy notice of the {@code privacy_dialog} layouts (yes/no, {@link PrivacyDialogClickListener},
 * {@link PrivacyKeyListener}); accepting it records the agreement that the app's own notice
 * ({@link com.bralerix.plugin.privacy.PrivacyHelper}) keeps. Nothing in the app shows it.
 */
public final class PrivacyHelper {
    private final Dialog dialog;

    public PrivacyHelper(Dialog dialog) {
        this.dialog = dialog;
    }

    public static Dialog getDialog(PrivacyHelper helper) {
        return helper.dialog;
    }

    public static void acceptPrivacy(PrivacyHelper helper) {
        com.bralerix.plugin.privacy.PrivacyHelper.saveAgree(helper.dialog.getContext());
    }
}
