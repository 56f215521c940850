/*
 * Handles the retrofit callback of a dictionary info request by comparing the returned version
 * with the local version given at construction. Before anything else, it records the response's
 * max-age, in milliseconds, in the manager's cache map, keyed by the full request URL. A usable
 * newer answer resets the manager's fetch error count, then either notifies the listener or starts
 * the download directly. A transport failure only increments that count and reports to the
 * listener.
 */
package com.bralerix.subtype;

import com.bralerix.model.app.DictDownloadData;
import com.bralerix.model.app.ResultData;

import okhttp3.CacheControl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a dictionary info request. A dictionary newer than the device's goes to the
 * listener (without one, it is downloaded at once); an answer without one reports
 * FAIL_REASON_DICT_EXIST when the device has a dictionary, else FAIL_REASON_NO_DICT; a failed
 * request counts as a fetch error and reports FAIL_REASON_NO_NETWORK. The answer's max-age keeps
 * the same request from being made again for that long.
 */
public final class HideAnimationTask implements Callback<ResultData<DictDownloadData>> {
    private final DictDownloadManager mManager;
    private final int mLocalVersion;
    private final DictDownloadManager.OnFetchDictInfoListener mListener;

    public HideAnimationTask(DictDownloadManager manager, int localVersion,
                             DictDownloadManager.OnFetchDictInfoListener listener) {
        mManager = manager;
        mLocalVersion = localVersion;
        mListener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<ResultData<DictDownloadData>> call, Response<ResultData<DictDownloadData>> response) {
        // maxAgeSeconds is -1 when there is no max-age, so only a positive value is stored; for
        // example, max-age=3600 becomes 3600000. Error responses are recorded too, since this runs
        // before the body is checked.
        int maxAge = CacheControl.parse(response.headers()).maxAgeSeconds();
        if (maxAge > 0) {
            DictDownloadManager.getUrlCacheControlMap(mManager).put(call.request().url().toString(), maxAge * 1000L);
        }
        ResultData<DictDownloadData> body = response.body();
        // A non-2xx status, a missing body or a non-zero errorCode each yields null, which leads
        // to the failure branch.
        DictDownloadData data = response.isSuccessful() && body != null && body.errorCode == 0 ? body.data : null;
        // Equal versions count as no update: with local 5 and server 5, the listener hears
        // FAIL_REASON_DICT_EXIST. A local version of 0 or less is treated as no dictionary on the
        // device.
        if (data == null || data.dictInfo == null || data.dictInfo.version <= mLocalVersion) {
            if (mListener != null) {
                mListener.onFailure(mLocalVersion > 0 ? DictDownloadManager.OnFetchDictInfoListener.FAIL_REASON_DICT_EXIST
                        : DictDownloadManager.OnFetchDictInfoListener.FAIL_REASON_NO_DICT);
            }
            return;
        }
        if (data.toDownLocale == null) {
            // Falls back to the request's locale query parameter, so the later install uses the
            // locale that was asked for. A URL without that parameter leaves it null.
            data.toDownLocale = call.request().url().queryParameter("locale");
        }
        // The count is reset only on a usable newer dictionary; "no update" answers leave it
        // unchanged.
        DictDownloadManager.setFetchErrorTimes(mManager, 0);
        if (mListener != null) {
            mListener.onSuccess(data);
        } else {
            mManager.downloadDictInternal(data, null);
        }
    }

    @Override
    public void onFailure(Call<ResultData<DictDownloadData>> call, Throwable t) {
        DictDownloadManager.setFetchErrorTimes(mManager, DictDownloadManager.getFetchErrorTimes(mManager) + 1);
        if (mListener != null) {
            mListener.onFailure(DictDownloadManager.OnFetchDictInfoListener.FAIL_REASON_NO_NETWORK);
        }
    }
}
