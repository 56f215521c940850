/*
 * Shows a toast with the language name when the current subtype's locale differs from the last one
 * seen. It also holds two small actions of the language notice card: storing that the card was
 * answered, and reporting which button was tapped.
 */
package com.bralerix.inputmethod.keyboard.ui.helper;

import android.os.Bundle;
import android.widget.Toast;

import com.android.inputmethod.latin.SubtypeSwitcher;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.event.KAE;
import com.bralerix.plugin.track.TrackReporter;
import com.bralerix.subtype.SubtypeIME;
import com.bralerix.utils.app.SharedPreferencesUtils;

/** Tells the user once per language that the keyboard now types in it. */
public final class NotifyHelper {
    private static String sLastNotified;

    private NotifyHelper() {
    }

    public static void showLanguageNotifyIfNeed() {
        SubtypeIME subtype = SubtypeSwitcher.getInstance().getCurrentSubtype();
        String locale = subtype.getLocaleStr();
        // The first locale seen in the process is only remembered, never announced, so starting
        // the keyboard gives no toast.
        if (sLastNotified == null) {
            sLastNotified = locale;
            return;
        }
        // Example: en_US first is silent, then es_ES shows a toast, es_ES again shows nothing, and
        // en_US again shows one.
        if (!locale.equals(sLastNotified)) {
            sLastNotified = locale;
            Toast.makeText(ApplicationHelper.getInstance().getContext(), subtype.getLangName(), Toast.LENGTH_SHORT).show();
        }
    }

    /** The language notice card was answered (any of its buttons): it is not to show again. */
    public static void markNoticeAnswered() {
        SharedPreferencesUtils.setBoolean("new_notice_answered", true);
    }

    /** Records a tap on the language notice card ({@code item}: try now, thanks, close). */
    public static void reportNoticeClick(String item) {
        // Sent with an empty bundle, so the tapped item is the only detail.
        TrackReporter.firebaseEvent(KAE.APP_LAYOUT_NOTICE_LAYOUT, item, new Bundle());
    }
}
