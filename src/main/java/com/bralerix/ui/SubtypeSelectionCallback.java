/*
 * Applies a keyboard layout chosen in a single-choice dialog to one enabled language subtype. A
 * new choice replaces the subtype with a predefined subtype for that locale and layout, or with a
 * newly created additional one. The replacement is made current, stored in the activity's subtype
 * map under its locale, and the language list is refreshed.
 */
package com.bralerix.ui;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.inputmethod.latin.utils.AdditionalSubtypeUtils;
import com.android.inputmethod.latin.utils.SubtypeLocaleUtils;
import com.bralerix.subtype.SubtypeIME;

public final class SubtypeSelectionCallback
implements MaterialDialog.ListCallbackSingleChoice {
    public final LanguageChooserActivity activity;
    /**
     * Dialog index that was selected when the dialog opened; choosing it again changes nothing.
     */
    public final int selectedIndex;
    public final SubtypeIME subtype;

    public SubtypeSelectionCallback(LanguageChooserActivity languageChooserActivity, int selectedIndex, SubtypeIME subtypeIME) {
        this.activity = languageChooserActivity;
        this.selectedIndex = selectedIndex;
        this.subtype = subtypeIME;
    }

    @Override
    public final boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence text) {
        if (which != this.selectedIndex) {
            SubtypeIME subtype = this.subtype;
            // which indexes the locale's supported additional layouts, so the dialog items must be
            // in the same order. For example, which 1 picks the second layout.
            String layout = SubtypeLocaleUtils.getLocaleSupportAdditionalLayouts(subtype.getLocaleStr())[which];
            LanguageChooserActivity languageChooserActivity = this.activity;
            SubtypeIME defaultSubtype = LanguageChooserActivity.getSubtypeManager(languageChooserActivity)
                    .findSubtypeDataInDefault(subtype.getLocaleStr(), layout);
            // A predefined subtype for this locale and layout is preferred over creating one.
            if (defaultSubtype != null) {
                // The replacement is added before the old subtype is removed and only then made
                // current, so the manager holds a subtype for the locale at each step.
                LanguageChooserActivity.getSubtypeManager(languageChooserActivity).addSubtypeWithLayout(defaultSubtype);
                LanguageChooserActivity.getSubtypeManager(languageChooserActivity).removeSubtype(subtype);
                LanguageChooserActivity.getSubtypeManager(languageChooserActivity).setSubtype(defaultSubtype);
                // The map is keyed by locale string, so the new subtype overwrites the entry of
                // the subtype it replaced.
                LanguageChooserActivity.getSubtypeMap(languageChooserActivity).put(defaultSubtype.getLocaleStr(), defaultSubtype);
            } else {
                // With no predefined match, an additional subtype is built from the locale, the
                // layout and the extra value derived from both.
                String extraValue = SubtypeLocaleUtils.getAdditionalSubtypeExtraValue(subtype.getLocaleStr(), layout);
                SubtypeIME additionalSubtype = AdditionalSubtypeUtils.createAdditionalSubtype(subtype.getLocaleStr(), layout,
                        extraValue);
                SubtypeIME addedSubtype = LanguageChooserActivity.getSubtypeManager(languageChooserActivity)
                        .addAdditionalSubtype(additionalSubtype);
                // If addAdditionalSubtype returns null, the old subtype stays in place, but the
                // list is still refreshed and true is returned.
                if (addedSubtype != null) {
                    LanguageChooserActivity.getSubtypeManager(languageChooserActivity).addSubtypeWithLayout(addedSubtype);
                    LanguageChooserActivity.getSubtypeManager(languageChooserActivity).removeSubtype(subtype);
                    LanguageChooserActivity.getSubtypeManager(languageChooserActivity).setSubtype(addedSubtype);
                    LanguageChooserActivity.getSubtypeMap(languageChooserActivity).put(addedSubtype.getLocaleStr(), addedSubtype);
                }
            }
            LanguageChooserActivity.refreshLanguageList(languageChooserActivity);
            // True tells the dialog a new layout was handled; an unchanged choice returns false.
            return true;
        }
        return false;
    }
}
