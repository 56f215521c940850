/*
 * Holds the parsed values as public fields. The two collections are final, so they are filled in
 * place rather than replaced, and both flags start false.
 */
package com.bralerix.keyboardtheme.installedapk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The GravityKeyboard block of keyboard.conf. */
public class GravityKeyboardConfig {
    public final Map<String, Integer> packageVersions = new HashMap<>();
    public final List<KeyboardConfig.GravityIcon> icons = new ArrayList<>();
    public boolean aboveKeyboardButtons;
    public boolean fullScreen;
}
