/*
 * Reads a parcelable group from the extra key "group" and passes it to
 * Sticker2StoreBaseFragment.addGroupToLocal.
 */
package com.bralerix.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bralerix.model.Sticker2;

/** Hands a group announced by the local "sticker added" broadcast to the fragment's list. */
public final class StickerAddedReceiver extends BroadcastReceiver {
    private final Sticker2StoreBaseFragment fragment;

    public StickerAddedReceiver(Sticker2StoreBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or a missing extra yields null, and the broadcast is ignored.
        Sticker2.StickerGroup group = intent == null ? null : intent.getParcelableExtra("group");
        if (group != null) {
            fragment.addGroupToLocal(group);
        }
    }
}
