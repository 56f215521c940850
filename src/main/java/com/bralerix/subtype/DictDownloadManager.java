/*
 * Singleton that throttles and starts dictionary info fetches and dictionary file downloads.
 * fetchDictInfo reads the local dictionary version, builds a request and posts it with a
 * StartupAnimationListener to the main handler. fetchDictInfoInternal skips a URL still inside its
 * cache-control window and otherwise enqueues the call. downloadDictInternal gets a Downloader for
 * the dictionary URL and attaches listeners. Error counters and last-run times gate repeated
 * fetches and downloads within 8-hour windows, and the callbacks reach these counters through the
 * static accessors.
 */
package com.bralerix.subtype;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.inputmethod.core.dictionary.DictionaryFileHelper;
import com.android.inputmethod.core.dictionary.DictionaryInfoHelper;
import com.android.inputmethod.core.engine.Engine;
import com.android.inputmethod.latin.app.utils.LocaleUtils;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.download.app.DownloadListener;
import com.bralerix.download.app.DownloadManager;
import com.bralerix.download.app.Downloader;
import com.bralerix.model.app.DictDownloadData;
import com.bralerix.model.app.DictDownloadInfo;
import com.bralerix.model.app.DictLocalInfo;
import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.BuildConfig;
import com.bralerix.request.RequestManager;
import com.bralerix.utils.app.LogUtils;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class DictDownloadManager {
    /**
     * 28800000 ms is 8 hours. The methods below compare against this same literal value directly.
     */
    private static final long DOWNLOAD_ERROR_INTERVAL = 28800000;
    private static final int DOWNLOAD_ERROR_MAX_TIME = 3;
    private static final long DOWNLOAD_LOGIC_INTERVAL = 28800000;
    private static final long FETCH_ERROR_INTERVAL = 28800000;
    private static final int FETCH_ERROR_MAX_TIME = 3;
    private static final String TAG = "DictDownload";
    private static DictDownloadManager sInstance = new DictDownloadManager();
    /**
     * Incremented by DictDownloadListener on failure and reset when downloadDictInternal opens a
     * new 8-hour window.
     */
    private int mDownloadErrorTimes;

    private Map<String, DictDownloadData> mDictUpdateDataMap;
    private Map<String, String> mDictUrlMap;
    private int mFetchErrorTimes;
    private long mLastDownloadAllTime;
    private long mLastDownloadTime;
    private long mLastFetchTime;
    /**
     * Time of the last enqueued fetch for each full request URL, query included.
     */
    private Map<String, Long> mLocaleFetchTimeMap;
    /**
     * Minimum gap in ms before each URL is fetched again; it is filled through
     * getUrlCacheControlMap. A URL with no entry is never skipped.
     */
    private Map<String, Long> mUrlCacheControlMap;

    // Accessors used by the fetch callbacks.
    public static int getFetchErrorTimes(DictDownloadManager manager) {
        return manager.mFetchErrorTimes;
    }

    public static Map getUrlCacheControlMap(DictDownloadManager manager) {
        return manager.mUrlCacheControlMap;
    }

    public static void setFetchErrorTimes(DictDownloadManager manager, int fetchErrorTimes) {
        manager.mFetchErrorTimes = fetchErrorTimes;
    }

    public static void runFetchDictInfo(DictDownloadManager manager, Call call, OnFetchDictInfoListener listener, int localVersion) {
        manager.fetchDictInfoInternal(call, listener, localVersion);
    }

    private void fetchDictInfoInternal(Call<ResultData<DictDownloadData>> call, OnFetchDictInfoListener onFetchDictInfoListener, int localVersion) {
        // Throttling is keyed by the whole URL, so requests that differ in any parameter, such as
        // localVersion, are tracked separately.
        String url = call.request().url().toString();
        long currentTimeMillis = System.currentTimeMillis();
        if (this.mLocaleFetchTimeMap.containsKey(url) && this.mUrlCacheControlMap.containsKey(url)) {
            Long lastFetchTime = this.mLocaleFetchTimeMap.get(url);
            // Within the window the request is skipped and reported as FAIL_REASON_NO_DICT.
            // For example, fetched at t and window 3600000 gives skips until t plus 1 hour.
            if (lastFetchTime != null && currentTimeMillis - lastFetchTime.longValue() < this.mUrlCacheControlMap.get(url).longValue()) {
                if (onFetchDictInfoListener != null) {
                    onFetchDictInfoListener.onFailure(OnFetchDictInfoListener.FAIL_REASON_NO_DICT);
                    return;
                }
                return;
            }
        }
        // The time is stored before enqueueing, so a repeat call that arrives while the first
        // request is still pending is already skipped. This holds once the URL has a cache-control
        // entry.
        this.mLocaleFetchTimeMap.put(url, Long.valueOf(currentTimeMillis));
        if (!BuildConfig.IS_RELEASE) {
            Log.e(TAG, "url: " + call.request().url().toString());
        }
        call.enqueue(new HideAnimationTask(this, localVersion, onFetchDictInfoListener));
    }

    public DictDownloadManager() {
        this.mFetchErrorTimes = 0;
        this.mLastFetchTime = 0;
        this.mLocaleFetchTimeMap = new HashMap();
        this.mUrlCacheControlMap = new HashMap();
        this.mDownloadErrorTimes = 0;
        this.mLastDownloadTime = 0;
        this.mLastDownloadAllTime = 0;
    }

    public static DictDownloadManager getInstance() {
        return sInstance;
    }

    public void addDownloadErrorTimes() {
        this.mDownloadErrorTimes++;
    }

    /**
     * Creates the map on first use. A second put for the same locale replaces the earlier data.
     */
    public void addToDictUpdateDataMap(@NonNull String locale, @NonNull DictDownloadData dictDownloadData) {
        if (this.mDictUpdateDataMap == null) {
            this.mDictUpdateDataMap = new HashMap();
        }
        this.mDictUpdateDataMap.put(locale, dictDownloadData);
    }

    public void downloadDict() {
        // For example, after a run at time t, a call at t plus 7 hours returns here. Because of
        // Math.abs, a clock set back by up to 8 hours also returns.
        if (Math.abs(System.currentTimeMillis() - this.mLastDownloadAllTime) <= 28800000) {
            return;
        }
        this.mLastDownloadAllTime = System.currentTimeMillis();
        // The actual work runs as background IO work through WorkMan.
        WorkMan.getInstance().obtain(Void.class).submit(WorkMode.BigIO(), new ThemeActivityCallback(this));
    }

    public void downloadDictInternal(DictDownloadData dictDownloadData, DownloadListener[] downloadListenerArr) {
        // Passes force as false, so the throttle applies.
        downloadDictInternal(dictDownloadData, downloadListenerArr, false);
    }

    public void feachMenuLanguageReddot(Context context, String locale) {
        // The preference key is the locale string itself. 172800000 ms is 2 days.
        long lastFetchTime = SharedPreferencesUtils.getLong(locale, 0);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastFetchTime >= 172800000) {
            getInstance().fetchDictInfo(Engine.getDictEngineType(locale), 0, locale, new CanvasAnimatorUpdateListener(this, locale));
            // The time is stored as soon as the fetch starts, whatever its outcome, so a failed
            // fetch still waits 2 days before the next one.
            SharedPreferencesUtils.setLong(locale, currentTimeMillis);
        }
    }

    public void fetchDictInfo(int engineType, int dictType, String locale, OnFetchDictInfoListener onFetchDictInfoListener) {
        if (LogUtils.verbose(TAG)) {
            Log.v(TAG, String.format("fetchDictInfo : engine type : %d , dict type is %d, locale is %s ", Integer.valueOf(engineType), Integer.valueOf(dictType), locale));
        }
        int engineVersion = Engine.getEngineVersion(engineType);
        // Without local dictionary info the request sends version 0, the requested locale and
        // isABTestDict 0.
        DictLocalInfo dictionaryInfo = DictionaryInfoHelper.getDictionaryInfo(ApplicationHelper.getInstance().getContext(), engineType, dictType, LocaleUtils.stringToLocale(locale));
        String usingLocale = locale;
        int localVersion = 0;
        int isABTestDict = 0;
        if (dictionaryInfo != null) {
            LogUtils.e(TAG, dictionaryInfo.toString());
            localVersion = dictionaryInfo.version;
            usingLocale = dictionaryInfo.usingLocale;
            isABTestDict = dictionaryInfo.isABTestDict;
        }
        Call<ResultData<DictDownloadData>> fetchDictDownloadInfo = RequestManager.getInstance().kikaApi().fetchDictDownloadInfo(locale, usingLocale, localVersion, engineType, engineVersion, dictType, 0, isABTestDict, 1);
        // The call is only built here. It is handed to the main thread, where the cache-control
        // check and enqueue take place.
        ApplicationHelper.getInstance().getMainHandler().post(new StartupAnimationListener(this, fetchDictDownloadInfo, onFetchDictInfoListener, localVersion));
    }

    @NonNull
    public Map<String, DictDownloadData> getDictUpdateDataMap() {
        if (this.mDictUpdateDataMap == null) {
            this.mDictUpdateDataMap = new HashMap();
        }
        return this.mDictUpdateDataMap;
    }

    @NonNull
    public Map<String, String> getDictUrlMap() {
        if (this.mDictUrlMap == null) {
            this.mDictUrlMap = new HashMap();
        }
        return this.mDictUrlMap;
    }

    public void markCheckDictUpdateTime(@NonNull Context context) {
        SharedPreferencesUtils.setLong("pref_key_check_dict_update_time", System.currentTimeMillis());
    }

    public boolean needCheckDictUpdate(@NonNull Context context) {
        // 86400000 ms is 1 day. A time that was never stored reads as 0, so the first check always
        // returns true.
        return System.currentTimeMillis() - SharedPreferencesUtils.getLong("pref_key_check_dict_update_time", 0) > 86400000;
    }

    public void removeDictUpdateDataMap(String locale) {
        Map<String, DictDownloadData> map = this.mDictUpdateDataMap;
        if (map != null && map.containsKey(locale)) {
            this.mDictUpdateDataMap.remove(locale);
        }
    }

    /**
     * force skips the throttle. Inside an 8-hour window, the call returns only when more than 3
     * errors have been counted and no listeners were given; passing listeners bypasses that limit.
     * Outside the window, a new window starts and the error count resets.
     */
    public void downloadDictInternal(DictDownloadData dictDownloadData, DownloadListener[] downloadListenerArr, boolean force) {
        if (!force) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - this.mLastDownloadTime < 28800000) {
                if (this.mDownloadErrorTimes > 3 && downloadListenerArr == null) {
                    return;
                }
            } else {
                this.mLastDownloadTime = currentTimeMillis;
                this.mDownloadErrorTimes = 0;
            }
        }
        DictDownloadInfo dictDownloadInfo = dictDownloadData.dictInfo;
        Downloader downloader = DownloadManager.getInstance().getDownloader(dictDownloadInfo.downloadUrl);
        // If a downloader for this URL already exists and its status is 2, nothing is started.
        // Otherwise fetchDownloader supplies one for the URL and the 7z target path.
        if (downloader == null || downloader.getLoadInfo().getStatus() != 2) {
            Downloader fetchDownloader = DownloadManager.getInstance().fetchDownloader(dictDownloadInfo.downloadUrl, DictionaryFileHelper.getDictionaryDownloadFilePath7z(ApplicationHelper.getInstance().getContext(), dictDownloadData));
            if (downloadListenerArr == null || downloadListenerArr.length == 0) {
                // With no listeners given, a default DictDownloadListener counts failures and runs
                // the success task.
                fetchDownloader.putListener(new DictDownloadListener(dictDownloadData));
            } else {
                for (DownloadListener downloadListener : downloadListenerArr) {
                    fetchDownloader.putListener(downloadListener);
                }
            }
            DownloadManager.getInstance().start(fetchDownloader);
        }
    }

    public void downloadDict(int engineType, int dictType, String locale) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same gate as for downloads. For example, 4 fetch errors within the window block further
        // fetches until 8 hours have passed since mLastFetchTime.
        if (currentTimeMillis - this.mLastFetchTime < 28800000) {
            if (this.mFetchErrorTimes > 3) {
                return;
            }
        } else {
            this.mLastFetchTime = currentTimeMillis;
            this.mFetchErrorTimes = 0;
        }
        // With a null listener, nothing is called back on success or failure.
        fetchDictInfo(engineType, dictType, locale, null);
    }

    /**
     * Reason codes passed to onFailure. FAIL_REASON_NO_DICT is also reported when a fetch is
     * skipped inside the cache-control window.
     */
    public interface OnFetchDictInfoListener {
        public static final int FAIL_REASON_DICT_EXIST = 2;
        public static final int FAIL_REASON_NO_DICT = 0;
        public static final int FAIL_REASON_NO_NETWORK = 1;

        void onFailure(int reason);

        void onSuccess(DictDownloadData dictDownloadData);
    }
}
