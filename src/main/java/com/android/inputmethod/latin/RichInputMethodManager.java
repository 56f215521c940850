/*
 * Singleton that lists the user's additional subtypes, parsed from the stored preference string on
 * every request, and holds a shared list of subtypes that failed to restore.
 */
package com.android.inputmethod.latin;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.subtype.SubtypeIME;
import com.android.inputmethod.latin.utils.AdditionalSubtypeUtils;
import com.bralerix.inputmethod.keyboard.service.SettingService;

import java.util.List;

/** The input method's view of its subtypes: the additional ones the user added, and those that failed to load. */
public final class RichInputMethodManager {
    private static final RichInputMethodManager INSTANCE = new RichInputMethodManager();

    /** Subtypes found broken while restoring; SubtypeContainer replaces them by their plain locale. */
    public static List<SubtypeIME> sErrorSubtypes;

    private RichInputMethodManager() {
    }

    public static RichInputMethodManager getInstance() {
        return INSTANCE;
    }

    public SubtypeIME[] getAdditionalSubtypes() {
        // A fresh array is built on each call from the preference read with the application's
        // resources, so a changed stored value shows on the next call.
        return AdditionalSubtypeUtils.createAdditionalSubtypesArray(
                SettingService.readPrefAdditionalSubtypes(ApplicationHelper.getInstance().getContext().getResources()));
    }
}
