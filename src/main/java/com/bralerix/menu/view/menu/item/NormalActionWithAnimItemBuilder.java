/*
 * Works like the plain item's builder, with an added animation type. build turns the red dot type
 * into a pending flag through NormalActionItem.isRedDotPending and passes the animation choice on
 * unchanged.
 */
package com.bralerix.menu.view.menu.item;

import com.bralerix.pushmsg.PushMsgRedDots;

public class NormalActionWithAnimItemBuilder {
    private String mTitle;
    private int mIcon;
    private PushMsgRedDots.RedDotsType mRedDotType;
    /**
     * Defaults to NONE, so an item built without setAnimationType never beats, even while its dot
     * shows.
     */
    private NormalActionWithAnimItem.AnimationType mAnimationType = NormalActionWithAnimItem.AnimationType.NONE;
    private NormalActionWithAnimItem.Listener mListener;

    public NormalActionWithAnimItemBuilder setTitle(String title) {
        mTitle = title;
        return this;
    }

    public NormalActionWithAnimItemBuilder setIcon(int icon) {
        mIcon = icon;
        return this;
    }

    public NormalActionWithAnimItemBuilder setRedDotType(PushMsgRedDots.RedDotsType type) {
        mRedDotType = type;
        return this;
    }

    /**
     * A null type behaves like NONE in the item, since onShow only compares against HEART_BEAT.
     */
    public NormalActionWithAnimItemBuilder setAnimationType(NormalActionWithAnimItem.AnimationType type) {
        mAnimationType = type;
        return this;
    }

    public NormalActionWithAnimItemBuilder setListener(NormalActionWithAnimItem.Listener listener) {
        mListener = listener;
        return this;
    }

    public NormalActionWithAnimItem build() {
        return new NormalActionWithAnimItem(mTitle, mIcon, NormalActionItem.isRedDotPending(mRedDotType),
                mAnimationType, mListener);
    }
}
