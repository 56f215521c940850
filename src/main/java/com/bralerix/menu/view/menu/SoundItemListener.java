/*
 * Passes a click on the sound item to the builder, which opens the app's sound tab and leaves the
 * keyboard menu open.
 */
package com.bralerix.menu.view.menu;

import com.bralerix.menu.view.menu.item.SoundActionItem;

public final class SoundItemListener implements SoundActionItem.Listener {

    public final MenuBuilder builder;

    public SoundItemListener(MenuBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(SoundActionItem item) {
        MenuBuilder.invokeSound(builder);
    }
}
