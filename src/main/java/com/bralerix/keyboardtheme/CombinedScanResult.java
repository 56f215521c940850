/*
 * Groups three mutable ThemeScanner.ScanResult fields, named apk, custom and pack, in one holder.
 */
package com.bralerix.keyboardtheme;

public final class CombinedScanResult {

    public ThemeScanner.ScanResult apkResult;
    public ThemeScanner.ScanResult customResult;
    public ThemeScanner.ScanResult packResult;

    public CombinedScanResult() {
    }

}
