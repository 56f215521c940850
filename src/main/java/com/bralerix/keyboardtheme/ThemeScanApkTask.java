/*
 * Runs only the installed-apk theme scan on a background thread and, on the main thread, stores a
 * successful result in ThemeManager before signalling the scanner's apk listener and theme-change
 * notification.
 */
package com.bralerix.keyboardtheme;

import android.os.AsyncTask;

import com.bralerix.utils.app.LogUtils;

public final class ThemeScanApkTask extends AsyncTask<Void, Void, ThemeScanner.ScanResult> {
    public final ThemeScanner scanner;

    public ThemeScanApkTask(ThemeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final ThemeScanner.ScanResult doInBackground(Void... args) {
        return ThemeScanner.scanApk(scanner, this);
    }

    @Override
    public final void onPostExecute(ThemeScanner.ScanResult result) {
        // Cancellation skips both the theme update and all notifications.
        if (isCancelled()) {
            return;
        }

        // A null or error result keeps the previous apk theme list, but listeners are still
        // notified below.
        if (result != null && !result.isError) {
            LogUtils.e("ThemeScanner", "Theme log: apk result data size: " + result.data.size());
            ThemeManager.getInstance().setApkThemes(result.data);
        }

        ThemeScanner.OnThemeScanListener listener = null;
        if (ThemeScanner.apkListenerRef(scanner) != null
                && ThemeScanner.apkListenerRef(scanner).get() != null) {
            listener = ThemeScanner.apkListenerRef(scanner).get();
            listener.onThemeScanFinish();
        }
        scanner.notifyThemeChangeListener(listener);
    }
}
