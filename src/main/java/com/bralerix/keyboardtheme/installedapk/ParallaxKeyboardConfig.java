/*
 * A mutable holder. packageVersions and layers are final and filled in place, and layers keeps the
 * order in which they were added. backgroundColor is null until set.
 */
package com.bralerix.keyboardtheme.installedapk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The ParallaxKeyboard block of keyboard.conf: background color and the numbered layers. */
public class ParallaxKeyboardConfig {
    public final Map<String, Integer> packageVersions = new HashMap<>();
    public String backgroundColor;
    public final ArrayList<KeyboardConfig.Layer> layers = new ArrayList<>();
}
