/*
 * A plain action item that swaps in its own layout and hands clicks to a listener typed for this
 * class.
 */
package com.bralerix.menu.view.menu.item;

import com.bralerix.plugin.R;

/** The sound item of the menu: opens the key sounds; its red dot is set by the builder. */
public class SoundActionItem extends NormalActionItem {
    public interface Listener {
        void onClick(SoundActionItem item);
    }

    SoundActionItem(String title, int icon, boolean showRedDot, Listener listener) {
        // A null listener turns clicks into no-ops.
        super(title, icon, showRedDot, item -> {
            if (listener != null) {
                listener.onClick((SoundActionItem) item);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_menu_item_sound_new;
    }
}
