/*
 * Handles the Play Store INSTALL_REFERRER broadcast. It URL-decodes the referrer, parses it into
 * query params and passes them to referEvent. referEvent reports them with the saved advertising
 * ID, or stashes them in static fields and leaves the report to AdIdFetchCallback. The receiver
 * then saves utm_source and theme-install flags to preferences in one call. Finally it sends a
 * local broadcast so that in-process listeners know the referrer has been handled.
 */
package com.bralerix.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.keyboardtheme.Theme2KikaManager;
import com.bralerix.utils.app.CommonUtils;
import com.bralerix.utils.app.DeviceUtils;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Extract installation referral information
 */
public class AppInstallReferrerReceiver extends android.content.BroadcastReceiver {

    private static final String LAYOUT = "keyboard_install";
    private static final String ITEM = "event";
    private static final String EXTRA_PKG_NAME = "theme_source_pkg";
    private static final String EXTRA_REFER = "refer";

    /**
     * Static so that AdIdFetchCallback can read the values after onReceive returns. They stay set
     * until that callback clears them.
     */
    private static String sRefer;
    private static Map<String, String> sGetParams;

    public static Map getGetParams() {
        return sGetParams;
    }

    public static String getRefer() {
        return sRefer;
    }

    public static void clearGetParams() {
        sGetParams = null;
    }

    public static void clearRefer() {
        sRefer = null;
    }

    public static void reportReferWithId(Context context, String refer, Map getParams, String gaID) {
        AppInstallReferrerReceiver.reportRefer(context, refer, getParams, gaID);
    }

    private static void reportRefer(Context context, String refer, Map<String, String> getParams, String gaID) {
    }

    private void referEvent(Context context, String refer, Map<String, String> params) {
        String gaID = DeviceUtils.getSavedGAID(context);
        // With no saved GAID, the referrer is stashed first and the lookup is then submitted on IO
        // mode. The order matters, because the callback reads the stash.
        if (TextUtils.isEmpty(gaID)) {
            sRefer = refer;
            sGetParams = params;
            WorkMan.getInstance().obtain(Void.class).submit(WorkMode.IO(), new AdIdFetchCallback());
        } else {
            reportRefer(context, refer, params, gaID);
        }
    }

    public void onReceive(Context context, Intent intent) {
        try {
            if (intent != null && intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {
                String referrer = intent.getStringExtra("referrer");
                if (referrer == null) {
                    return;
                }
                // The extra arrives URL-encoded. For example,
                // utm_source%3Dsharkie%26utm_medium%3Dx decodes to utm_source=sharkie&utm_medium=x
                // before it is parsed.
                String referrerOri = URLDecoder.decode(referrer, "UTF-8");
                Map getParams = CommonUtils.getHashMapFromQuery(referrerOri);
                HashMap<String, Object> keyValueMap = new HashMap<>();
                // When parsing gives null, nothing is reported and the map stays empty, but the
                // preference write and the broadcast below still run.
                if (getParams != null) {
                    referEvent(context, referrerOri, getParams);
                    String utmSource = (String) getParams.get("utm_source");
                    // utm_source is stored even when it is absent, in which case the value is
                    // null.
                    keyValueMap.put("pref_utm_source", utmSource);
                    // Calling equalsIgnoreCase on the constant keeps a null utmSource from
                    // throwing.
                    if ("sharkie".equalsIgnoreCase(utmSource)) {
                        keyValueMap.put("pref_is_kika_promotion_sharkie", true);
                    }
                    if ("emojitheme".equalsIgnoreCase(utmSource)) {
                        String utmMedium = (String) getParams.get("utm_medium");
                        try {
                            // utm_medium is decoded a second time. If that throws, for example on
                            // a null value, the value as parsed is kept.
                            utmMedium = URLDecoder.decode(utmMedium, "UTF-8");
                        } catch (Exception e) { /* ignore */ }
                        keyValueMap.put("pref_is_from_theme", true);
                        keyValueMap.put("utm_medium", utmMedium);
                        keyValueMap.put("utm_content", getParams.get("utm_content"));
                        // Besides the preference flags, the theme manager is told that this
                        // install came from a theme.
                        Theme2KikaManager.INSTANCE.setInstallFromThemeApk();
                    }
                }
                // 保存 install referrer 参数
                SharedPreferencesUtils.setMultiKeysAndValues(keyValueMap);
                // 发送 install referrer 广播
                Intent referInent = new Intent();
                referInent.setAction("com.nordara.action.referrer");
                referInent.addCategory(Intent.CATEGORY_DEFAULT);
                // LocalBroadcastManager delivers only to receivers registered in this app's
                // process.
                LocalBroadcastManager.getInstance(context).sendBroadcast(referInent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
