/*
 * setTheme reads the current theme once. A null theme, a null name, or a name the theme lacks
 * sends the image to the given resource id.
 */
package com.bralerix.inputmethod.keyboard.ui.view.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;

/** An image button drawn from the keyboard theme: image and background by name, the resource when the theme has none. */
public class ThemeButton extends ImageView {
    public ThemeButton(Context context) {
        super(context);
    }

    public void setTheme(String imageName, String backgroundName, int imageId) {
        KeyboardTheme theme = ThemeManager.getInstance().getCurrentTheme();
        Drawable image = theme == null || imageName == null ? null : theme.getThemeDrawable(imageName);
        if (image != null) {
            setImageDrawable(image);
        } else {
            setImageResource(imageId);
        }
        // The background has no resource fallback, so a miss leaves whatever background the view
        // already had.
        Drawable background = theme == null || backgroundName == null ? null : theme.getThemeDrawable(backgroundName);
        if (background != null) {
            setBackground(background);
        }
    }
}
