/*
 * Passes a click on the cool font item to the builder, which opens main tab 2, child tab 1 through
 * the splash launcher.
 */
package com.bralerix.menu.view.menu;

import com.bralerix.menu.view.menu.item.NormalActionItem;

public final class ZalleRioItemListener implements NormalActionItem.Listener {
    public final MenuBuilder builder;

    public ZalleRioItemListener(MenuBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(NormalActionItem item) {
        MenuBuilder.invokeZalleRio(builder);
    }
}
