/*
 * Singleton that caches a list of themes read from an app file of download markers, answers
 * whether a package name is in that list, and reads a stored key map and red-dot flags.
 * getDownloadMarkerThemes loads the list lazily and isContains searches it; clear drops the cache
 * and, at most once a day, deletes the file itself.
 */
package com.bralerix.theme;

import android.text.TextUtils;

import com.android.inputmethod.latin.app.utils.CollectionUtils;
import com.bluelinelabs.logansquare.LoganSquare;
import com.google.gson.Gson;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.utils.app.FileUtils2;
import com.bralerix.utils.app.LogUtils;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.List;

public class ThemeHelper {

    private static final String DOWNLOAD_MARKER_THEMES = "download_marker_themes";
    private static final String THEME_KEYS = "theme_keys";

    public static final String DOWNLOAD_MARKER_CLEAR_TIME = "download_marker_clear_time";
    public static final String REDDOT_MINE_USER = "reddot_mine_user";

    /**
     * Lazily filled cache; once a load has been attempted it is non-null until clear sets it back
     * to null.
     */
    private List<Theme> downloadMarkerThemes;
    private volatile static ThemeHelper mInstance;

    public static ThemeHelper getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (mInstance == null) {
            synchronized (ThemeHelper.class) {
                if (mInstance == null) {
                    mInstance = new ThemeHelper();
                }
            }
        }
        return mInstance;
    }

    public void clear() {
        if (downloadMarkerThemes != null) {
            downloadMarkerThemes.clear();
            downloadMarkerThemes = null;
        }
        long clearTime = SharedPreferencesUtils.getLong(DOWNLOAD_MARKER_CLEAR_TIME, 0);
        long curTime = System.currentTimeMillis();
        // 24*60*60*1000 is 86,400,000 ms, one day; with no stored time the default 0 makes the
        // first call delete the file and record the current time.
        if ((curTime - clearTime) > 24 * 60 * 60 * 1000) {
            SharedPreferencesUtils.setLong(DOWNLOAD_MARKER_CLEAR_TIME, System.currentTimeMillis());
            FileUtils2.removeObject(ApplicationHelper.getInstance().getContext(),
                    DOWNLOAD_MARKER_THEMES);
        }
    }

    public List<Theme> getDownloadMarkerThemes() {
        if (downloadMarkerThemes != null) {
            return downloadMarkerThemes;
        }
        try {
            String jsonStr = FileUtils2.readStringFromFile(ApplicationHelper.getInstance()
                    .getContext(), DOWNLOAD_MARKER_THEMES);
            // A read or parse failure is logged and leaves the cache as an empty list instead of
            // throwing.
            downloadMarkerThemes = LoganSquare.parseList(jsonStr, Theme.class);
        } catch (Exception e) {
            LogUtils.error(e);
        }
        if (downloadMarkerThemes == null) {
            downloadMarkerThemes = CollectionUtils.newArrayList();
        }
        return downloadMarkerThemes;
    }

    public HashMap<String, String> getKeys() {
        try {
            String json = FileUtils2.readStringFromFile(ApplicationHelper.getInstance()
                    .getContext(), THEME_KEYS);
            if (!TextUtils.isEmpty(json)) {
                try {
                    // Returns Gson's untyped parse of the JSON object; an empty file or a parse
                    // failure gives null.
                    return new Gson().fromJson(json, HashMap.class);
                } catch (Exception e) {
                    LogUtils.error(e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean getReddotStatus(String key) {
        // Keys that were never stored default to true.
        return SharedPreferencesUtils.getBoolean(key, true);
    }

    public boolean isContains(String pkgName) {
        downloadMarkerThemes = getDownloadMarkerThemes();
        // An empty list or empty package name returns false; matching is exact equality with each
        // theme's pkg_name.
        if (downloadMarkerThemes != null && !downloadMarkerThemes.isEmpty() &&
                !TextUtils.isEmpty(pkgName)) {
            for (Theme theme : downloadMarkerThemes) {
                if (pkgName.equals(theme.pkg_name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
