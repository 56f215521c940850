/*
 * A mutable holder whose defaults change nothing: no offset or rotation, unit scale, alpha 255 and
 * a pivot of 0.5 on each axis.
 */
package com.bralerix.keyboardtheme.installedapk;

/** The animated values of one key drawn on the canvas. */
public class AnimatorValues {
    public float translationX;
    public float translationY;
    public float pivotX = 0.5f;
    public float pivotY = 0.5f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float rotation;
    public int alpha = 255;
}
