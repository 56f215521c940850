/*
 * Holds one option item and its row position. On a tap it passes both to that item's
 * optionClickListener, so one listener class serves every row.
 */
package com.bralerix.ui;

import android.view.View;

/**
 * Passes a tap on a text row of the developer options to the item's own listener.
 */
public final class OptionItemClickListener implements View.OnClickListener {
    private final DeveloperOptionsItem item;
    private final int position;

    public OptionItemClickListener(DeveloperOptionsItem item, int position) {
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        item.optionClickListener.onClick(item, position);
    }
}
