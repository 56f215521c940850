/*
 * Lists keyboard button effects from remote config and downloads, unzips and reports each effect's
 * archive in an app-internal folder. download registers a per-item listener keyed by item id and
 * starts the download with this manager as download listener; success hands the item to a
 * single-thread daemon executor running runUnzip, while failure, cancellation or an unzip
 * exception remove the item's listener and post a result to the main thread. The id-keyed listener
 * map is the shared state and is guarded by locking on the map itself.
 */
package com.bralerix.tortaren;

import android.util.SparseArray;

import com.bluelinelabs.logansquare.LoganSquare;
import com.quaberia.diy.theme.res.effect.ButtonEffectItem;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.download.app.DownloadInfo;
import com.bralerix.download.app.DownloadListener;
import com.bralerix.download.app.DownloadManager;
import com.bralerix.download.app.Downloader;
import com.bralerix.giftext.magic_text.utils.MagicTextUtils;
import com.bralerix.plugin.consts.RemoteConfigHelper;
import com.bralerix.tortaren.net.CustomDownloadListener;
import com.bralerix.utils.UnzipUtils;
import com.bralerix.utils.app.FileUtils2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;

public class ButtonEffectManager implements DownloadListener {
    private static final String BUTTON_DIR_NAME = "custom_theme_button_effect_style";
    private static final String ZIP = ".zip";

    private ExecutorService mUnzipExecutor;

    private ButtonEffectManager() {
        // One worker thread, so unzips run one at a time in submission order; being a daemon
        // thread, it does not keep the process alive.
        mUnzipExecutor = new ScheduledThreadPoolExecutor(1,
                new BasicThreadFactory.Builder()
                        .namingPattern("button-effect-unzip")
                        .daemon(true).build());
        mButtonEffectDownloadListeners = new SparseArray<>();
        // Placeholder with id 0 and type 0 that getButtonEffectItems puts at the head of every
        // list it returns; the same instance is reused across calls.
        emptyItem = new ButtonEffectItem();
        emptyItem.setId(0);
        emptyItem.setType(0);
    }

    private volatile static ButtonEffectManager mInstance;

    private ButtonEffectItem emptyItem;
    /**
     * Maps an item id to the listener for its download; download adds entries, updateListener
     * replaces them, and the failure, cancel and unzip-error paths remove them.
     */
    private final SparseArray<CustomDownloadListener> mButtonEffectDownloadListeners;

    private void unzip(final ButtonEffectItem buttonBgInfo, final TortaRenListener action) {
        // A null item or listener means no unzip is queued and nothing is posted for it here.
        if (buttonBgInfo == null || action == null) {
            return;
        }
        mUnzipExecutor.execute(() -> runUnzip(this, buttonBgInfo, action));
    }

    public static void releaseResource() {
        // The next getInstance call builds a new manager with its own executor and empty listener
        // map; downloads already started keep calling back the instance they were given.
        mInstance = null;
    }

    public static SparseArray getButtonEffectDownloadListeners(ButtonEffectManager manager) {
        return manager.mButtonEffectDownloadListeners;
    }

    public static ButtonEffectManager getInstance() {
        if (mInstance == null) {
            synchronized (ButtonEffectManager.class) {
                if (mInstance == null) {
                    mInstance = new ButtonEffectManager();
                }
            }
        }
        return mInstance;
    }

