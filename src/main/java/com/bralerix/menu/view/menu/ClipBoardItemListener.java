/*
 * Toggles the builder's clipboard pop on each click of its item. An open pop is dismissed from the
 * builder's parent view; a closed pop is shown in that view inside tab_animation_container, titled
 * with the item's title.
 */
package com.bralerix.menu.view.menu;

import android.content.Context;

import com.bralerix.menu.view.menu.item.NormalActionItem;
import com.bralerix.plugin.R;

public final class ClipBoardItemListener implements NormalActionItem.Listener {
    public final MenuBuilder builder;
    public final Context context;

    public ClipBoardItemListener(MenuBuilder builder, Context context) {
        this.builder = builder;
        this.context = context;
    }

    @Override
    public void onClick(NormalActionItem item) {
        if (builder.clipBoardPop.isShow()) {
            builder.clipBoardPop.dismiss(MenuBuilder.getParent(builder));
        } else {
            builder.clipBoardPop.show(context, MenuBuilder.getParent(builder),
                    R.id.tab_animation_container, item.getTitle());
        }
    }
}
