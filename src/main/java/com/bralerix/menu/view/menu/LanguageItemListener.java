/*
 * The builder is a public final field fixed at construction, so one listener always serves the
 * same menu.
 */
package com.bralerix.menu.view.menu;

import com.bralerix.menu.view.menu.item.NormalActionItem;

/**
 * Forwards language clicks to the builder's handler and ignores the clicked item.
 */
public final class LanguageItemListener implements NormalActionItem.Listener {

    public final MenuBuilder builder;

    public LanguageItemListener(MenuBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(NormalActionItem item) {
        MenuBuilder.invokeLanguage(builder);
    }
}
