/*
 * A lookup contract keyed by attribute name, except icons, which take an int id; the color and int
 * lookups also come in forms that take a default value.
 */
package com.bralerix.keyboardtheme;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/** Answers theme attribute values by name (colors, drawables, icons, ints, strings, uris). */
public interface AttrValueGetter {
    int getThemeColor(String attr, int defValue);

    int getThemeColor(String attr);

    ColorStateList getThemeColorStateList(String attr);

    Drawable getThemeDrawable(String attr);

    Drawable getThemeIcon(int id);

    int getThemeInt(String attr, int defValue);

    String getThemeString(String attr);

    Uri getThemeUri(String attr);
}
