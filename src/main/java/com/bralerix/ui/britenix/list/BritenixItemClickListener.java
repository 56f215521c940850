/*
 * Passes a click on a list item to one of three static handlers in BaseBritenixViewHolder. It
 * hands over the item listener and the item captured at construction.
 */
package com.bralerix.ui.britenix.list;

import android.view.View;

public final class BritenixItemClickListener implements View.OnClickListener {
    public final int kind;
    public final BritenixListAdapter.OnItemListener listener;
    public final BritenixViewItem item;

    public BritenixItemClickListener(BritenixListAdapter.OnItemListener onItemListener, BritenixViewItem britenixViewItem, int kind) {
        this.kind = kind;
        this.listener = onItemListener;
        this.item = britenixViewItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 handles the item body and 1 the unlock action. Every other code, not only 2, goes
        // to apply.
        switch (this.kind) {
            case 0:
                BaseBritenixViewHolder.onItemClick(this.listener, this.item, view);
                return;
            case 1:
                BaseBritenixViewHolder.onUnlockClick(this.listener, this.item, view);
                return;
            default:
                BaseBritenixViewHolder.onApplyClick(this.listener, this.item, view);
                return;
        }
    }
}
