/*
 * Resolves keyboard theme assets (drawables, bitmaps, colors, font, video URI and the flat-layout
 * flag) for one theme package name. Most lookups first ask ThemeManager for a PackTheme, then for
 * an InstalledApkTheme, and only when neither exists fall back to the context's own package
 * resources or to plugin default colors. Key backgrounds, key labels, gravity, parallax, LED and
 * penetrate settings come from the KeyboardConfig obtained for the same package, which is handed
 * this instance so it can load drawables through it. Suggestion icons, the typeface and the flat
 * flag are cached in fields after the first successful lookup, so later theme changes are not seen
 * by the same instance.
 */
package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Drawable.ConstantState;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.common.util.MemoryUtilsKt;
import com.kika.parallax.image.feature.parallax.model.Layer;
import com.kika.parallax.image.feature.parallax.model.Mask;
import com.kika.parallax.image.feature.parallax.model.ParallaxImage;
import com.kika.parallax.image.feature.parallax.model.Power;
import com.kika.parallax.image.feature.parallax.model.Resolution;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.keyboardtheme.installedapk.InstalledApkTheme;
import com.bralerix.keyboardtheme.pack.PackTheme;
import com.bralerix.plugin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KeyboardTheme {

    /**
     * Key for every ThemeManager lookup; the bare-resource fallbacks instead use the context's own
     * package name.
     */
    private String mPackageName;
    private Context mApkContext;
    /**
     * Filled all-or-nothing by hasAllSuggestionIcons, so a non-empty map always holds all five
     * suggestion entries.
     */
    private HashMap<String, Drawable> mSuggestionDrawables;
    private KeyboardConfig mKeyboardConfig;
    /**
     * Null means not yet loaded or the last load failed; a failed load is retried on the next
     * call.
     */
    private Typeface mTypeface;
    private int mFlat;

    public KeyboardTheme(Context context, String packageName) {
        mPackageName = "";
        // -1 marks isFlat as not yet resolved; afterwards it holds the resolved integer, and only
        // 1 counts as flat.
        mFlat = -1;

        mApkContext = context;
        mSuggestionDrawables = new HashMap<>();
        mKeyboardConfig = KeyboardConfig.getInstance(mApkContext, packageName);
        mPackageName = packageName;
    }

    /**
     * Source order matches getResourcesFromApk, but the last fallback decodes a downsampled Bitmap
     * rather than returning a Drawable; any exception is logged and yields null.
     */
    private Bitmap getBitmapFromApk(String name) {
        if (mApkContext == null || name == null) {
            return null;
        }
        try {
            PackTheme packTheme = ThemeManager.getInstance().getPackTheme(mPackageName);
            if (packTheme != null) {
                return packTheme.getBitmapFromPack(name);
            }
            InstalledApkTheme apkTheme = ThemeManager.getInstance().getInstalledApkTheme(mPackageName);
            if (apkTheme != null) {
                return apkTheme.getAPKTheme().getBitmapFromApk(name);
            }
            PackageManager pm = mApkContext.getPackageManager();
            Resources res = pm.getResourcesForApplication(mApkContext.getPackageName());
            // The name is qualified with the context's package, so callers pass a bare drawable
            // name; getIdentifier returns 0 when no such resource exists.
            int id = res.getIdentifier(mApkContext.getPackageName() + ":drawable/" + name, null, null);
            if (id == 0) {
                return null;
            }
            long freeMem = MemoryUtilsKt.availableMemory(mApkContext);
            // Zero free memory gives up instead of decoding, which also keeps the division below
            // from dividing by zero.
            if (freeMem == 0) {
                return null;
            }
            // Less free memory means a larger sample size, i.e. a smaller decoded bitmap.
            long sampleSize = 1000000000L / freeMem + 2L;
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // Worked example: freeMem 500000000 gives 1000000000/500000000 + 2 = 4, decoding at a
            // quarter of each dimension; any freeMem above 1000000000 gives 0 + 2 = 2, so the
            // sample size is never below 2.
            opt.inSampleSize = (int) sampleSize;
            Bitmap bitmap = BitmapFactory.decodeResource(res, id, opt);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Once the cache is non-empty it answers true without reloading; otherwise the four icons are
     * loaded and cached only if none is null, so a theme missing one icon gets no suggestion icons
     * and pays the lookups again on each call.
     */
    private boolean hasAllSuggestionIcons() {
        if (mSuggestionDrawables.size() > 0) {
            return true;
        }
        Drawable menuBtn = getResourcesFromApk(ApkThemeCompat.getResourceName("suggestionMenuButton"));
        Drawable themeIcon = getResourcesFromApk(ApkThemeCompat.getResourceName("suggestionMenuTheme"));
        Drawable voice = getResourcesFromApk(ApkThemeCompat.getResourceName("suggestionVoiceButton"));
        Drawable sticker = getResourcesFromApk(ApkThemeCompat.getResourceName("suggestionStickerButton"));
        if (menuBtn == null || themeIcon == null || voice == null || sticker == null) {
            return false;
        }
        mSuggestionDrawables.put("suggestionMenuButton", menuBtn);
        mSuggestionDrawables.put("suggestionMenuTheme", themeIcon);
        mSuggestionDrawables.put("suggestionVoiceButton", voice);
        mSuggestionDrawables.put("suggestionStickerButton", sticker);
        // The back entry reuses the menu button drawable; the theme has no separate resource for
        // it.
        mSuggestionDrawables.put("suggestionMainMenuBack", menuBtn);
        return true;
    }

    public ColorStateList getColorStateList(String name) {
        PackTheme packTheme = ThemeManager.getInstance().getPackTheme(mPackageName);
        if (packTheme != null) {
            return packTheme.getThemeColorStateList(name);
        }
        InstalledApkTheme apkTheme = ThemeManager.getInstance().getInstalledApkTheme(mPackageName);
        if (apkTheme != null) {
            return apkTheme.getThemeColorStateList(name);
        }
        // Without a pack or installed theme every name gets the same plugin default key text
        // color.
        return ContextCompat.getColorStateList(mApkContext, R.color.key_text_color);
    }

    public Drawable getGravityKeyboardDrawable(String name) {
        // Passes this so the config can load the icon through this theme's resource lookup.
        return mKeyboardConfig.getGravityKeyboardIcon(name, this);
    }

    public List<KeyboardConfig.GravityIcon> getGravityKeyboardIcons() {
        return mKeyboardConfig.getGravityKeyboardIcons();
    }

    /**
     * Pack and installed themes decide the background from the key themselves; only the config
     * fallback goes through the constant-state copy below.
     */
    public Drawable getKeyBackground(Keyboard.Key key, Drawable defaultDrawable) {
        PackTheme packTheme = ThemeManager.getInstance().getPackTheme(mPackageName);
        if (packTheme != null) {
            return packTheme.getKeyBackground(key, defaultDrawable);
        }
        InstalledApkTheme apkTheme = ThemeManager.getInstance().getInstalledApkTheme(mPackageName);
        if (apkTheme != null) {
            return apkTheme.getKeyBackground(key, defaultDrawable);
        }
        Drawable bg = mKeyboardConfig.getKeyBackground(key, this, defaultDrawable);
        if (bg instanceof StateListDrawable) {
            ConstantState constantState = bg.getConstantState();
            if (constantState != null) {
                // newDrawable gives each caller its own instance, so one key's pressed state is
                // not shown on other keys sharing the same background.
                return constantState.newDrawable();
            }
        }
        return bg;
    }

    public Drawable getKeyLabel(Keyboard.Key key) {
        return mKeyboardConfig.getKeyLabel(key, this);
    }

    public Uri getKeyboardBackgroundVideo(String name) {
        int id = 0;
        try {
            PackageManager pm = mApkContext.getPackageManager();
            Resources res = pm.getResourcesForApplication(mApkContext.getPackageName());
            id = res.getIdentifier(mApkContext.getPackageName() + ":raw/" + name, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id > 0 ? Uri.parse("android.resource://" + mApkContext.getPackageName() + "/" + id) : null;
    }

    public Drawable getKeyboardKeyFeedback() {
        // Uses a fixed resource name rather than mapping through ApkThemeCompat.
        return getResourcesFromApk("keyboard_key_feedback_background");
    }

    @Nullable
    public ParallaxImage getParallaxImage() {
        // Any missing piece (no parallax support, empty background color, no layer list, or any
        // layer or mask bitmap that fails to load) makes the whole result null rather than a
        // partial image.
        if (!isSupportParallaxKeyboard()) {
            return null;
        }
        String backgroundColor = mKeyboardConfig.getParallaxBackgroundColor();
        List<KeyboardConfig.Layer> layers = mKeyboardConfig.getParallaxLayers();
        if (!TextUtils.isEmpty(backgroundColor) && layers != null) {
            List<Layer> newLayers = new ArrayList<>();
            for (KeyboardConfig.Layer layer : layers) {
                String layerName = layer.name;
                Bitmap bitmap = getBitmapFromApk(layerName);
                if (bitmap == null) {
                    return null;
                }
                KeyboardConfig.Power layerPower = layer.power;
                KeyboardConfig.Mask keyMask = layer.mask;
                if (keyMask == null) {
                    // A layer without a mask gets a null Mask; Power values are copied from the
                    // config model into the parallax model.
                    newLayers.add(new Layer(layer.index, bitmap, new Power(layerPower.x, layerPower.y), null));
                } else {
                    String maskName = keyMask.name;
                    Bitmap maskBitmap = getBitmapFromApk(maskName);
                    if (maskBitmap == null) {
                        return null;
                    }
                    newLayers.add(new Layer(layer.index, bitmap, new Power(layerPower.x, layerPower.y),
                            new Mask(maskBitmap, new Power(keyMask.power.x, keyMask.power.y))));
                }
            }
            // The image resolution is taken from the first layer's decoded bitmap, so the
            // downsampling in getBitmapFromApk also shrinks the reported resolution.
            Bitmap firstBitmap = newLayers.get(0).getBitmap();
            Resolution resolution = new Resolution(firstBitmap.getWidth(), firstBitmap.getHeight());
            return new ParallaxImage(resolution, backgroundColor, newLayers);
        }
        return null;
    }

    /**
     * Returns null when the context or name is null, when the drawable is absent, or when any
     * lookup throws.
     */
    public Drawable getResourcesFromApk(String name) {
        if (mApkContext == null || name == null) {
            return null;
        }
        try {
            PackTheme packTheme = ThemeManager.getInstance().getPackTheme(mPackageName);
            if (packTheme != null) {
                return packTheme.getDrawableFromPack(name);
            }
            InstalledApkTheme apkTheme = ThemeManager.getInstance().getInstalledApkTheme(mPackageName);
            if (apkTheme != null) {
                return apkTheme.getDrawable(name);
            }
            PackageManager pm = mApkContext.getPackageManager();
            Resources res = pm.getResourcesForApplication(mApkContext.getPackageName());
            int id = res.getIdentifier(mApkContext.getPackageName() + ":drawable/" + name, null, null);
            if (id != 0) {
                return res.getDrawable(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getThemeColor(String name) {
        PackTheme packTheme = ThemeManager.getInstance().getPackTheme(mPackageName);
        if (packTheme != null) {
            // Pack and installed themes receive 0 as the default for an unknown name; only the
            // final fallback uses a plugin color, the same for every name.
            return packTheme.getThemeColor(name, 0);
        }
        InstalledApkTheme apkTheme = ThemeManager.getInstance().getInstalledApkTheme(mPackageName);
        if (apkTheme != null) {
            return apkTheme.getThemeColor(name, 0);
        }
        return ContextCompat.getColor(mApkContext, R.color.spacebar_text_color);
    }

    public Drawable getThemeDrawable(String name) {
        // Names unknown to ApkThemeCompat always give null, before any resource lookup.
        if (!ApkThemeCompat.containsKey(name)) {
            return null;
        }
        switch (name) {
            case "keyPreviewBG":
                return getKeyboardKeyFeedback();
            case "suggestionMenuButton":
            case "suggestionMenuTheme":
            case "suggestionVoiceButton":
            case "suggestionStickerButton":
            case "suggestionMainMenuBack":
                // All five suggestion keys depend on the complete icon set; if any of the four
                // source icons is missing, each returns null.
                if (hasAllSuggestionIcons()) {
                    return mSuggestionDrawables.get(name);
                }
                return null;
            case "suggestionMenuHide":
                return getResourcesFromApk(ApkThemeCompat.getResourceName(name));
            default:
                return getResourcesFromApk(ApkThemeCompat.getResourceName(name));
        }
    }

    /**
     * Reads fonts/font.ttf from the assets of the context, replaced by the pack theme's resources
     * and then by the installed theme's, so an installed theme wins when both exist. Failure
     * returns null without caching.
     */
    public Typeface getThemeFontType() {
        Typeface typeFace;
        if (mTypeface != null) {
            return mTypeface;
        }
        try {
            Resources resources = mApkContext.getResources();
            PackTheme packTheme = ThemeManager.getInstance().getPackTheme(mPackageName);
            if (packTheme != null) {
                resources = packTheme.getResources();
            }
            InstalledApkTheme apkTheme = ThemeManager.getInstance().getInstalledApkTheme(mPackageName);
            if (apkTheme != null) {
                resources = apkTheme.getAPKTheme().getResource();
            }
            AssetManager assets = resources.getAssets();
            typeFace = Typeface.createFromAsset(assets, "fonts/font.ttf");
            mTypeface = typeFace;
            return typeFace;
        } catch (Exception e) {
            return null;
        }
    }

    public Uri getThemeUri(String name) {
        if (!ApkThemeCompat.containsKey(name)) {
            return null;
        }
        // keyboardBackgroundVideo is the only key that can produce a URI; other known keys return
        // null.
        if ("keyboardBackgroundVideo".equals(name)) {
            PackTheme packTheme = ThemeManager.getInstance().getPackTheme(mPackageName);
            if (packTheme != null) {
                return packTheme.getKeyboardBackgroundVideo();
            }
            InstalledApkTheme apkTheme = ThemeManager.getInstance().getInstalledApkTheme(mPackageName);
            // The installed theme resolves the mapped resource name itself; without it the raw
            // resource is looked up in the context's package.
            return apkTheme != null ? apkTheme.getAPKTheme().getKeyboardBackgroundVideo(ApkThemeCompat.getResourceName(name)) : getKeyboardBackgroundVideo(ApkThemeCompat.getResourceName(name));
        }
        return null;
    }

    /**
     * Resolves once and caches the result; an exception also caches 0, so a failed read is never
     * retried.
     */
    public boolean isFlat() {
        if (mFlat != -1) {
            return mFlat == 1;
        }
        try {
            int resId;
            Resources resources = mApkContext.getResources();
            PackTheme packTheme = ThemeManager.getInstance().getPackTheme(mPackageName);
            // Only a pack theme replaces the resources here; an installed APK theme is not
            // consulted for this flag.
            if (packTheme != null) {
                resources = packTheme.getResources();
            }
            // The identifier is qualified with the context's package even when searching the pack
            // theme's resources.
            resId = resources.getIdentifier(mApkContext.getPackageName() + ":integer/isFlatLayout", null, null);

            if (resId != 0) {
                // Any stored integer other than 1, for example 2, makes isFlat return false.
                mFlat = resources.getInteger(resId);
            } else {
                mFlat = 0;
            }
        } catch (Exception e) {
            mFlat = 0;
        }

        return mFlat == 1;
    }

    public boolean isGravityAboveKeyboardButtons() {
        return mKeyboardConfig.isGravityAboveKeyboardButtons();
    }

    public boolean isGravityFullScreen() {
        return mKeyboardConfig.isGravityFullScreen();
    }

    public boolean isSupportGravityKeyboard() {
        return mKeyboardConfig.isSupportGravityKeyboard();
    }

    public boolean isSupportLedKeyboard() {
        return mKeyboardConfig.isSupportLedKeyboard();
    }

    public boolean isSupportParallaxKeyboard() {
        return mKeyboardConfig.isSupportParallaxKeyboard();
    }

    public boolean penetrateKeyBg() {
        // The penetrate flags and the support checks above are read directly from KeyboardConfig,
        // with no pack or installed-theme override.
        return mKeyboardConfig.penetrateKeyBg();
    }

    public boolean penetrateKeyHint() {
        return mKeyboardConfig.penetrateKeyHint();
    }

    public boolean penetrateKeyIcon() {
        return mKeyboardConfig.penetrateKeyIcon();
    }

    public boolean penetrateKeyLabel() {
        return mKeyboardConfig.penetrateKeyLabel();
    }

    // Function keys plus space (32) and enter (10).
    public static boolean isSpecialCode(int code) {
        // Any other code, including other negative values, returns false.
        return code == -1 || code == -5
                || code == -3
                || code == -11
                || code == 32
                || code == 10
                || code == -12;
    }
}
