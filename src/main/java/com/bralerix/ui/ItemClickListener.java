/*
 * Click listener for one row of a DeveloperOptionsItem that passes the host and the row position
 * it was built with to the host's optionClickListener.
 */
package com.bralerix.ui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final DeveloperOptionsItem host;
    public final int position;

    public ItemClickListener(DeveloperOptionsItem host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // optionClickListener is read on each click, so it can be set after this listener is
        // attached.
        this.host.optionClickListener.onClick(host, position);
    }
}