    public List<ButtonEffectItem> getButtonEffectItems() {
        try {
            // Parsing the remote-config string can throw IOException, which makes this method
            // return null instead of a list.
            List<ButtonEffectItem> list = LoganSquare
                    .parseList(RemoteConfigHelper.getString("theme_creator_button_effect"),
                            ButtonEffectItem.class);
            // With no configured effects, nine placeholder items of type 100 are used, giving ten
            // items once the empty item is inserted at index 0.
            if (list == null || list.isEmpty()) {
                list = new ArrayList<>();
                for (int i = 0; i < 9; i++) {
                    ButtonEffectItem buttonBgItem = new ButtonEffectItem();
                    buttonBgItem.setType(100);
                    list.add(buttonBgItem);
                }
            } else {
                for (ButtonEffectItem item : list) {
                    item.loadImagesFromFile();
                }
            }
            list.add(0, emptyItem);
            return list;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void updateListener(ButtonEffectItem buttonBgItem,
                               CustomDownloadListener downloadListener) {
        synchronized (mButtonEffectDownloadListeners) {
            CustomDownloadListener oldListener = mButtonEffectDownloadListeners
                    .get(buttonBgItem.getId());
            // Only an existing entry is replaced, so this never starts tracking an item without a
            // registered download; passing the same listener changes nothing.
            if (oldListener != null && oldListener != downloadListener) {
                mButtonEffectDownloadListeners.put(buttonBgItem.getId(), downloadListener);
            }
        }
    }

    public void download(ButtonEffectItem buttonBgInfo,
                         final CustomDownloadListener downloadListener) {
        // The archive is saved as <id>.zip in the effect folder, the same path runUnzip later
        // opens.
        final File saveFile = getDirectoryFile(buttonBgInfo.getId() + ZIP);
        Downloader downloader = DownloadManager.getInstance()
                .fetchDownloader(buttonBgInfo.getDownloadUrl(), saveFile.getAbsolutePath());
        // A null downloader means nothing starts and neither the listener nor the map is touched.
        if (downloader == null) {
            return;
        }
        downloader.putListener(this);
        downloader.setPriority(10);
        // Attaching the item lets the success, failed and canceled callbacks recover it and its
        // id.
        downloader.getLoadInfo().setDownloadObj(buttonBgInfo);
        // The listener is stored before start, so even a very fast failure callback finds it.
        synchronized (mButtonEffectDownloadListeners) {
            mButtonEffectDownloadListeners.put(buttonBgInfo.getId(), downloadListener);
            downloadListener.onStart();
        }
        DownloadManager.getInstance().start(downloader);
    }

    @Override
    public void prepared(DownloadInfo downloadInfo) {

    }

    @Override
    public void processing(DownloadInfo downloadInfo) {

    }

    @Override
    public void success(Downloader downloader, DownloadInfo downloadInfo) {
        // Only the unzip is queued here; the item's listener stays in the map, and runUnzip's
        // error path removes it on failure.
        final ButtonEffectItem buttonBgInfo = (ButtonEffectItem) downloader.getLoadInfo()
                .getDownloadObj();
        unzip(buttonBgInfo,
                new ButtonEffectUnzipListener(this));
    }

    @Override
    public void failed(Downloader downloader, DownloadInfo downloadInfo, int arg1) {
        ButtonEffectItem buttonBgInfo = (ButtonEffectItem) downloader.getLoadInfo().getDownloadObj();
        synchronized (mButtonEffectDownloadListeners) {
            // The entry is removed before posting, so a later download of the same id registers
            // afresh; the runnable is built with 1 and runs on the main thread.
            CustomDownloadListener downloadListener = mButtonEffectDownloadListeners
                    .get(buttonBgInfo.getId());
            mButtonEffectDownloadListeners.remove(buttonBgInfo.getId());
            if (downloadListener != null) {
                ApplicationHelper.getInstance().getMainHandler()
                        .post(new ButtonEffectDownloadRunnable(downloadListener,
                                buttonBgInfo, 1));
            }
        }
    }

    @Override
    public void paused(Downloader downloader, DownloadInfo downloadInfo) {

    }

    @Override
    public void waited(DownloadInfo downloadInfo) {

    }

    @Override
    public void canceled(Downloader downloader, DownloadInfo downloadInfo) {
        ButtonEffectItem buttonEffectItem = (ButtonEffectItem) downloader.getLoadInfo()
                .getDownloadObj();
        synchronized (mButtonEffectDownloadListeners) {
            // Same removal as in failed, but the runnable is built with 0 instead of 1.
            CustomDownloadListener downloadListener = mButtonEffectDownloadListeners
                    .get(buttonEffectItem.getId());
            mButtonEffectDownloadListeners.remove(buttonEffectItem.getId());
            if (downloadListener != null) {
                ApplicationHelper.getInstance().getMainHandler()
                        .post(new ButtonEffectDownloadRunnable(downloadListener,
                                buttonEffectItem, 0));
            }
        }
    }

    public File getDirectoryFile(String fileName) {
        // Resolves names inside the app's inner folder named by BUTTON_DIR_NAME, for both the zip
        // and its extracted directory.
        File directory = FileUtils2
                .getInnerFileDir(ApplicationHelper.getInstance().getContext(), BUTTON_DIR_NAME);
        return new File(directory, fileName);
    }

    public static void invokeCancel(CustomDownloadListener downloadListener,
                                    ButtonEffectItem buttonEffectItem) {
        downloadListener.onCancel(buttonEffectItem);
    }

    public static void invokeFailed(CustomDownloadListener downloadListener,
                                    ButtonEffectItem buttonEffectItem) {
        downloadListener.onFailed(buttonEffectItem);
    }

    /**
     * Replaces any earlier unzip directory for the item, extracts the archive, then deletes the
     * zip. On any exception the item's listener is removed and told of failure on the main thread.
     */
    public static void runUnzip(ButtonEffectManager manager, ButtonEffectItem item,
                                TortaRenListener listener) {
        try {
            // Example: item 7 uses 7.zip and extracts into the sibling folder 7, which is deleted
            // first so files from an earlier extraction do not mix in.
            File zipFile = manager.getDirectoryFile(item.getId() + ".zip");
            File unzipDir = new File(zipFile.getParentFile(), String.valueOf(item.getId()));
            if (unzipDir.exists()) {
                MagicTextUtils.deleteFile(unzipDir);
            }
            unzipDir.mkdir();
            UnzipUtils.INSTANCE.unzip(zipFile, unzipDir.getAbsolutePath());
            // The zip is deleted only after a successful extract; an exception from the extract,
            // the cast below or onEffectDownloaded jumps to the catch and reports failure with 1.
            if (zipFile.exists()) {
                MagicTextUtils.deleteFile(zipFile);
            }
            ((ButtonEffectUnzipListener) listener).onEffectDownloaded(item);
        } catch (Exception ignore) {
            synchronized (manager.mButtonEffectDownloadListeners) {
                CustomDownloadListener downloadListener = manager.mButtonEffectDownloadListeners
                        .get(item.getId());
                manager.mButtonEffectDownloadListeners.remove(item.getId());
                if (downloadListener != null) {
                    ApplicationHelper.getInstance().getMainHandler()
                            .post(new ButtonEffectDownloadRunnable(downloadListener, item, 1));
                }
            }
        }
    }

}
