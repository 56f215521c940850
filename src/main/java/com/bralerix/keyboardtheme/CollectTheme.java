/*
 * A single-method interface that exposes a theme's preview as a string.
 */
package com.bralerix.keyboardtheme;

/** A theme collected from the store (type 7): its preview is the address of the store's picture. */
public interface CollectTheme {
    String getPreview();
}
