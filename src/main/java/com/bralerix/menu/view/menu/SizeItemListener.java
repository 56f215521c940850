/*
 * Passes a click on the size item to the builder, which shows the size popup over the keyboard
 * only when the keyboard view is attached.
 */
package com.bralerix.menu.view.menu;

import com.bralerix.menu.view.menu.item.NormalActionItem;

public final class SizeItemListener implements NormalActionItem.Listener {
    public final MenuBuilder builder;

    public SizeItemListener(MenuBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(NormalActionItem item) {
        MenuBuilder.invokeSize(builder);
    }
}
