/*
 * Click listener for Sticker2ManagementActivity. Action 0 runs handleActionClick. Any other value
 * ends the activity with supportFinishAfterTransition, letting an exit transition play first.
 */
package com.bralerix.ui;

import android.view.View;

public final class ManagementClickListener implements View.OnClickListener {

    public final int action;
    public final Sticker2ManagementActivity activity;

    public ManagementClickListener(Sticker2ManagementActivity activity, int type) {
        this.action = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (action != 0) {
            activity.supportFinishAfterTransition();
            return;
        }
        Sticker2ManagementActivity.handleActionClick(activity);
    }
}
