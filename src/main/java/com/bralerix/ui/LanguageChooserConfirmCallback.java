/*
 * Dialog button callback holding the chosen row holder and subtype. On click it passes the
 * activity, holder and subtype to LanguageChooserActivity.confirmAddLanguage. The pressed button
 * is not checked, so it acts for any button it is attached to.
 */
package com.bralerix.ui;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bralerix.subtype.SubtypeIME;

public final class LanguageChooserConfirmCallback implements MaterialDialog.SingleButtonCallback {

    public final LanguageChooserActivity activity;
    public final LanguageAvailableViewHolder holder;
    public final SubtypeIME subtype;

    public LanguageChooserConfirmCallback(LanguageChooserActivity activity, LanguageAvailableViewHolder holder, SubtypeIME subtype) {
        this.activity = activity;
        this.holder = holder;
        this.subtype = subtype;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        LanguageChooserActivity.confirmAddLanguage(activity, holder, subtype);
    }
}
