/*
 * Maps between the three built-in theme names, their style resources, their preview drawables and
 * their style levels. Each converter switches over the same three styles and throws
 * IllegalArgumentException for any other value, so InnerTheme fails at construction when given an
 * unknown style.
 */
package com.bralerix.keyboardtheme.inner;

import android.annotation.SuppressLint;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.StyleRes;

import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.plugin.R;

/**
 * inner theme compat class
 */
@SuppressLint("ResourceType")
public class InnerThemeCompat {
    /**
     * The names that convertNameToThemeResId accepts, in the same spelling; "Default" stands for
     * the GRAPHITE style.
     */
    public static final String[] INNER_THEMES = {"Default", "TestPos", "Wind"};

    @StyleRes
    @InnerThemeResIds
    public static final int DEFAULT_THEME_RES = R.style.KeyboardTheme_GRAPHITE;

    /**
     * A lint-only constraint marking int parameters and return values that must be one of these
     * three styles; it does not check values at runtime.
     */
    @IntDef({R.style.KeyboardTheme_GRAPHITE, R.style.KeyboardTheme_TESTPOS, R.style.KeyboardTheme_WIND})
    public @interface InnerThemeResIds {
    }

    /**
     * Inverse of convertThemeResIdToName. A switch on a String compares with equals, so a null
     * name throws NullPointerException, and any unlisted name throws IllegalArgumentException.
     */
    @StyleRes
    public static @InnerThemeResIds
    int convertNameToThemeResId(String name) {
        @InnerThemeResIds
        int themeResId;
        switch (name) {
            case "Default":
                themeResId = R.style.KeyboardTheme_GRAPHITE;
                break;
            case "TestPos":
                themeResId = R.style.KeyboardTheme_TESTPOS;
                break;
            case "Wind":
                themeResId = R.style.KeyboardTheme_WIND;
                break;
            default:
                throw new IllegalArgumentException("wrong inner theme name");
        }
        return themeResId;
    }

    /**
     * Returns the name InnerTheme uses for both its display name and its internal name, so each
     * style maps to exactly one of INNER_THEMES.
     */
    public static String convertThemeResIdToName(@InnerThemeResIds int styleId) {
        String name;
        switch (styleId) {
            case R.style.KeyboardTheme_GRAPHITE:
                name = "Default";
                break;
            case R.style.KeyboardTheme_TESTPOS:
                name = "TestPos";
                break;
            case R.style.KeyboardTheme_WIND:
                name = "Wind";
                break;
            default:
                throw new IllegalArgumentException("wrong inner theme style res id");
        }
        return name;
    }

    /**
     * Returns the preview drawable for each style, which InnerTheme.createPreviewDrawable loads
     * through its themed resources.
     */
    @DrawableRes
    public static int convertThemeResIdToPreviewId(@InnerThemeResIds int styleId) {
        int resId;
        switch (styleId) {
            case R.style.KeyboardTheme_GRAPHITE:
                resId = R.drawable.keyboard_preview_graphite;
                break;
            case R.style.KeyboardTheme_TESTPOS:
                resId = R.drawable.keyboard_preview_testpos;
                break;
            case R.style.KeyboardTheme_WIND:
                resId = R.drawable.keyboard_preview_wind;
                break;
            default:
                throw new IllegalArgumentException("wrong inner theme style res id");
        }
        return resId;
    }


    /**
     * The default style is level 2 and both other themes are level 1, matching the themeType given
     * in InnerTheme's annotation.
     */
    public static @KeyboardTheme.KeyboardThemeStyleLevel int getThemeType(@InnerThemeResIds int styleId) {
        int themeType;
        switch (styleId) {
            case R.style.KeyboardTheme_GRAPHITE:
                themeType = 2;
                break;
            case R.style.KeyboardTheme_TESTPOS:
            case R.style.KeyboardTheme_WIND:
                themeType = 1;
                break;
            default:
                throw new IllegalArgumentException("wrong inner theme style res id");
        }
        return themeType;
    }

}
