/*
 * Runs a ThemeScanner scan on an AsyncTask background thread. Back on the main thread, it stores
 * successful results in ThemeManager and then notifies the listener and the scanner.
 */
package com.bralerix.keyboardtheme;

import android.os.AsyncTask;

public final class ThemeScanTask extends AsyncTask<Void, Void, ThemeScanner.ScanResult> {

    public final ThemeScanner.OnThemeScanListener listener;
    public final ThemeScanner scanner;

    public ThemeScanTask(ThemeScanner scanner, ThemeScanner.OnThemeScanListener listener) {
        this.scanner = scanner;
        this.listener = listener;
    }

    @Override
    protected ThemeScanner.ScanResult doInBackground(Void... params) {
        return ThemeScanner.scanThemes(scanner, this);
    }

    @Override
    protected void onPostExecute(ThemeScanner.ScanResult result) {
        // A cancelled task skips everything after this, including both listener notifications.
        if (isCancelled()) {
            return;
        }

        // A null or error result leaves ThemeManager's custom themes unchanged, but the listener
        // is still notified.
        if (result != null && !result.isError) {
            ThemeManager.getInstance().setCustomThemes(result.data);
        }

        if (listener != null) {
            listener.onThemeScanFinish();
        }

        scanner.notifyThemeChangeListener(listener);
    }

}
