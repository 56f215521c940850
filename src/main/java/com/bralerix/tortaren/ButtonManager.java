/*
 * Builds the list of keyboard button styles, two built-in ones followed by those described in
 * remote config, and downloads and unzips a style's archive on demand. download records the
 * caller's listener under the item's string id and starts a download with this manager as download
 * listener; success passes the item to the shared AsyncHelper pool through ButtonUnzipTask, and
 * failure removes the listener and posts a result to the main thread. isDownloading and
 * updateListener read the same id-keyed map, and every use inside this class locks on it.
 */
package com.bralerix.tortaren;

import android.util.Log;

import com.quaberia.diy.theme.res.button.model.ButtonInfo;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.download.app.DownloadInfo;
import com.bralerix.download.app.DownloadListener;
import com.bralerix.download.app.DownloadManager;
import com.bralerix.download.app.Downloader;
import com.bralerix.plugin.consts.RemoteConfigHelper;
import com.bralerix.tortaren.adapter.holder.ButtonItemViewHolder.ButtonInfoDownloadListener;
import com.bralerix.tortaren.model.ButtonItem;
import com.bralerix.utils.AsyncHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

public class ButtonManager implements DownloadListener {

    private static final String BUTTON_DIR_NAME = "custom_theme_button_style";
    private static final String ZIP = ".zip";
    private static final String EMPTY = "";
    private static final String TAG = "ButtonManager";

    private Executor mUnzipExecutor;
    private HashMap<String, ButtonInfoDownloadListener> mButtonInfoDownloadListeners;

    /**
     * Created eagerly at class load, so getInstance needs no null check.
     */
    private static final ButtonManager instance = new ButtonManager();

    public static synchronized ButtonManager getInstance() {
        return instance;
    }

    private ButtonManager() {
        mButtonInfoDownloadListeners = new HashMap<String, ButtonInfoDownloadListener>();
        mUnzipExecutor = AsyncHelper.THREAD_POOL_EXECUTOR;
    }

    private void unzip(final ButtonItem buttonItem, final ButtonInfoCallback callback) {
        if (buttonItem == null || callback == null) {
            return;
        }
        mUnzipExecutor.execute(new ButtonUnzipTask(this, buttonItem, callback));
    }

    public void download(final ButtonItem buttonItem, final ButtonInfoDownloadListener listener) {
        // The archive goes to <id>.zip inside getDirectory(), which creates the folder if needed.
        final File ButtonFile = new File(getDirectory(), buttonItem.getId() + ZIP);
        Downloader downloader =
                DownloadManager.getInstance()
                        .fetchDownloader(buttonItem.getDownloadUrl(), ButtonFile.getAbsolutePath());
        if (downloader == null) {
            return;
        }
        downloader.putListener(this);
        downloader.setPriority(10);
        downloader.getLoadInfo().setDownloadObj(buttonItem);
        synchronized (mButtonInfoDownloadListeners) {
            mButtonInfoDownloadListeners.put(buttonItem.getId(), listener);
            // The listener gets 0 while the lock is held and before the download starts, so even a
            // fast failure callback finds it in the map.
            listener.onResult(0, buttonItem);
        }
        DownloadManager.getInstance().start(downloader);
    }

    @Override
    public void prepared(final DownloadInfo downloadInfo) {
    }

    @Override
    public void processing(final DownloadInfo downloadInfo) {
    }

    @Override
    public void success(final Downloader downloader, final DownloadInfo downloadInfo) {
        final ButtonItem buttonItem = (ButtonItem) downloader.getLoadInfo().getDownloadObj();
        // The item's listener stays in the map here; in this class only the failure path removes
        // it.
        unzip(buttonItem, new ButtonInfoLoader(this));
    }

