/*
 * Called after a button effect is unzipped. It points the item at its extracted directory, which
 * is named by the item's id, then takes the pending download listener for that id out of the
 * manager's shared map and posts a ButtonEffectDownloadRunnable for it.
 */
package com.bralerix.tortaren;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.tortaren.net.CustomDownloadListener;
import com.quaberia.diy.theme.res.effect.ButtonEffectItem;

/**
 * Told when a downloaded button effect has been unzipped: the item takes its frames from the
 * unzipped directory and the waiting listener (at most once) hears success on the main thread.
 */
final class ButtonEffectUnzipListener implements TortaRenListener {
    private final ButtonEffectManager manager;

    ButtonEffectUnzipListener(ButtonEffectManager manager) {
        this.manager = manager;
    }

    void onEffectDownloaded(ButtonEffectItem item) {
        // The directory name is the id in decimal; for example, id 17 reads frames from the
        // directory "17".
        item.setEffectPathListByFile(manager.getDirectoryFile(String.valueOf(item.getId())));
        android.util.SparseArray listeners = ButtonEffectManager.getButtonEffectDownloadListeners(manager);
        // The get and the remove happen under the map's own lock, so no other thread holding that
        // lock can see or notify the same listener between them.
        synchronized (listeners) {
            CustomDownloadListener listener = (CustomDownloadListener) listeners.get(item.getId());
            listeners.remove(item.getId());
            if (listener != null) {
                ApplicationHelper.getInstance().getMainHandler()
                        .post(new ButtonEffectDownloadRunnable(listener, item, 2));
            }
        }
    }
}
