/*
 * Starts an activity of the app from keyboard code, which runs with the application context rather
 * than an activity. Callers choose whether the input window is hidden first. They also choose
 * whether the launch goes through SplashLauncher with the given args or straight to the intent's
 * target.
 */
package com.bralerix.inputmethod.keyboard.ui.manager;

import android.content.Context;
import android.content.Intent;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.ui.entry.SplashArgs;
import com.bralerix.ui.entry.SplashLauncher;

/** Opens a screen of the app (the host of the keyboard) from a keyboard board. */
public final class KeyboardHostEntryManager {
    private KeyboardHostEntryManager() {
    }

    public static void launchFromKeyboard(Intent intent, SplashArgs args, boolean hideKeyboard) {
        // Defaults to going through the launcher.
        launchFromKeyboard(intent, args, hideKeyboard, true);
    }

    /**
     * @param hideKeyboard    hide the keyboard window first
     * @param throughLauncher start the screen through the launcher (splash, then the main screen at
     *                        the tab of {@code args}, which starts it), so back leads to the app;
     *                        otherwise the screen alone in a new task
     */
    public static void launchFromKeyboard(Intent intent, SplashArgs args, boolean hideKeyboard,
                                          boolean throughLauncher) {
        Context context = ApplicationHelper.getInstance().getContext();
        // Skipped when no LatinIME instance exists; the launch still happens.
        if (hideKeyboard && LatinIME.getInstance() != null) {
            LatinIME.getInstance().hideWindow();
        }
        if (throughLauncher) {
            SplashLauncher.transportTo(context, args, intent);
            return;
        }
        // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TOP drops
        // the activities above an existing instance of the target in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
