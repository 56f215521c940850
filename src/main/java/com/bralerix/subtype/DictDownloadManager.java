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
     * Each 28800000 ms interval is 8 hours.
     */
    private static final long DOWNLOAD_ERROR_INTERVAL = 28800000;
    private static final int DOWNLOAD_ERROR_MAX_TIME = 3;
    private static final long DOWNLOAD_LOGIC_INTERVAL = 28800000;
    private static final long FETCH_ERROR_INTERVAL = 28800000;
    private static final int FETCH_ERROR_MAX_TIME = 3;
    private static final String TAG = "DictDownload";
    private static DictDownloadManager sInstance = new DictDownloadManager();
    private int mDownloadErrorTimes;

    private Map<String, DictDownloadData> mDictUpdateDataMap;
    private Map<String, String> mDictUrlMap;
    private int mFetchErrorTimes;
    private long mLastDownloadAllTime;
    private long mLastDownloadTime;
    private long mLastFetchTime;
    private Map<String, Long> mLocaleFetchTimeMap;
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

    public static void runFetchDictInfo(DictDownloadManager manager, Call call, OnFetchDictInfoListener listener, int i) {
        manager.fetchDictInfoInternal(call, listener, i);
    }

    private void fetchDictInfoInternal(Call<ResultData<DictDownloadData>> call, OnFetchDictInfoListener onFetchDictInfoListener, int i) {
        String url = call.request().url().toString();
        long currentTimeMillis = System.currentTimeMillis();
        // A URL is throttled only when both its last fetch time and a cache-control window are
        // known.
        if (this.mLocaleFetchTimeMap.containsKey(url) && this.mUrlCacheControlMap.containsKey(url)) {
            Long l = this.mLocaleFetchTimeMap.get(url);
            // Within the window the request is skipped and reported as FAIL_REASON_NO_DICT (0).
            // For example, fetched at t and window 3600000 gives skips until t plus 1 hour.
            if (l != null && currentTimeMillis - l.longValue() < this.mUrlCacheControlMap.get(url).longValue()) {
                if (onFetchDictInfoListener != null) {
                    onFetchDictInfoListener.onFailure(0);
                    return;
                }
                return;
            }
        }
        // The time is recorded before the request completes, so a failed request still starts the
        // throttle window.
        this.mLocaleFetchTimeMap.put(url, Long.valueOf(currentTimeMillis));
        if (!BuildConfig.IS_RELEASE) {
            Log.e(TAG, "url: " + call.request().url().toString());
        }
        call.enqueue(new HideAnimationTask(this, i, onFetchDictInfoListener));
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

    public void addToDictUpdateDataMap(@NonNull String str, @NonNull DictDownloadData dictDownloadData) {
        if (this.mDictUpdateDataMap == null) {
            this.mDictUpdateDataMap = new HashMap();
        }
        this.mDictUpdateDataMap.put(str, dictDownloadData);
    }

    public void downloadDict() {
        // abs() also blocks runs when the clock moved backwards by less than 8 hours.
        if (Math.abs(System.currentTimeMillis() - this.mLastDownloadAllTime) <= 28800000) {
            return;
        }
        this.mLastDownloadAllTime = System.currentTimeMillis();
        WorkMan.getInstance().obtain(Void.class).submit(WorkMode.BigIO(), new ThemeActivityCallback(this));
    }

    public void downloadDictInternal(DictDownloadData dictDownloadData, DownloadListener[] downloadListenerArr) {
        downloadDictInternal(dictDownloadData, downloadListenerArr, false);
    }

    public void feachMenuLanguageReddot(Context context, String str) {
        long j = SharedPreferencesUtils.getLong(str, 0);
        long currentTimeMillis = System.currentTimeMillis();
        // 172800000 ms is 48 hours per locale key. The timestamp is saved after the fetch is
        // posted, whatever its result.
        if (currentTimeMillis - j >= 172800000) {
            getInstance().fetchDictInfo(Engine.getDictEngineType(str), 0, str, new CanvasAnimatorUpdateListener(this, str));
            SharedPreferencesUtils.setLong(str, currentTimeMillis);
        }
    }

    public void fetchDictInfo(int i, int i2, String str, OnFetchDictInfoListener onFetchDictInfoListener) {
        if (LogUtils.verbose(TAG)) {
            Log.v(TAG, String.format("fetchDictInfo : engine type : %d , dict type is %d, locale is %s ", Integer.valueOf(i), Integer.valueOf(i2), str));
        }
        int engineVersion = Engine.getEngineVersion(i);
        DictLocalInfo dictionaryInfo = DictionaryInfoHelper.getDictionaryInfo(ApplicationHelper.getInstance().getContext(), i, i2, LocaleUtils.stringToLocale(str));
        // Falls back to the requested locale and version 0 when no local dictionary exists. The
        // server then receives both the requested and the in-use locale.
        String str2 = str;
        int i3 = 0;
        int i4 = 0;
        if (dictionaryInfo != null) {
            LogUtils.e(TAG, dictionaryInfo.toString());
            i3 = dictionaryInfo.version;
            str2 = dictionaryInfo.usingLocale;
            i4 = dictionaryInfo.isABTestDict;
        }
        Call<ResultData<DictDownloadData>> fetchDictDownloadInfo = RequestManager.getInstance().kikaApi().fetchDictDownloadInfo(str, str2, i3, i, engineVersion, i2, 0, i4, 1);
        // The call is posted to the main thread, where the throttle maps are read and written.
        ApplicationHelper.getInstance().getMainHandler().post(new StartupAnimationListener(this, fetchDictDownloadInfo, onFetchDictInfoListener, i3));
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
        // True once more than 24 hours (86400000 ms) have passed since the last mark; a missing
        // mark (0) always counts as due.
        return System.currentTimeMillis() - SharedPreferencesUtils.getLong("pref_key_check_dict_update_time", 0) > 86400000;
    }

    public void removeDictUpdateDataMap(String str) {
        Map<String, DictDownloadData> map = this.mDictUpdateDataMap;
        if (map != null && map.containsKey(str)) {
            this.mDictUpdateDataMap.remove(str);
        }
    }

    public void downloadDictInternal(DictDownloadData dictDownloadData, DownloadListener[] downloadListenerArr, boolean z) {
        // The force flag bypasses the error throttle. Outside the 8-hour window both the window
        // start and the error count reset.
        if (!z) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - this.mLastDownloadTime < 28800000) {
                // Blocked only after more than 3 errors (4 or more) and only for automatic calls;
                // explicit listeners always proceed.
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
        // Status 2 is left alone so a download already in that state is not started a second time.
        if (downloader == null || downloader.getLoadInfo().getStatus() != 2) {
            Downloader fetchDownloader = DownloadManager.getInstance().fetchDownloader(dictDownloadInfo.downloadUrl, DictionaryFileHelper.getDictionaryDownloadFilePath7z(ApplicationHelper.getInstance().getContext(), dictDownloadData));
            // Caller listeners replace the default one, so failure counting and the success task
            // happen only if the caller adds them.
            if (downloadListenerArr == null || downloadListenerArr.length == 0) {
                fetchDownloader.putListener(new DictDownloadListener(dictDownloadData));
            } else {
                for (DownloadListener downloadListener : downloadListenerArr) {
                    fetchDownloader.putListener(downloadListener);
                }
            }
            DownloadManager.getInstance().start(fetchDownloader);
        }
    }

    public void downloadDict(int i, int i2, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same 8-hour window as downloads. The error count here is raised only by the fetch
        // callbacks through setFetchErrorTimes.
        if (currentTimeMillis - this.mLastFetchTime < 28800000) {
            if (this.mFetchErrorTimes > 3) {
                return;
            }
        } else {
            this.mLastFetchTime = currentTimeMillis;
            this.mFetchErrorTimes = 0;
        }
        fetchDictInfo(i, i2, str, null);
    }

    public interface OnFetchDictInfoListener {
        public static final int FAIL_REASON_DICT_EXIST = 2;
        public static final int FAIL_REASON_NO_DICT = 0;
        public static final int FAIL_REASON_NO_NETWORK = 1;

        void onFailure(int i);

        void onSuccess(DictDownloadData dictDownloadData);
    }
}
