/*
 * Receives the result of a dictionary info request for one locale. On success it stores the
 * offered download data in the manager's update map under that locale; a failure is ignored.
 */
package com.bralerix.subtype;

import com.bralerix.model.app.DictDownloadData;

/** A newer dictionary of the locale is offered: it is kept as an update, which the menu marks with a red dot. */
public final class CanvasAnimatorUpdateListener implements DictDownloadManager.OnFetchDictInfoListener {
    private final DictDownloadManager mManager;
    private final String mLocale;

    public CanvasAnimatorUpdateListener(DictDownloadManager manager, String locale) {
        mManager = manager;
        mLocale = locale;
    }

    @Override
    public void onFailure(int reason) {
    }

    @Override
    public void onSuccess(DictDownloadData data) {
        mManager.addToDictUpdateDataMap(mLocale, data);
    }
}
