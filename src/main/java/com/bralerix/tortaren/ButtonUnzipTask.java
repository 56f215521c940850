/*
 * A Runnable that unzips a button style and then loads its info through the loader. Any exception
 * during extraction, archive deletion or info loading is handled in one place: it logs, removes
 * the pending listener for the item's id from the manager's map under that map's lock, and posts a
 * ButtonInfoResultTwoRunnable for it on the main thread.
 */
package com.bralerix.tortaren;

import android.util.Log;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.giftext.magic_text.utils.MagicTextUtils;
import com.bralerix.tortaren.adapter.holder.ButtonItemViewHolder;
import com.bralerix.tortaren.model.ButtonItem;
import com.bralerix.utils.UnzipUtils;

import java.io.File;
import java.util.HashMap;

/**
 * Unzips a downloaded button style: the archive {@code <id>.zip} is extracted into the sibling
 * directory {@code <id>} (an old extraction is deleted first), the archive is removed, and the
 * loader reads the style's info.
 */
final class ButtonUnzipTask implements Runnable {
    private final ButtonManager manager;
    private final ButtonItem buttonItem;
    private final ButtonInfoLoader loader;

    ButtonUnzipTask(ButtonManager manager, ButtonItem buttonItem, ButtonInfoCallback loader) {
        this.manager = manager;
        this.buttonItem = buttonItem;
        // The loader is cast here, so a loader of another type throws ClassCastException at
        // construction rather than inside run.
        this.loader = (ButtonInfoLoader) loader;
    }

    @Override
    public void run() {
        try {
            File file = new File(manager.getDirectory(), buttonItem.getId() + ".zip");
            File dir = new File(file.getParentFile(), buttonItem.getId());
            // Deleting first keeps files from an earlier extraction of the same id from mixing
            // with the new ones.
            if (dir.exists()) {
                MagicTextUtils.deleteFile(dir);
            }
            // mkdir rather than mkdirs is enough, because the parent is the directory that already
            // holds the archive.
            dir.mkdir();
            UnzipUtils.INSTANCE.unzip(file, dir.getAbsolutePath());
            // The archive is removed only after unzip returns; if unzip throws, the archive stays
            // on disk.
            if (file.exists()) {
                MagicTextUtils.deleteFile(file);
            }
            loader.loadButtonInfo(buttonItem);
        } catch (Exception e) {
            Log.e("ButtonManager", "unzip fail");
            HashMap listeners = ButtonManager.getButtonInfoDownloadListeners(manager);
            synchronized (listeners) {
                // remove both fetches and clears the entry, so the same item gets no second result
                // for this download.
                ButtonItemViewHolder.ButtonInfoDownloadListener listener =
                        (ButtonItemViewHolder.ButtonInfoDownloadListener) listeners.remove(buttonItem.getId());
                if (listener != null) {
                    ApplicationHelper.getInstance().getMainHandler()
                            .post(new ButtonInfoResultTwoRunnable(buttonItem, listener));
                }
            }
        }
    }
}
