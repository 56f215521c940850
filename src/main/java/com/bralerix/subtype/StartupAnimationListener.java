/*
 * Wraps a pending dictionary info call, its listener and the local version into a Runnable. This
 * lets the request be posted to a handler and later passed unchanged to the manager's static
 * runFetchDictInfo.
 */
package com.bralerix.subtype;

import retrofit2.Call;

/** Runs a dictionary info request on the main thread, where the request throttle is kept. */
public final class StartupAnimationListener implements Runnable {
    private final DictDownloadManager mManager;
    private final Call mCall;
    private final DictDownloadManager.OnFetchDictInfoListener mListener;
    private final int mLocalVersion;

    public StartupAnimationListener(DictDownloadManager manager, Call call,
                                    DictDownloadManager.OnFetchDictInfoListener listener, int localVersion) {
        mManager = manager;
        mCall = call;
        mListener = listener;
        mLocalVersion = localVersion;
    }

    @Override
    public void run() {
        DictDownloadManager.runFetchDictInfo(mManager, mCall, mListener, mLocalVersion);
    }
}
