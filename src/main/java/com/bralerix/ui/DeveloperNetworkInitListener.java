/*
 * Developer-options switch listener. On every change it reinitializes the RequestManager singleton
 * with the application context; item and isChecked are not read.
 */
package com.bralerix.ui;

import com.bralerix.request.RequestManager;

public final class DeveloperNetworkInitListener implements DeveloperOptionsActivity.OnCheckedChangeListener {

    public final DeveloperOptionsActivity activity;

    public DeveloperNetworkInitListener(DeveloperOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(DeveloperOptionsItem item, boolean isChecked) {
        RequestManager.getInstance().init(activity.getApplicationContext());
    }
}
