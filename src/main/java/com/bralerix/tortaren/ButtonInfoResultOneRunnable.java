/*
 * Runnable that reports a button item to a ButtonInfoDownloadListener with result code 1.
 * ButtonInfoLoader posts it to the main handler once the item's info has been loaded or set to
 * null.
 */
package com.bralerix.tortaren;

import com.bralerix.tortaren.adapter.holder.ButtonItemViewHolder;
import com.bralerix.tortaren.model.ButtonItem;

public final class ButtonInfoResultOneRunnable implements Runnable {
    public final ButtonItemViewHolder.ButtonInfoDownloadListener listener;
    public final ButtonItem item;

    public ButtonInfoResultOneRunnable(ButtonItem buttonItem, ButtonItemViewHolder.ButtonInfoDownloadListener buttonInfoDownloadListener) {
        this.listener = buttonInfoDownloadListener;
        this.item = buttonItem;
    }

    @Override
    public final void run() {
        ButtonItem buttonItem = this.item;
        this.listener.onResult(1, buttonItem);
    }
}
