package com.bralerix.zallerio.keyboard;

import android.content.Context;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.presenter.function.EntryBasePresenter;
import com.bralerix.ui.entry.SplashArgs;
import com.bralerix.ui.entry.SplashLauncher;

/** The cool font entry: a tap hides the keyboard and opens the app at its cool fonts. */
public class EntryZalleRioPresenter extends EntryBasePresenter {
    @Override
    public void bind(EntryModel model) {
        aQuery.clicked(v -> {
            Context context = v.getContext().getApplicationContext();
            if (LatinIME.getInstance() != null) {
                LatinIME.getInstance().hideWindow();
            }
            SplashArgs args = new SplashArgs("0");
            args.setMainTab(2);
            args.setChildTab(1);
            args.setSource("kb_cool_font_entry");
            SplashLauncher.transportTo(context, args);
        });
    }
}
