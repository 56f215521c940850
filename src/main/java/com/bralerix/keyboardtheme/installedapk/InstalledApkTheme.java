/*
 * Presents a keyboard theme packaged in a separately installed APK through the KeyboardTheme
 * interface, resolving each request against the APK and falling back to an inherited default
 * theme. APKTheme loads drawables, colors, strings, bitmaps and URIs from the APK's context, while
 * KeyboardConfig answers the per-key animation, sound, gravity, parallax and see-through settings.
 * Style keys unknown to ApkThemeCompat go straight to mDefaultTheme, and many known keys also fall
 * back there when the APK lacks the resource. Once an app suffix is set on the APKTheme,
 * isSpecificAppTheme turns true and most gravity, parallax, see-through and per-key overrides are
 * switched off. Instances order themselves newest-installed first.
 */
package com.bralerix.keyboardtheme.installedapk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.kika.parallax.image.feature.parallax.model.Layer;
import com.kika.parallax.image.feature.parallax.model.Mask;
import com.kika.parallax.image.feature.parallax.model.ParallaxImage;
import com.kika.parallax.image.feature.parallax.model.Power;
import com.kika.parallax.image.feature.parallax.model.Resolution;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.keyboardtheme.inner.InnerTheme;
import com.bralerix.plugin.R;
import com.bralerix.plugin.keyboard.Keyboard;
import com.bralerix.utils.app.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class InstalledApkTheme extends KeyboardTheme implements Comparable<InstalledApkTheme> {
    /**
     * Cache for icons built or chosen in getThemeIcon, keyed by icon id. Only Drawables are
     * stored, so the cast on read holds. Only ids 6, 22 and 18 to 21 are ever put here.
     */
    private final HashMap<Integer, Object> mSpecialValues;
    /**
     * All-or-nothing cache filled by hasAllSuggestionIcons: it is either empty or holds all five
     * suggestion-bar entries.
     */
    private final HashMap<String, Drawable> mSuggestionDrawables;
    private final Context mApkContext;
    private final String mPackageName;
    private final APKTheme mAPKTheme;
    /**
     * First-install time in milliseconds from parseInstallTime: at least 1000 when the package was
     * found, 0 when it was not.
     */
    private final long mInstallTime;
    private final KeyboardConfig mKeyboardConfig;
    private final String mThemeName;
    /**
     * Appended to the package name in createName and handed to APKTheme; it is only assigned in
     * the constructor.
     */
    private String mSuffix;

    /**
     * Uses an empty suffix and a null theme name, so createName yields the bare package name.
     */
    public InstalledApkTheme(Context apkContext) {
        this(apkContext, "", null);
    }

    public InstalledApkTheme(Context apkContext, String themeSuffix, String themeName) {
        super(apkContext);
        mSuffix = themeSuffix;
        mThemeName = themeName;
        mApkContext = apkContext;
        // mPackageName must be set before parseInstallTime runs, since that method looks up the
        // package by this name; moving this line later would pass null to getPackageInfo.
        mPackageName = apkContext.getPackageName();
        mInstallTime = parseInstallTime();
        mAPKTheme = new APKTheme(apkContext, mSuffix);
        mSpecialValues = new HashMap<>();
        mSuggestionDrawables = new HashMap<>();
        mKeyboardConfig = new KeyboardConfig(apkContext);
    }

    /**
     * Fetches the four suggestion-bar drawables from the APK and caches them only when every one
     * exists. A non-empty cache short-circuits to true without any reload. When any drawable is
     * missing it returns false and leaves the cache empty, so every later call repeats the four
     * lookups.
     */
    private boolean hasAllSuggestionIcons() {
        if (mSuggestionDrawables.size() > 0) {
            return true;
        }
        Drawable button_bg = mAPKTheme.getResourcesFromApk(
                ApkThemeCompat.getResourceName("suggestionMenuButton"));
        Drawable icon_theme = mAPKTheme.getResourcesFromApk(
                ApkThemeCompat.getResourceName("suggestionMenuTheme"));
        Drawable icon_voice = mAPKTheme.getResourcesFromApk(
                ApkThemeCompat.getResourceName("suggestionVoiceButton"));
        Drawable icon_sticker = mAPKTheme.getResourcesFromApk(
                ApkThemeCompat.getResourceName("suggestionStickerButton"));
        if (button_bg == null || icon_theme == null || icon_voice == null) {
            return false;
        }
        if (icon_sticker == null) {
            return false;
        }
        mSuggestionDrawables.put("suggestionMenuButton", button_bg);
        mSuggestionDrawables.put("suggestionMenuTheme", icon_theme);
        mSuggestionDrawables.put("suggestionVoiceButton", icon_voice);
        mSuggestionDrawables.put("suggestionStickerButton", icon_sticker);
        // The main-menu back entry has no resource of its own; it shares the same menu-button
        // background drawable instance.
        mSuggestionDrawables.put("suggestionMainMenuBack", button_bg);
        return true;
    }

    /**
     * Reads firstInstallTime for this package and raises anything below 1000 to 1000, e.g. 0
     * becomes 1000. If the package cannot be found the result stays 0. Every found theme therefore
     * sorts ahead of an unfound one in compareTo.
     */
    private long parseInstallTime() {
        long firstInstallTime = 0;
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mPackageName, 0);
            firstInstallTime = packageInfo.firstInstallTime;
            if (firstInstallTime < 1000) {
                firstInstallTime = 1000;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return firstInstallTime;
    }

    @Override
    public int initType() {
        return 2;
    }

    @NonNull
    @Override
    @SuppressLint("WrongConstant")
    public InnerTheme createDefaultTheme() {
        return ThemeManager.getInstance().getBasicTheme(R.style.KeyboardTheme_WIND);
    }

    @Override
    public String createName() {
        // For example, package "pkg" with suffix "_dark" gives "pkg_dark", so several themes from
        // one APK get distinct names.
        return mPackageName + mSuffix;
    }

    @Override
    public String createDisplayName() {
        // The display name is the APK's own "app_name" string resource.
        return mAPKTheme.getStringFromApk(mApkContext, "app_name");
    }

    @Override
    public Drawable createPreviewDrawable() {
        // Any failure while resolving or loading "keyboard_preview" yields a null preview rather
        // than an exception.
        try {
            int themeResId = mAPKTheme.getDrawableIDFromApkContext(mApkContext,
                    "keyboard_preview");
            return mApkContext.getResources().getDrawable(themeResId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int defineStyleLevel() {
        // A flat-layout flag of exactly 1 maps to style level 2; any other value maps to 1.
        int styleLevel = mAPKTheme.isFlatLayoutTheme() == 1 ? 2 : 1;
        return styleLevel;
    }

    @Override
    public void freeResource() {
        // Releases only the fallback theme's resources.
        mDefaultTheme.freeResource();
    }

    public APKTheme getAPKTheme() {
        return mAPKTheme;
    }

    @Override
    public int getAlpha(Key key) {
        return mKeyboardConfig.getAlpha(key);
    }

    @Override
    public long getAnimationTimeout() {
        return mKeyboardConfig.getAnimationTimeout();
    }

    @Override
    public Set<Key> getAnimatorKeys() {
        return mKeyboardConfig.getAnimatorKeys();
    }

    @Nullable
    public String getAppSuffix() {
        return mAPKTheme.getAppSuffix();
    }

    @Override
    public boolean hasClickAnimation() {
        return false;
    }

    @Override
    public long getClickAnimationTimeout() {
        return mKeyboardConfig.getClickAnimationTimeout();
    }

    @Override
    public Drawable getDrawable(String name) {
        return mAPKTheme.getResourcesFromApk(name);
    }

    @Override
    public Drawable getGravityKeyboardDrawable(String name) {
        // App-specific themes offer no gravity icons: null here, an empty list in
        // getGravityKeyboardIcons.
        if (isSpecificAppTheme()) {
            return null;
        }
        return mKeyboardConfig.getGravityKeyboardIcon(name, this);
    }

    @Override
    public List<KeyboardConfig.GravityIcon> getGravityKeyboardIcons() {
        if (isSpecificAppTheme()) {
            return new ArrayList<>();
        }
        return mKeyboardConfig.getGravityKeyboardIcons();
    }

    public long getInstallTime() {
        return mInstallTime;
    }

    @Override
    public Drawable getKeyBackground(Key key, Drawable defaultDrawable) {
        // App-specific themes keep the caller's drawable unchanged instead of consulting
        // KeyboardConfig.
        if (isSpecificAppTheme()) {
            return defaultDrawable;
        }
        return mKeyboardConfig.getKeyBackground(key, mAPKTheme, defaultDrawable);
    }

    @Override
    public Drawable getKeyLabel(Key key) {
        if (isSpecificAppTheme()) {
            return null;
        }
        return mKeyboardConfig.getKeyLabel(key, mAPKTheme);
    }

    @Override
    public int getKeySound(Key key, SoundPool soundPool) {
        return mKeyboardConfig.getKeySound(key, soundPool, mAPKTheme, mApkContext);
    }

    public String getPackageName() {
        return mPackageName;
    }

    @Nullable
    @Override
    public ParallaxImage getParallaxImage() {
        // Builds the image all-or-nothing. It returns null when parallax is unsupported, when the
        // background color is empty, when there are no layers, or when any layer or mask bitmap is
        // missing from the APK.
        if (!isSupportParallaxKeyboard()) {
            return null;
        }
        String backgroundColor = mKeyboardConfig.getParallaxBackgroundColor();
        List<KeyboardConfig.Layer> layers = mKeyboardConfig.getParallaxLayers();
        if (TextUtils.isEmpty(backgroundColor) || layers == null || layers.isEmpty()) {
            return null;
        }
        ArrayList<Layer> parsedLayers = new ArrayList<>();
        for (KeyboardConfig.Layer layer : layers) {
            Bitmap bitmap = mAPKTheme.getBitmapFromApk(layer.name);
            if (bitmap == null) {
                return null;
            }
            KeyboardConfig.Power power = layer.power;
            KeyboardConfig.Mask mask = layer.mask;
            // A layer without a mask keeps its own power values and gets a null Mask.
            if (mask == null) {
                Layer parsedLayer = new Layer(layer.index, bitmap, new Power(power.x, power.y),
                        null);
                parsedLayers.add(parsedLayer);
                continue;
            }
            Bitmap maskBitmap = mAPKTheme.getBitmapFromApk(mask.name);
            if (maskBitmap == null) {
                return null;
            }
            // A masked layer carries two Power objects, one for the layer bitmap and one for the
            // mask bitmap, each copied from the config's x and y.
            Layer parsedLayer = new Layer(layer.index, bitmap, new Power(power.x, power.y),
                    new Mask(maskBitmap, new Power(mask.power.x, mask.power.y)));
            parsedLayers.add(parsedLayer);
        }
        // The first layer's bitmap sets the resolution. For example, a 1080x720 first layer gives
        // Resolution(1080, 720) for every layer. An empty layer list has already returned null
        // above, so get(0) always finds a layer here.
        Bitmap template = parsedLayers.get(0).getBitmap();
        return new ParallaxImage(new Resolution(template.getWidth(), template.getHeight()),
                backgroundColor, parsedLayers);
    }

    @Override
    public float getPivotX(Key key) {
        return mKeyboardConfig.getPivotX(key);
    }

    @Override
    public float getPivotY(Key key) {
        return mKeyboardConfig.getPivotY(key);
    }

    @Override
    public boolean hasPopupAnimation() {
        return false;
    }

    @Override
    public long getPopupAnimationTimeout() {
        return mKeyboardConfig.getPopupAnimationTimeout();
    }

    @Override
    public float getRotate(Key key) {
        return mKeyboardConfig.getRotate(key);
    }

    @Override
    public float getScaleX(Key key) {
        return mKeyboardConfig.getScaleX(key);
    }

    @Override
    public float getScaleY(Key key) {
        return mKeyboardConfig.getScaleY(key);
    }

    @Override
    public int getThemeColor(String key) {
        return getThemeColor(key, 0);
    }

    @Override
    public ColorStateList getThemeColorStateList(String key) {
        // Keys ApkThemeCompat knows are read only from the APK under their mapped resource name. A
        // null result is returned as-is, with no fallback.
        if (!ApkThemeCompat.containsKey(key)) {
            return mDefaultTheme.getThemeColorStateList(key);
        }
        return mAPKTheme.getColorStateList(ApkThemeCompat.getResourceName(key));
    }

    @Override
    public Drawable getThemeDrawable(String key) {
        if (!ApkThemeCompat.containsKey(key)) {
            return mDefaultTheme.getThemeDrawable(key);
        }
        // Decides, per known key, whether a missing APK drawable falls back to the default theme
        // (default branch) or yields null (the explicit cases).
        switch (key) {
            case "suggestionMenuButton":
            case "suggestionVoiceButton":
            case "suggestionMainMenuBack":
            case "suggestionStickerButton":
            case "suggestionMenuTheme":
                // The suggestion-bar icons come as a full set or not at all. If any of the four
                // APK resources is missing, each of these keys returns null rather than the
                // default theme's icon.
                return hasAllSuggestionIcons() ? mSuggestionDrawables.get(key) : null;
            case "keyPreviewBG":
                return mAPKTheme.getKeyboardKeyFeedback();
            // The hide icon has no fallback: null when the APK lacks it.
            case "suggestionMenuHide":
                return mAPKTheme.getResourcesFromApk(ApkThemeCompat.getResourceName(key));
            default: {
                Drawable themeDrawable = mAPKTheme.getResourcesFromApk(
                        ApkThemeCompat.getResourceName(key));
                if (themeDrawable != null) {
                    return themeDrawable;
                }
                return mDefaultTheme.getThemeDrawable(key);
            }
        }
    }

    @Override
    public Drawable getThemeIcon(int key) {
        // App-specific themes take their icons from APKTheme.getSpecificAppIcon, even when that is
        // null, bypassing both the cache and the fallback theme.
        if (isSpecificAppTheme()) {
            return mAPKTheme.getSpecificAppIcon(key);
        }
        Drawable value = (Drawable) mSpecialValues.get(key);
        if (value != null) {
            return value;
        }
        // This general APK lookup is the result for every id except the special ids below, which
        // replace or derive it.
        Drawable drawable = mAPKTheme.getIcon(key);
        // For id 6 the getIcon result is discarded. A missing search icon is not cached, and the
        // lookup falls through to the default theme.
        if (key == 6) {
            // the search icon always comes from the theme's search icon
            drawable = mAPKTheme.getSearchIcon();
            if (drawable != null) {
                mSpecialValues.put(key, drawable);
            }
        } else if (drawable == null && key == 22) {
            ColorStateList colorStateList = getThemeColorStateList("keyTextColor");
            int color = colorStateList != null
                    ? colorStateList.getColorForState(Key.KEY_STATE_FUNCTIONAL_NORMAL,
                    Color.WHITE) : Color.WHITE;
            Bitmap bitmap = BitmapUtils.setBitmapColor(mContext.getResources(),
                    R.drawable.ic_keyboard_mic, color);
            Drawable micDrawable = new BitmapDrawable(mContext.getResources(), bitmap);
            mSpecialValues.put(key, micDrawable);
            drawable = micDrawable;
        } else if (drawable == null && (key == 18
                || key == 19
                || key == 20
                || key == 21)) {
            // Ids 18 to 21 missing from the APK get a bundled arrow tinted with the keyTextColor
            // ThemeManager reports, and they return directly after caching. The mapping is 20 to
            // left, 21 to right, 19 to down, and the remaining id 18 to top.
            int color = ThemeManager.getInstance().getThemeColor("keyTextColor", 0);
            int resId;
            if (key == 20) {
                resId = R.drawable.ic_selector_left;
            } else if (key == 21) {
                resId = R.drawable.ic_selector_right;
            } else if (key == 19) {
                resId = R.drawable.ic_selector_down;
            } else {
                resId = R.drawable.ic_selector_top;
            }
            drawable = BitmapUtils.getColoredDrawable(
                    ContextCompat.getDrawable(mContext, resId), color);
            mSpecialValues.put(key, drawable);
            return drawable;
        }
        if (drawable != null) {
            return drawable;
        }
        // Reached when the APK has no icon for a non-special id, or when the search icon is
        // missing.
        return mDefaultTheme.getThemeIcon(key);
    }

    @Override
    public int getThemeInt(String key, int defaultInt) {
        // Of the keys ApkThemeCompat knows, only emojiCategoryIconStyle is read from the APK;
        // every other key defers to the default theme.
        if (!ApkThemeCompat.containsKey(key)) {
            return mDefaultTheme.getThemeInt(key, defaultInt);
        }
        switch (key) {
            case "emojiCategoryIconStyle":
                int color = mAPKTheme.getColor(ApkThemeCompat.getResourceName(key),
                        defaultInt);
                // The APK stores this style as a color, and any color outside the four listed
                // values selects style 1. For example, opaque white 0xFFFFFFFF gives 1, while
                // Color.BLACK or Color.TRANSPARENT gives 0.
                if (color != Color.BLACK && color != Color.TRANSPARENT
                        && color != 0x000ff000 && color != 0x00000ff0) {
                    return 1;
                }
                return 0;
            default:
                return mDefaultTheme.getThemeInt(key, defaultInt);
        }
    }

    public String getThemeName() {
        return mThemeName;
    }

    @Override
    public String getThemeString(String key) {
        // Keys ApkThemeCompat knows always yield null here; the APK supplies no strings through
        // this path.
        if (!ApkThemeCompat.containsKey(key)) {
            return mDefaultTheme.getThemeString(key);
        }
        return null;
    }

    @Override
    public Uri getThemeUri(String key) {
        if (!ApkThemeCompat.containsKey(key)) {
            return mDefaultTheme.getThemeUri(key);
        }
        switch (key) {
            // Only the background video key is resolved from the APK; other known keys give null.
            case "keyboardBackgroundVideo":
                return mAPKTheme.getKeyboardBackgroundVideo(ApkThemeCompat.getResourceName(key));
            default:
                return null;
        }
    }

    @Override
    public int getThemeColor(String key, int defaultColor) {
        // Unknown keys go to the fallback's one-argument getThemeColor, so defaultColor plays no
        // part for them.
        if (!ApkThemeCompat.containsKey(key)) {
            return mDefaultTheme.getThemeColor(key);
        }
        // Known keys start from the APK color with the caller's default. The two cases below then
        // recompute or replace it.
        int color = mAPKTheme.getColor(ApkThemeCompat.getResourceName(key), defaultColor);
        switch (key) {
            // The container color's default becomes the default color of emojiTabLabelColor, taken
            // from the APK or else from the fallback theme. If both lookups give null,
            // getDefaultColor throws NullPointerException.
            case "emojiBaseContainerColor":
                ColorStateList colorStateList = mAPKTheme.getColorStateList(
                        ApkThemeCompat.getResourceName("emojiTabLabelColor"));
                if (colorStateList == null) {
                    colorStateList = mDefaultTheme.getThemeColorStateList("emojiTabLabelColor");
                }
                int defaultColor1 = colorStateList.getDefaultColor();
                color = mAPKTheme.getColor(ApkThemeCompat.getResourceName(key), defaultColor1);
                break;
            case "gestureTrailColor":
                // The gesture trail always uses the default theme's color, discarding the APK
                // value read above.
                color = mDefaultTheme.getThemeColor(key);
                break;
        }
        return color;
    }

    @Override
    public Drawable getKeyBackground(Keyboard.Key key, Drawable defaultDrawable) {
        // Unlike the Key overloads, these Keyboard.Key overloads do not check isSpecificAppTheme
        // before delegating.
        return mKeyboardConfig.getKeyBackground(key, mAPKTheme, defaultDrawable);
    }

    @Override
    public Drawable getKeyLabel(Keyboard.Key key) {
        return mKeyboardConfig.getKeyLabel(key, mAPKTheme);
    }

    @Override
    public float getTranslationX(Key key) {
        return mKeyboardConfig.getTranslationX(key);
    }

    @Override
    public float getTranslationY(Key key) {
        return mKeyboardConfig.getTranslationY(key);
    }

    @Override
    public boolean hasKeyAnimation() {
        return false;
    }

    @Override
    public boolean hasSound() {
        return mKeyboardConfig.hasSound();
    }

    @Override
    public void hideClickAnimation(View animationView) {
        mKeyboardConfig.hideClickAnimation(animationView);
    }

    @Override
    public void hideKeyAnimation(Key key) {
        mKeyboardConfig.hideKeyAnimation(key);
    }

    @Override
    public void hideLastClickAnimation(long disappearTime) {
        mKeyboardConfig.hideLastClickAnimation(disappearTime);
    }

    @Override
    public void hideLastKeyAnimation(long disappearTime) {
        mKeyboardConfig.hideLastKeyAnimation(disappearTime);
    }

    @Override
    public void hideLastPopupAnimation(long disappearTime) {
        mKeyboardConfig.hideLastPopupAnimation(disappearTime);
    }

    @Override
    public void hidePopupAnimation(View animationView) {
        mKeyboardConfig.hidePopupAnimation(animationView);
    }

    @Override
    public boolean isGravityAboveKeyboardButtons() {
        if (isSpecificAppTheme()) {
            return false;
        }
        return mKeyboardConfig.isGravityAboveKeyboardButtons();
    }

    @Override
    public boolean hasStartAnimation() {
        return false;
    }

    @Override
    public boolean isGravityFullScreen() {
        return mKeyboardConfig.isGravityFullScreen();
    }

    @Override
    public boolean isHideHint(Key key) {
        if (isSpecificAppTheme()) {
            return false;
        }
        return mKeyboardConfig.isHideHint(key);
    }

    /**
     * True whenever APKTheme holds a non-empty app suffix. Calling setAppSuffix therefore changes
     * the result of every method gated on this check from then on.
     */
    public boolean isSpecificAppTheme() {
        return !TextUtils.isEmpty(getAppSuffix());
    }

    @Override
    public boolean isSuperThemeValid() {
        if (isSpecificAppTheme()) {
            return false;
        }
        return mKeyboardConfig.isSuperThemeValid();
    }

    @Override
    public boolean isSupportGravityKeyboard() {
        if (isSpecificAppTheme()) {
            return false;
        }
        return mKeyboardConfig.isSupportGravityKeyboard();
    }

    @Override
    public boolean isSupportLedKeyboard() {
        if (isSpecificAppTheme()) {
            return false;
        }
        return mKeyboardConfig.isSupportLedKeyboard();
    }

    @Override
    public boolean isSupportParallaxKeyboard() {
        if (isSpecificAppTheme()) {
            return false;
        }
        return mKeyboardConfig.isSupportParallaxKeyboard();
    }

    @Override
    public boolean isSupportTransparentKeyboard() {
        if (isSpecificAppTheme()) {
            return false;
        }
        return mKeyboardConfig.isSupportTransparentKeyboard();
    }

    @Override
    public boolean penetrateKeyBg() {
        if (isSpecificAppTheme()) {
            return false;
        }
        return mKeyboardConfig.penetrateKeyBg();
    }

    @Override
    public boolean penetrateKeyHint() {
        if (isSpecificAppTheme()) {
            return false;
        }
        return mKeyboardConfig.penetrateKeyHint();
    }

    @Override
    public boolean penetrateKeyIcon() {
        if (isSpecificAppTheme()) {
            return false;
        }
        return mKeyboardConfig.penetrateKeyIcon();
    }

    @Override
    public boolean penetrateKeyLabel() {
        if (isSpecificAppTheme()) {
            return false;
        }
        return mKeyboardConfig.penetrateKeyLabel();
    }

    @Override
    public void resetSound() {
        mKeyboardConfig.resetSound();
    }

    public void setAppSuffix(@Nullable String appSuffix) {
        mAPKTheme.setAppSuffix(appSuffix);
    }

    @Override
    public long showClickAnimation(Key key, View animationView, int x, int y, int keyWidth,
                                   int keyHeight) {
        // Passes the APK theme and context along with the key geometry, and returns
        // KeyboardConfig's long result unchanged.
        return mKeyboardConfig.showClickAnimation(key, animationView, x, y, keyWidth, keyHeight,
                mAPKTheme, mApkContext);
    }

    @Override
    public void showKeyAnimation(Key key, View animationView, AnimatorListener animatorListener) {
        mKeyboardConfig.showKeyAnimation(key, animationView, animatorListener, mAPKTheme,
                mApkContext);
    }

    @Override
    public long showPopupAnimation(Key key, View animationView) {
        return mKeyboardConfig.showPopupAnimation(key, animationView, mAPKTheme, mApkContext);
    }

    @Override
    public boolean showStartupAnimation(ImageView imageView) {
        // Returns KeyboardConfig's boolean unchanged; stopStartupAnimation below delegates to the
        // same KeyboardConfig.
        return mKeyboardConfig.showStartupAnimation(imageView, mAPKTheme, mApkContext);
    }

    @Override
    public void stopStartupAnimation() {
        mKeyboardConfig.stopStartupAnimation();
    }

    @Override
    public int compareTo(@NonNull InstalledApkTheme theme) {
        // Newer installs sort first: a larger install time gives -1, so a descending sort by time
        // falls out of the natural order. Equal times give 0.
        if (this == theme) {
            return 0;
        }
        // 在keyboard内部总是把时间更新的排在更前面
        return Long.compare(theme.getInstallTime(), getInstallTime());
    }
}
