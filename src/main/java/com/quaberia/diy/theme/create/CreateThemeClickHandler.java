/*
 * Routes a view click to one of three CreateThemeActivity actions, chosen by the branch fixed at
 * construction, so one listener class can serve several views. The clicked view itself is ignored.
 */
package com.quaberia.diy.theme.create;

import android.view.View;

// Shared click listener; branch selects which activity handler runs.
public final class CreateThemeClickHandler implements View.OnClickListener {
    public final int branch;
    public final CreateThemeActivity activity;

    public CreateThemeClickHandler(CreateThemeActivity createThemeActivity, int branch) {
        this.branch = branch;
        this.activity = createThemeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                this.activity.back(true);
                return;
            case 1:
                this.activity.onSaveTheme();
                return;
            // Any branch other than 0 or 1, including negative values, previews.
            default:
                this.activity.onPreviewTheme();
                return;
        }
    }
}
