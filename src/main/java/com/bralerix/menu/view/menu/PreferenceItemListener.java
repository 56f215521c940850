/*
 * Passes a click on the preference item to the builder, which closes the menu, hides the keyboard
 * and opens the settings screen.
 */
package com.bralerix.menu.view.menu;

import com.bralerix.menu.view.menu.item.NormalActionItem;

public final class PreferenceItemListener implements NormalActionItem.Listener {

    public final MenuBuilder builder;

    public PreferenceItemListener(MenuBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(NormalActionItem item) {
        MenuBuilder.invokePreference(builder);
    }
}
