/*
 * Calls RequestManager.getInstance().init with the application context on each checked change. The
 * new state and the item are ignored, so switching on or off has the same effect here.
 */
package com.bralerix.ui;

import com.bralerix.request.RequestManager;

public final class DeveloperRequestInitListener implements DeveloperOptionsActivity.OnCheckedChangeListener {

    public final DeveloperOptionsActivity activity;

    public DeveloperRequestInitListener(DeveloperOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(DeveloperOptionsItem item, boolean isChecked) {
        RequestManager.getInstance().init(activity.getApplicationContext());
    }
}
