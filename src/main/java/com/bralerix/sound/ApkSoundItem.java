/*
 * A SoundItem for an installed sound APK, built from its package name and the type value 3.
 */
package com.bralerix.sound;

/** The key sounds of an installed sound APK, named by its package. */
public class ApkSoundItem extends SoundItem {
    public ApkSoundItem(String packageName) {
        super(packageName, 3);
    }
}
