/*
 * Collects a plain menu item's title, icon, red dot type and click listener through chained
 * setters, each returning the builder. build hands the red dot type to
 * NormalActionItem.isRedDotPending, so the item gets only a yes or no for its dot, fixed at build
 * time.
 */
package com.bralerix.menu.view.menu.item;

import com.bralerix.pushmsg.PushMsgRedDots;

public class NormalActionItemBuilder {
    String mTitle;
    int mIcon;
    PushMsgRedDots.RedDotsType mRedDotType;
    NormalActionItem.Listener mListener;

    public NormalActionItemBuilder setTitle(String title) {
        mTitle = title;
        return this;
    }

    public NormalActionItemBuilder setIcon(int icon) {
        mIcon = icon;
        return this;
    }

    public NormalActionItemBuilder setRedDotType(PushMsgRedDots.RedDotsType type) {
        mRedDotType = type;
        return this;
    }

    public NormalActionItemBuilder setListener(NormalActionItem.Listener listener) {
        mListener = listener;
        return this;
    }

    public NormalActionItem build() {
        return new NormalActionItem(mTitle, mIcon, NormalActionItem.isRedDotPending(mRedDotType), mListener);
    }
}
