/*
 * A single click listener shared by three language chooser controls, with mode choosing the
 * action.
 */
package com.bralerix.ui;

import android.view.View;

public final class LanguageChooserClickListener implements View.OnClickListener {
    public final int mode;

    public final LanguageChooserActivity activity;

    public LanguageChooserClickListener(LanguageChooserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 runs the search action, mode 1 the back action, and any other value clears; for
        // example, mode 2 goes to onClearClick. Each handler gets the activity and the clicked
        // view.
        switch (this.mode) {
            case 0:
                LanguageChooserActivity.onSearchClick(this.activity, view);
                return;
            case 1:
                LanguageChooserActivity.onBackClick(this.activity, view);
                return;
            default:
                LanguageChooserActivity.onClearClick(this.activity, view);
                return;
        }
    }
}
