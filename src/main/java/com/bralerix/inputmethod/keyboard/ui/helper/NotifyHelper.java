package com.bralerix.inputmethod.keyboard.ui.helper;

import android.widget.Toast;

import com.android.inputmethod.latin.SubtypeSwitcher;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.subtype.SubtypeIME;

/** Tells the user once per language that the keyboard now types in it. */
public final class NotifyHelper {
    private static String sLastNotified;

    private NotifyHelper() {
    }

    public static void showLanguageNotifyIfNeed() {
        SubtypeIME subtype = SubtypeSwitcher.getInstance().getCurrentSubtype();
        String locale = subtype.getLocaleStr();
        if (sLastNotified == null) {
            sLastNotified = locale;
            return;
        }
        if (!locale.equals(sLastNotified)) {
            sLastNotified = locale;
            Toast.makeText(ApplicationHelper.getInstance().getContext(), subtype.getLangName(), Toast.LENGTH_SHORT).show();
        }
    }
}
