/*
 * Enum of the key groups that can have their own press sound: normal keys, delete, enter and
 * space.
 */
package com.bralerix.sound;

/** Which sound a key press plays. */
public enum KeySoundType {
    Key_Normal, Key_Del, Key_Enter, Key_Space
}
