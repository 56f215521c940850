/*
 * A tap first hides the keyboard window if the service is running. It then builds splash launcher
 * arguments for main tab 0, tagged with a source string, and adds a third-party extra to the
 * intent. Finally it hands the intent to the launcher.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.function.entrythemepresenter;

import android.content.Context;
import android.content.Intent;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.presenter.function.EntryBasePresenter;
import com.bralerix.ui.entry.SplashArgs;
import com.bralerix.ui.entry.SplashLauncher;

/** The theme entry: a tap hides the keyboard and opens the app at its themes tab. */
public class EntryThemePresenter extends EntryBasePresenter {
    @Override
    public void bind(EntryModel model) {
        aQuery.clicked(v -> {
            // The application context is taken so the launch does not depend on the tapped view's
            // context.
            Context context = v.getContext().getApplicationContext();
            if (LatinIME.getInstance() != null) {
                LatinIME.getInstance().hideWindow();
            }
            SplashArgs args = new SplashArgs("0");
            args.setMainTab(0);
            args.setSource("keyboard_theme_entry");
            Intent intent = SplashLauncher.getLauncherIntent(context, args);
            intent.putExtra("from_third", true);
            SplashLauncher.transportTo(context, intent);
        });
    }
}