    @Override
    public void failed(
            final Downloader downloader, final DownloadInfo downloadInfo, final int errorCode) {
        ButtonItem buttonItem = (ButtonItem) downloader.getLoadInfo().getDownloadObj();
        Log.e(TAG, "Download fail, id = " + buttonItem.getId());
        synchronized (mButtonInfoDownloadListeners) {
            // remove returns the listener it drops, so one call both takes and unregisters it;
            // with none registered, nothing is posted.
            ButtonInfoDownloadListener listener =
                    mButtonInfoDownloadListeners.remove(buttonItem.getId());
            if (listener != null) {
                ApplicationHelper.getInstance()
                        .getMainHandler()
                        .post(new ButtonInfoResultTwoRunnable(buttonItem, listener));
            }
        }
    }

    @Override
    public void paused(final Downloader downloader, final DownloadInfo downloadInfo) {
    }

    @Override
    public void waited(final DownloadInfo downloadInfo) {
    }

    @Override
    public void canceled(final Downloader downloader, final DownloadInfo downloadInfo) {
    }

    private List<ButtonItem> getButtonItemsFromAbSwitch() {
        ArrayList<ButtonItem> list = new ArrayList();
        try {
            // Any exception while parsing ends the loop, and the items already added are still
            // returned.
            JSONArray array =
                    new JSONArray(
                            RemoteConfigHelper.getString(
                                    "theme_creator_button_styles"));
            int i;
            for (i = 0; i < array.length(); ++i) {
                JSONObject jsonObject = array.getJSONObject(i);
                ButtonItem item = new ButtonItem(jsonObject);
                try {
                    // Each item's style is read from the folder named after its id; if that
                    // throws, the item is kept with a null ButtonInfo.
                    item.setButtonInfo(
                            new ButtonInfo(new File(this.getDirectory(), item.getId())));
                } catch (Exception e) {
                    item.setButtonInfo(null);
                }
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public List<ButtonItem> getButtonItems() {
        ArrayList<ButtonItem> list = new ArrayList();
        // Ids "0" and "1" belong to the flat and normal built-ins, which sit at positions 0 and 1
        // ahead of the remote items.
        ButtonItem noneItem = new ButtonItem("0", "", "#1E1E1E", EMPTY);
        noneItem.setButtonInfo(ButtonInfo.getFlat());

        ButtonItem normalItem = new ButtonItem("1", "", "#1E1E1E", EMPTY);
        normalItem.setButtonInfo(ButtonInfo.getNormal());

        list.add(noneItem);
        list.add(normalItem);

        list.addAll(getButtonItemsFromAbSwitch());

        return list;
    }

    public boolean isDownloading(ButtonItem buttonItem) {
        synchronized (mButtonInfoDownloadListeners) {
            // An id counts as downloading while its listener is in the map, from download until
            // the entry is removed.
            if (!mButtonInfoDownloadListeners.containsKey(buttonItem.getId())) {
                return false;
            }
            return true;
        }
    }

    public void updateListener(
            ButtonItem buttonItem, ButtonInfoDownloadListener listener) {
        synchronized (mButtonInfoDownloadListeners) {
            ButtonInfoDownloadListener oldlistener =
                    mButtonInfoDownloadListeners.get(buttonItem.getId());
            // Replacement happens only for an id already in the map, so this never registers a new
            // download; the same listener is left as is.
            if (oldlistener != null && oldlistener != listener) {
                mButtonInfoDownloadListeners.put(buttonItem.getId(), listener);
            }
        }
    }

    public String getDirectory() {
        File file = new File(
                ApplicationHelper.getInstance()
                        .getContext()
                        .getFilesDir(),
                BUTTON_DIR_NAME);
        // Created on first use, so callers can build file paths under the returned directory
        // directly.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public String getButtonInfoDirectory(String buttonInfoId) {
        // Matches the File(getDirectory(), id) path used when loading each item's ButtonInfo.
        return this.getDirectory() + "/" + buttonInfoId;
    }

    public static HashMap getButtonInfoDownloadListeners(ButtonManager manager) {
        // Hands out the live map; every use inside this class locks on it.
        return manager.mButtonInfoDownloadListeners;
    }

}
