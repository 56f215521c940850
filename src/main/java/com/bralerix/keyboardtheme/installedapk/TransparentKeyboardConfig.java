/*
 * packageVersions is final and filled in place; transparentCamera starts false until the reader
 * sets it.
 */
package com.bralerix.keyboardtheme.installedapk;

import java.util.HashMap;
import java.util.Map;

/** The TransparentKeyboard block of keyboard.conf. */
public class TransparentKeyboardConfig {
    public final Map<String, Integer> packageVersions = new HashMap<>();
    public boolean transparentCamera;
}
