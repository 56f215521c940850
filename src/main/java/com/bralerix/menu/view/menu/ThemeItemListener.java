/*
 * Passes a click on the animated theme item to the builder, which closes the menu, hides the
 * keyboard window and opens the theme tab.
 */
package com.bralerix.menu.view.menu;

import com.bralerix.menu.view.menu.item.NormalActionWithAnimItem;

public final class ThemeItemListener implements NormalActionWithAnimItem.Listener {

    public final MenuBuilder builder;

    public ThemeItemListener(MenuBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(NormalActionWithAnimItem item) {
        MenuBuilder.invokeTheme(builder);
    }
}
