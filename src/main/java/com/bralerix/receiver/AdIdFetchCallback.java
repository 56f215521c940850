/*
 * Runs when the work that AppInstallReferrerReceiver submits to WorkMan is done. It looks up the
 * advertising ID, saves it under pref_ga_id, and reports the referrer and query params stashed in
 * the receiver's static fields together with that ID. It clears the stash afterwards.
 */
package com.bralerix.receiver;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.kika.modulesystem.workman.WorkMan;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.utils.app.SharedPreferencesUtils;

/**
 * 获取google advertising id，完成后回调
 */
public final class AdIdFetchCallback implements WorkMan.WorkSubmitCallback<Class<Void>> {

    @Override
    public final void done(Class<Void> clazz) {
        // Any Throwable, including a failed ID lookup, is swallowed. The stash is then left in
        // place, because it is cleared only after the report.
        try {
            Context context = ApplicationHelper.getInstance().getContext();
            if (null != context) {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                // Without Info, nothing is saved or reported.
                if (null != info) {
                    String adId = info.getId();
                    SharedPreferencesUtils.setString("pref_ga_id", adId);
                    AppInstallReferrerReceiver.reportReferWithId(context, AppInstallReferrerReceiver.getRefer(), AppInstallReferrerReceiver.getGetParams(), adId);
                    AppInstallReferrerReceiver.clearRefer();
                    AppInstallReferrerReceiver.clearGetParams();
                }
            }
        } catch (Throwable e) {
        }
    }
}
