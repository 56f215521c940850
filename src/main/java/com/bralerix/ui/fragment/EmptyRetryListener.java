/*
 * Picks the reload for a retry click by kind and fragment type.
 */
package com.bralerix.ui.fragment;

import android.view.View;

/** Retry button of the sticker store lists: kind 1 refetches a store page, kind 3 reloads the user's groups. */
public final class EmptyRetryListener implements View.OnClickListener {
    private final Sticker2StoreBaseFragment fragment;
    private final int kind;

    public EmptyRetryListener(Sticker2StoreBaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Only kind 3 on a Sticker2ManagementFragment reloads groups. Kind 1, any other kind, and
        // kind 3 on another fragment all call fetch.
        if (kind == 3 && fragment instanceof Sticker2ManagementFragment) {
            Sticker2ManagementFragment.loadGroups((Sticker2ManagementFragment) fragment);
        } else {
            fragment.fetch();
        }
    }
}
