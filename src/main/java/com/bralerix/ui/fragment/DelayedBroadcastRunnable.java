/*
 * Captures the fragment and the group at construction. Running it only calls
 * sendSticker2AddedBroadcast for that group, and it does so each time it is run.
 */
package com.bralerix.ui.fragment;

import com.bralerix.model.Sticker2;

/** Sends the "sticker added" broadcast for a group once the delay set by the fragment has passed. */
public final class DelayedBroadcastRunnable implements Runnable {
    private final Sticker2StoreBaseFragment fragment;
    private final Sticker2.StickerGroup group;

    public DelayedBroadcastRunnable(Sticker2StoreBaseFragment fragment, Sticker2.StickerGroup group) {
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public void run() {
        fragment.sendSticker2AddedBroadcast(group);
    }
}
