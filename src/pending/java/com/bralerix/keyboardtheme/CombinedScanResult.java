package com.bralerix.keyboardtheme;

/**
 * Holds up to three scan results. The constructor sets none, so each field stays null until
 * assigned.
 */
public final class CombinedScanResult {

    public ThemeScanner.ScanResult firstResult;
    public ThemeScanner.ScanResult secondResult;
    public ThemeScanner.ScanResult thirdResult;

    public CombinedScanResult() {
    }

}
