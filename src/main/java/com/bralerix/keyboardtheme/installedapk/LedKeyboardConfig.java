/*
 * Public fields set by the reader. packageVersions is final and filled in place, and the four
 * penetrate flags start false until set.
 */
package com.bralerix.keyboardtheme.installedapk;

import java.util.HashMap;
import java.util.Map;

/** The LedKeyboard block of keyboard.conf: which key parts let the LED layer show through. */
public class LedKeyboardConfig {
    public final Map<String, Integer> packageVersions = new HashMap<>();
    public boolean penetrateKeyBg;
    public boolean penetrateKeyLabel;
    public boolean penetrateKeyHint;
    public boolean penetrateKeyIcon;
}
