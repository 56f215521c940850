/*
 * Wraps one theme APK's Context and Resources to fetch drawables, bitmaps, colors, color lists,
 * strings, raw video uris and bool flags by resource name. Most lookups go through
 * getResIdFromApk, so they share its suffix-then-plain search and return null or the given default
 * when nothing is found. The two methods that take an explicit Context search plain names only.
 */
package com.bralerix.keyboardtheme.installedapk;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.bralerix.keyboardtheme.inner.InnerAttrValueLoader;

/**
 * Reads the resources of an installed theme APK by name. A theme of a multi-theme APK has a suffix
 * that is appended to each resource name; names without the suffixed form fall back to the plain one.
 */
public class APKTheme {
    private final Context mApkContext;
    private final Resources mResources;
    private final String mPackageName;
    /**
     * Can be changed after construction; a null or empty suffix means only plain names are
     * searched.
     */
    private String mAppSuffix;

    public APKTheme(Context apkContext, String suffix) {
        mApkContext = apkContext;
        mResources = apkContext.getResources();
        mPackageName = apkContext.getPackageName();
        mAppSuffix = suffix;
    }

    public String getAppSuffix() {
        return mAppSuffix;
    }

    public void setAppSuffix(String suffix) {
        mAppSuffix = suffix;
    }

    /** The id of name in the APK (suffixed form first), or 0. */
    public int getResIdFromApk(String type, String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        int id = 0;
        // For example, the name key_background with the suffix _2 tries key_background_2 first
        // and, when getIdentifier returns 0 for it, falls back to key_background.
        if (!TextUtils.isEmpty(mAppSuffix)) {
            id = mResources.getIdentifier(name + mAppSuffix, type, mPackageName);
        }
        if (id == 0) {
            id = mResources.getIdentifier(name, type, mPackageName);
        }
        return id;
    }

    public Drawable getResourcesFromApk(String name) {
        int id = getResIdFromApk("drawable", name);
        if (id == 0) {
            return null;
        }
        try {
            // A null Resources.Theme loads the drawable without theme attributes; any load failure
            // becomes null, just like a missing name.
            return mResources.getDrawable(id, null);
        } catch (Exception e) {
            return null;
        }
    }

    public Bitmap getBitmapFromApk(String name) {
        int id = getResIdFromApk("drawable", name);
        // decodeResource itself yields null when the resource cannot be decoded as a bitmap.
        return id == 0 ? null : BitmapFactory.decodeResource(mResources, id);
    }

    public int getDrawableIDFromApkContext(Context apkContext, String name) {
        // Uses the passed context and no suffix, so a missing name gives 0 with no fallback.
        return apkContext.getResources().getIdentifier(name, "drawable", apkContext.getPackageName());
    }

    public String getStringFromApk(Context apkContext, String name) {
        int id = apkContext.getResources().getIdentifier(name, "string", apkContext.getPackageName());
        // Returns null rather than throwing when the string is absent.
        return id == 0 ? null : apkContext.getResources().getString(id);
    }

    public int getColor(String name, int defaultColor) {
        int id = getResIdFromApk("color", name);
        if (id == 0) {
            return defaultColor;
        }
        try {
            // Lookup or type errors fall back to defaultColor, the same as a missing name.
            return mResources.getColor(id, null);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    public ColorStateList getColorStateList(String name) {
        int id = getResIdFromApk("color", name);
        if (id == 0) {
            return null;
        }
        try {
            return mResources.getColorStateList(id, null);
        } catch (Exception e) {
            return null;
        }
    }

    public Uri getKeyboardBackgroundVideo(String name) {
        int id = getResIdFromApk("raw", name);
        return id == 0 ? null : Uri.parse("android.resource://" + mPackageName + "/" + id);
    }

    public Drawable getKeyboardKeyFeedback() {
        return getResourcesFromApk("keyboard_key_feedback");
    }

    /** The icon of the keyboard's icon index, by its attribute name (e.g. shift_key). */
    public Drawable getIcon(int iconId) {
        return getResourcesFromApk(InnerAttrValueLoader.convertIconIndexToAttr(iconId));
    }

    /** Icons of a theme made for one app carry a "specific_" prefix. */
    public Drawable getSpecificAppIcon(int iconId) {
        // The suffix is still appended after the whole prefixed name, giving specific_ + attr +
        // suffix.
        return getResourcesFromApk("specific_" + InnerAttrValueLoader.convertIconIndexToAttr(iconId));
    }

    public Drawable getSearchIcon() {
        return getResourcesFromApk("search_key");
    }

    /** 1 when the APK declares a flat layout (bool resource flat_layout_theme), else 0. */
    public int isFlatLayoutTheme() {
        int id = getResIdFromApk("bool", "flat_layout_theme");
        // Returns an int rather than a boolean; a missing resource gives 0, just like a false one.
        return id != 0 && mResources.getBoolean(id) ? 1 : 0;
    }
}
