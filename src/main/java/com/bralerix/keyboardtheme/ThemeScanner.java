/*
 * Runs four kinds of background scan (all themes, installed APK, custom and pack) and keeps at
 * most one task of each kind: starting a scan cancels the previous task of that kind first. The
 * static scan methods do the work for the tasks. Each returns a ScanResult whose isError flag
 * marks a cancellation or failure, while the data collected so far is kept. Tasks reach the stored
 * scan listeners through the static listener accessors, and they use the applied methods to record
 * that custom or pack results are held in memory.
 */
package com.bralerix.keyboardtheme;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.text.TextUtils;
import androidx.core.util.Pair;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.keyboardtheme.custom.CustomTheme;
import com.bralerix.keyboardtheme.installedapk.InstalledApkTheme;
import com.bralerix.keyboardtheme.pack.PackTheme;
import com.bralerix.keyboardtheme.pack.PackThemeInfo;
import com.bralerix.model.CustomTheme2;
import com.bralerix.utils.app.FileUtils2;

import org.json.JSONArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the themes outside the app's inner ones: installed theme APKs, the user's custom themes and
 * the unpacked pack themes, each stored list read back from the files ThemeSettingUtil writes. Scans
 * run as AsyncTasks; listeners of a scan are held weakly, theme change listeners strongly.
 */
public class ThemeScanner {

    /**
     * data is never null and starts empty, so an error result may still carry the themes found
     * before the failure.
     */
    public static class ScanResult<T> {
        public final List<T> data = new ArrayList<>();
        public boolean isError;
    }

    public interface OnThemeScanListener {
        void onThemeScanFinish();
    }

    public interface OnThemeChangeListener {
        void onThemeChanged();
    }

    /**
     * These are strong references: a registered listener stays reachable until
     * unregisterThemeChangeListener is called.
     */
    private final List<OnThemeChangeListener> mChangeListeners = new ArrayList<>();
    /**
     * get() may return null once the listener is collected, and each field is null before its
     * first scan.
     */
    private WeakReference<OnThemeScanListener> mAllListener;
    private WeakReference<OnThemeScanListener> mApkListener;
    private WeakReference<OnThemeScanListener> mPackListener;
    private AsyncTask<?, ?, ?> mAllTask;
    private AsyncTask<?, ?, ?> mApkTask;
    private AsyncTask<?, ?, ?> mCustomTask;
    private AsyncTask<?, ?, ?> mPackTask;
    /**
     * These flags are only set to true, by onCustomThemesApplied and onPackThemesApplied; nothing
     * in this class clears them.
     */
    private boolean mCustomScanned;
    private boolean mPackScanned;

    public void startThemeScanTask(OnThemeScanListener listener) {
        // Cancels the task still stored for this kind before the field is overwritten. Otherwise
        // the old reference would be lost and that task could no longer be cancelled.
        cancel(mAllTask);
        mAllListener = new WeakReference<>(listener);
        mAllTask = new ThemeScanAllTask(this).execute();
    }

    public void startApkThemeScanTask(OnThemeScanListener listener) {
        cancel(mApkTask);
        mApkListener = new WeakReference<>(listener);
        mApkTask = new ThemeScanApkTask(this).execute();
    }

    public void startCustomThemeScanTask(OnThemeScanListener listener) {
        cancel(mCustomTask);
        // The custom scan hands its listener to the task directly instead of storing a weak
        // reference here, so there is no accessor for it.
        mCustomTask = new ThemeScanTask(this, listener).execute();
    }

    public void startPackThemeScanTask(OnThemeScanListener listener) {
        cancel(mPackTask);
        mPackListener = new WeakReference<>(listener);
        mPackTask = new ThemeScanPackTask(this).execute();
    }

    public void cancelThemeScanTask() {
        cancel(mAllTask);
        cancel(mApkTask);
        cancel(mCustomTask);
        cancel(mPackTask);
    }

    private static void cancel(AsyncTask<?, ?, ?> task) {
        if (task != null) {
            // true allows the worker thread to be interrupted; scanApk also polls isCancelled
            // before each package.
            task.cancel(true);
        }
    }

    private static boolean running(AsyncTask<?, ?, ?> task) {
        // A PENDING task counts as running; a cancelled one does not, even while its background
        // work is still unwinding.
        return task != null && task.getStatus() != AsyncTask.Status.FINISHED && !task.isCancelled();
    }

    public boolean isScanningTheme() {
        return running(mAllTask) || running(mApkTask) || running(mCustomTask) || running(mPackTask);
    }

    public void registerThemeChangeListener(OnThemeChangeListener listener) {
        // Null and duplicates are ignored, so a listener is called once per notify however often
        // it registers.
        if (listener != null && !mChangeListeners.contains(listener)) {
            mChangeListeners.add(listener);
        }
    }

    public void unregisterThemeChangeListener(OnThemeChangeListener listener) {
        mChangeListeners.remove(listener);
    }

    /** Tells every theme change listener, except the scan listener itself when it is one. */
    public void notifyThemeChangeListener(OnThemeScanListener scanListener) {
        // Iterates over a copy so a listener may unregister itself inside onThemeChanged without a
        // ConcurrentModificationException.
        for (OnThemeChangeListener l : new ArrayList<>(mChangeListeners)) {
            // This is an identity comparison across the two interfaces: it skips only an object
            // that implements both and was passed in as the scan listener.
            if (l != scanListener) {
                l.onThemeChanged();
            }
        }
    }

