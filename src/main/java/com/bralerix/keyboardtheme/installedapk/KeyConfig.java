/*
 * A plain holder of public, mutable strings. Every field starts null until something sets it.
 */
package com.bralerix.keyboardtheme.installedapk;

/** One key's entry of keyboard.conf: the resource names of its label, background, sound and animations. */
public class KeyConfig {
    public String label;
    public String background;
    public String sound;
    public String animation;
    public String popupAnimation;
    public String clickAnimation;
}
