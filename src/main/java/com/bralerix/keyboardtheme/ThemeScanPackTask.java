/*
 * Runs only the pack theme scan on a background thread and, back on the main thread, replaces
 * ThemeManager's pack themes with a successful result, then fires the scanner's pack listener and
 * theme-change notification.
 */
package com.bralerix.keyboardtheme;

import android.os.AsyncTask;

public final class ThemeScanPackTask extends AsyncTask<Void, Void, ThemeScanner.ScanResult> {
    public final ThemeScanner scanner;

    public ThemeScanPackTask(ThemeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final ThemeScanner.ScanResult doInBackground(Void... args) {
        return ThemeScanner.scanPack(scanner, this);
    }

    @Override
    public final void onPostExecute(ThemeScanner.ScanResult result) {
        if (isCancelled()) {
            return;
        }
        // Unlike the all-scan task, no onPackThemesApplied call follows here; a failed result
        // still notifies listeners.
        if (result != null && !result.isError) {
            ThemeManager.getInstance().setPackThemes(result.data);
        }
        ThemeScanner.OnThemeScanListener listener = null;
        if (ThemeScanner.packListenerRef(scanner) != null
                && ThemeScanner.packListenerRef(scanner).get() != null) {
            listener = ThemeScanner.packListenerRef(scanner).get();
            listener.onThemeScanFinish();
        }
        scanner.notifyThemeChangeListener(listener);
    }
}
