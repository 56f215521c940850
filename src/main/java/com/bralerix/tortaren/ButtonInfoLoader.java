/*
 * Builds a ButtonInfo for a button item from a file named after the item's id inside the
 * ButtonManager directory. It then hands the item to whatever listener is waiting for that id. The
 * listener map belongs to ButtonManager and is guarded by locking on the map itself. A listener
 * found there is called on the main thread with result code 1 through ButtonInfoResultOneRunnable.
 */
package com.bralerix.tortaren;

import com.quaberia.diy.theme.res.button.model.ButtonInfo;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.tortaren.adapter.holder.ButtonItemViewHolder;
import com.bralerix.tortaren.model.ButtonItem;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;

public final class ButtonInfoLoader implements ButtonInfoCallback {
    public final ButtonManager buttonManager;

    public ButtonInfoLoader(ButtonManager buttonManager2) {
        this.buttonManager = buttonManager2;
    }

    public final void loadButtonInfo(ButtonItem buttonItem) {
        try {
            buttonItem.setButtonInfo(new ButtonInfo(new File(this.buttonManager.getDirectory(), buttonItem.getId())));
        } catch (JSONException e) {
            buttonItem.setButtonInfo(null);
        }
        HashMap buttonInfoDownloadListeners = ButtonManager.getButtonInfoDownloadListeners(this.buttonManager);
        synchronized (buttonInfoDownloadListeners) {
            // The listener is removed rather than read, so each registration for an id is notified
            // at most once.
            ButtonItemViewHolder.ButtonInfoDownloadListener buttonInfoDownloadListener = (ButtonItemViewHolder.ButtonInfoDownloadListener) ButtonManager.getButtonInfoDownloadListeners(this.buttonManager).remove(buttonItem.getId());
            if (buttonInfoDownloadListener != null) {
                ApplicationHelper.getInstance().getMainHandler().post(new ButtonInfoResultOneRunnable(buttonItem, buttonInfoDownloadListener));
            }
        }
    }
}