    /**
     * May return null before the matching start call, and the reference's target may already be
     * gone.
     */
    public static WeakReference<OnThemeScanListener> allListenerRef(ThemeScanner scanner) {
        return scanner.mAllListener;
    }

    public static WeakReference<OnThemeScanListener> apkListenerRef(ThemeScanner scanner) {
        return scanner.mApkListener;
    }

    public static WeakReference<OnThemeScanListener> packListenerRef(ThemeScanner scanner) {
        return scanner.mPackListener;
    }

    /** Custom and pack lists change only through the app, so after one scan they are kept in memory. */
    public static boolean isCustomScanSkipped(ThemeScanner scanner) {
        return scanner.mCustomScanned;
    }

    public static boolean isPackScanSkipped(ThemeScanner scanner) {
        return scanner.mPackScanned;
    }

    /**
     * Only the scanner's flag changes here; the scan methods do not read these flags themselves.
     */
    public static void onCustomThemesApplied(ThemeScanner scanner) {
        scanner.mCustomScanned = true;
    }

    public static void onPackThemesApplied(ThemeScanner scanner) {
        scanner.mPackScanned = true;
    }

    private static Context context() {
        return ApplicationHelper.getInstance().getContext();
    }

    /** Installed packages whose name marks them as keyboard themes, each with all the themes it holds. */
    public static ScanResult<InstalledApkTheme> scanApk(ThemeScanner scanner, AsyncTask<?, ?, ?> task) {
        ScanResult<InstalledApkTheme> result = new ScanResult<>();
        try {
            Context context = context();
            for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                // Polled before each package; a cancel returns the themes gathered so far, with
                // isError set.
                if (task.isCancelled()) {
                    result.isError = true;
                    return result;
                }
                // Most packages are dropped here by name, before any context is created for them.
                if (!ThemeSettingUtil.isValidThemePackageName(info.packageName)) {
                    continue;
                }
                Context apkContext = ThemeSettingUtil.getContextFromPackageName(context, info.packageName);
                if (apkContext == null) {
                    continue;
                }
                Pair<List<InstalledApkTheme>, InstalledApkTheme> themes =
                        ThemeManager.getInstance().createInstalledApkMultiThemes(apkContext);
                // A multi-theme APK contributes its whole list. When the pair or its list is null,
                // the package is added as one single theme.
                if (themes != null && themes.first != null) {
                    result.data.addAll(themes.first);
                } else {
                    result.data.add(ThemeManager.getInstance().createInstalledApkTheme(apkContext));
                }
            }
        } catch (Exception e) {
            // Any exception, such as one from the package manager, ends the loop; themes added
            // earlier stay in data.
            result.isError = true;
        }
        return result;
    }

    /** The custom themes stored as a json list, newest first. */
    public static ScanResult<CustomTheme> scanCustom(ThemeScanner scanner, AsyncTask<?, ?, ?> task) {
        ScanResult<CustomTheme> result = new ScanResult<>();
        try {
            String json = (String) FileUtils2.getObject(context(), ThemeSettingUtil.CUSTOM_THEME_FILE_NAME_NEW, String.class);
            // A missing or empty file gives an empty result without an error.
            if (!TextUtils.isEmpty(json)) {
                JSONArray array = new JSONArray(json);
                List<CustomTheme2> themes = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    // One malformed entry throws here. Because conversion runs only after all
                    // entries are parsed, the result then carries isError and no custom themes at
                    // all.
                    themes.add(CustomTheme2.fromJSON(array.getJSONObject(i)));
                }
                // The order comes from CustomTheme2's natural ordering and is applied before any
                // theme is created.
                Collections.sort(themes);
                for (CustomTheme2 theme : themes) {
                    result.data.add(ThemeManager.getInstance().createCustomTheme(theme));
                }
            }
        } catch (Exception e) {
            result.isError = true;
        }
        return result;
    }

    /** The pack themes stored as a json list whose folders still exist. */
    public static ScanResult<PackTheme> scanPack(ThemeScanner scanner, AsyncTask<?, ?, ?> task) {
        ScanResult<PackTheme> result = new ScanResult<>();
        try {
            String json = (String) FileUtils2.getObject(context(), ThemeSettingUtil.PACK_THEME_LIST_FILE_NAME, String.class);
            if (!TextUtils.isEmpty(json)) {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    PackThemeInfo info = PackThemeInfo.fromJson(array.getJSONObject(i));
                    // Entries that fail isValid are skipped quietly, without setting isError.
                    if (!info.isValid()) {
                        continue;
                    }
                    PackTheme theme = new PackTheme(info.name, info.packPath, info.packageName);
                    // Only themes whose resources load are kept. A throwing entry still aborts the
                    // rest with isError, but earlier themes are kept.
                    if (theme.loadResource(context())) {
                        result.data.add(theme);
                    }
                }
            }
        } catch (Exception e) {
            result.isError = true;
        }
        return result;
    }

    /** The custom theme scan of ThemeScanTask. */
    public static ScanResult<CustomTheme> scanThemes(ThemeScanner scanner, AsyncTask<?, ?, ?> task) {
        // Gives the same result as scanCustom for the same inputs.
        return scanCustom(scanner, task);
    }
}
