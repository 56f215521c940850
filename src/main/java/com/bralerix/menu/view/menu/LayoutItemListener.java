/*
 * Toggles the builder's layout pop on each click of its item. An open pop is dismissed from the
 * builder's parent view; a closed pop is shown there inside tab_animation_container, using the
 * item's title.
 */
package com.bralerix.menu.view.menu;

import android.content.Context;

import com.bralerix.menu.view.menu.item.NormalActionItem;
import com.bralerix.plugin.R;

public final class LayoutItemListener implements NormalActionItem.Listener {
    public final MenuBuilder builder;
    public final Context context;

    public LayoutItemListener(MenuBuilder builder, Context context) {
        this.builder = builder;
        this.context = context;
    }

    @Override
    public void onClick(NormalActionItem item) {
        if (builder.layoutPop.isShow()) {
            builder.layoutPop.dismiss(MenuBuilder.getParent(builder));
        } else {
            builder.layoutPop.show(context, MenuBuilder.getParent(builder),
                    R.id.tab_animation_container, item.getTitle());
        }
    }
}
