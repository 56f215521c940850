/*
 * Runs the apk, custom and pack theme scans in turn on a background thread, then on the main
 * thread copies each result that exists and is not an error into the ThemeManager singleton.
 * Custom and pack results are also reported back to the scanner, and finally the scanner's
 * all-scan listener and theme-change notification are triggered.
 */
package com.bralerix.keyboardtheme;

import android.os.AsyncTask;

import com.bralerix.utils.app.LogUtils;

public final class ThemeScanAllTask extends AsyncTask<Void, Void, CombinedScanResult> {
    public final ThemeScanner scanner;

    public ThemeScanAllTask(ThemeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final CombinedScanResult doInBackground(Void... args) {
        final ThemeScanner.ScanResult apkResult = ThemeScanner.scanApk(scanner, this);
        // The custom and pack scans can be skipped by the scanner's flags; a skipped scan leaves
        // its slot null, which onPostExecute then ignores.
        final ThemeScanner.ScanResult customResult =
                ThemeScanner.isCustomScanSkipped(scanner)
                        ? null
                        : ThemeScanner.scanCustom(scanner, this);
        final ThemeScanner.ScanResult packResult =
                ThemeScanner.isPackScanSkipped(scanner)
                        ? null
                        : ThemeScanner.scanPack(scanner, this);
        final CombinedScanResult combined = new CombinedScanResult();
        combined.apkResult = apkResult;
        combined.customResult = customResult;
        combined.packResult = packResult;
        return combined;
    }

    @Override
    public final void onPostExecute(CombinedScanResult combined) {
        // A cancelled task or a missing result changes no theme list and notifies no one.
        if (isCancelled() || combined == null) {
            return;
        }
        final ThemeManager themeManager = ThemeManager.getInstance();
        if (combined.apkResult != null && !combined.apkResult.isError) {
            LogUtils.e("ThemeScanner", "Theme log: apk result data size: "
                    + combined.apkResult.data.size());
            themeManager.setApkThemes(combined.apkResult.data);
        }
        if (combined.customResult != null && !combined.customResult.isError) {
            themeManager.setCustomThemes(combined.customResult.data);
            ThemeScanner.onCustomThemesApplied(scanner);
        }
        if (combined.packResult != null && !combined.packResult.isError) {
            themeManager.setPackThemes(combined.packResult.data);
            ThemeScanner.onPackThemesApplied(scanner);
        }
        // The listener is only called if the reference still yields one; otherwise null is passed
        // to notifyThemeChangeListener.
        ThemeScanner.OnThemeScanListener listener = null;
        if (ThemeScanner.allListenerRef(scanner) != null
                && ThemeScanner.allListenerRef(scanner).get() != null) {
            listener = ThemeScanner.allListenerRef(scanner).get();
            listener.onThemeScanFinish();
        }
        scanner.notifyThemeChangeListener(listener);
    }
}
