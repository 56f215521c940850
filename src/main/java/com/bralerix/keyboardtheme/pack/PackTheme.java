/*
 * Loads a keyboard theme from an unpacked pack directory and answers the keyboard's theme queries
 * from it. The constructor reads assets/keyboard.conf into a KeyboardConfig, and animation, sound,
 * per-key transform, gravity and parallax queries are passed on to that config. Drawables, bitmaps
 * and colors come from a ResourcesDecoder over the pack path, which only loadResource creates;
 * until it succeeds, every pack lookup yields null or its default and symIcons stays empty.
 * Attributes that ApkThemeCompat does not know, and several pack lookups that come back null, are
 * answered by the inherited mDefaultTheme.
 */
package com.bralerix.keyboardtheme.pack;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.SoundPool;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.kika.parallax.image.feature.parallax.model.Layer;
import com.kika.parallax.image.feature.parallax.model.Mask;
import com.kika.parallax.image.feature.parallax.model.ParallaxImage;
import com.kika.parallax.image.feature.parallax.model.Power;
import com.kika.parallax.image.feature.parallax.model.Resolution;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.keyboardtheme.inner.InnerTheme;
import com.bralerix.keyboardtheme.installedapk.ApkThemeCompat;
import com.bralerix.keyboardtheme.installedapk.KeyboardConfig;
import com.bralerix.keyboardtheme.pack.decode.ResourcesDecoder;
import com.bralerix.plugin.R;
import com.bralerix.plugin.keyboard.Keyboard;
import com.bralerix.utils.app.FileUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Theme backed by a pack directory on disk; mContext and mDefaultTheme are inherited and are read
 * here, with mContext assigned in loadResource.
 */
public class PackTheme extends KeyboardTheme {

    // resources probed to check that the pack can be decoded
    private static final String[] THEME_TEST_RES_NAMES = {
            "sym_keyboard_delete_normal",
            "keyboard_background",
            "sym_keyboard_return_normal"
    };

    /**
     * The position in this array is the icon id: getIconId maps a name to its index, and
     * initSymIcons fills symIcons in the same order so that getIcon(id) finds the matching
     * drawable; the 25 entries give ids 0 to 24.
     */
    private static final String[] ICON_NAMES = {
            "undefined",//0
            "sym_keyboard_shift",
            "sym_keyboard_delete",
            "sym_keyboard_settings",
            "sym_keyboard_space",
            "sym_keyboard_return",
            "sym_keyboard_search_keyboard",//6
            "sym_keyboard_tab",//7
            "sym_keyboard_mic",
            "sym_keyboard_label_mic",
            "sym_keyboard_space",
            "sym_keyboard_shift_locked",
            "sym_keyboard_voice_off",//12
            "sym_keyboard_feedback_tab",//13
            "sym_keyboard_language_switch",//14
            "sym_keyboard_zwnj",
            "sym_keyboard_zwj",
            "sym_keyboard_smiley",
            "sym_keyboard_arrow_key_up",
            "sym_keyboard_arrow_key_down",
            "sym_keyboard_arrow_key_left",
            "sym_keyboard_arrow_key_right",
            "sym_keyboard_voice_key",//22
            "sym_keyboard_shift_key_shifted_locked",//23
            "sym_keyboard_number_grid",//24
    };

    private final String mPackName;
    private final String mFilePath;
    private final String mPackageName;
    /**
     * Filled by initSymIcons with one entry per ICON_NAMES name, in order; an entry is null where
     * the pack lacks that drawable, and the list is empty before loading.
     */
    public final List<Drawable> symIcons = new ArrayList<>();
    /**
     * All-or-nothing cache of the suggestion bar drawables, filled only by hasAllSuggestionIcons
     * once all four lookups succeed.
     */
    private final HashMap<String, Drawable> mSuggestionDrawables;
    private final KeyboardConfig mKeyboardConfig;
    /**
     * Null until loadResource validates the pack and null again after a failed load; every getter
     * that reads the pack checks it first.
     */
    private ResourcesDecoder resourcesDecoder;

    /**
     * Built once by getKeyboardKeyFeedback and then reused on later calls.
     */
    private StateListDrawable mKeyboardKeyFeedbackDrawable;

    /**
     * The config file is read from <filePath>/assets/keyboard.conf, e.g. "/data/p1" gives
     * "/data/p1/assets/keyboard.conf"; when it is missing or cannot be opened, KeyboardConfig
     * receives a null stream.
     */
    public PackTheme(String name, String filePath, String packageName) {
        mPackName = name;
        mFilePath = filePath;
        mPackageName = packageName;
        mSuggestionDrawables = new HashMap<>();
        FileInputStream fileInputStream = null;
        File configFile = new File(filePath + "/assets/keyboard.conf");
        try {
            if (configFile.exists()) {
                fileInputStream = new FileInputStream(configFile);
            }
        } catch (FileNotFoundException ignored) {
        }
        mKeyboardConfig = new KeyboardConfig(fileInputStream);
    }

    /**
     * A pack counts as decodable if any one of the three probe drawables loads, not only when all
     * of them do.
     */
    private boolean canGetResource() {
        for (String themeName : THEME_TEST_RES_NAMES) {
            Drawable drawable = getDrawableFromPack(themeName);
            if (drawable != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns defaultColor only when the decoder is missing, the attribute has no resource name,
     * or the package name is empty; otherwise the decoder's result is returned unchanged.
     */
    private int getColor(String attr, int defaultColor) {
        String colorKey = ApkThemeCompat.getResourceName(attr);
        if (resourcesDecoder == null || colorKey == null || TextUtils.isEmpty(mPackageName)) {
            return defaultColor;
        } else {
            return resourcesDecoder.getColor(colorKey);
        }
    }

    /**
     * Same guards as getColor, but the fallback is null, so callers must handle a missing list.
     */
    private ColorStateList getColorStateList(String attr) {
        String colorKey = ApkThemeCompat.getResourceName(attr);
        if (resourcesDecoder == null || colorKey == null || TextUtils.isEmpty(mPackageName)) {
            return null;
        } else {
            return resourcesDecoder.getColorStateList(colorKey);
        }
    }

    /**
     * Linear scan that returns the first match, so "sym_keyboard_space" gives 4 and never 10, and
     * "sym_keyboard_tab" gives 7; null, empty and unknown names all give 0.
     */
    public static int getIconId(CharSequence iconName) {
        if (!TextUtils.isEmpty(iconName)) {
            for (int i = 0; i < ICON_NAMES.length; i++) {
                if (TextUtils.equals(ICON_NAMES[i], iconName)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * StateListDrawable picks the first added state set that the view's state satisfies, so the
     * order matters: edge plus more-keys before edge alone, then more-keys, and the empty
     * catch-all last. Returns null before loading, and after the first build it returns the cached
     * instance.
     */
    private StateListDrawable getKeyboardKeyFeedback() {
        if (resourcesDecoder == null) {
            return null;
        } else if (mKeyboardKeyFeedbackDrawable != null) {
            return mKeyboardKeyFeedbackDrawable;
        }
        mKeyboardKeyFeedbackDrawable = new StateListDrawable();

        final Drawable leftNormal = getDrawableFromPack("keyboard_key_feedback_left_background");
        final Drawable leftMore = getDrawableFromPack("keyboard_key_feedback_left_more_background");
        final Drawable rightNormal = getDrawableFromPack("keyboard_key_feedback_right_background");
        final Drawable rightMore = getDrawableFromPack("keyboard_key_feedback_right_more_background");
        // An edge pair is registered only when both its normal and more-keys drawables exist;
        // otherwise edge keys use the generic states below.
        if (leftNormal != null && leftMore != null) {
            mKeyboardKeyFeedbackDrawable.addState(new int[]{
                            R.attr.state_left_edge,
                            R.attr.state_has_morekeys
                    },
                    getDrawableFromPack("keyboard_key_feedback_left_more_background"));
            mKeyboardKeyFeedbackDrawable.addState(new int[]{
                            R.attr.state_left_edge
                    },
                    getDrawableFromPack("keyboard_key_feedback_left_background"));
        }
        if (rightNormal != null && rightMore != null) {
            mKeyboardKeyFeedbackDrawable.addState(new int[]{
                            R.attr.state_right_edge,
                            R.attr.state_has_morekeys
                    },
                    getDrawableFromPack("keyboard_key_feedback_right_more_background"));
            mKeyboardKeyFeedbackDrawable.addState(new int[]{
                            R.attr.state_right_edge
                    },
                    getDrawableFromPack("keyboard_key_feedback_right_background"));
        }
        // Added after the edge states so that an edge key with more keys still matches its
        // edge-specific drawable first.
        mKeyboardKeyFeedbackDrawable.addState(new int[]{
                R.attr.state_has_morekeys
        }, getDrawableFromPack("keyboard_key_feedback_more_background"));
        // An empty state set matches any state, so it must stay last or it would shadow every
        // state above.
        mKeyboardKeyFeedbackDrawable.addState(new int[]{},
                getDrawableFromPack("keyboard_key_feedback_background"));
        return mKeyboardKeyFeedbackDrawable;
    }

    /**
     * If any of the four drawables is missing, nothing is cached and the lookups are tried again
     * on the next call. Once the cache is filled, it returns true at once and the pack is not read
     * again.
     */
    private boolean hasAllSuggestionIcons() {
        if (mSuggestionDrawables.size() > 0) {
            return true;
        } else {
            final Drawable menu = getDrawableFromPack(ApkThemeCompat.getResourceName("suggestionMenuButton"));
            final Drawable theme = getDrawableFromPack(ApkThemeCompat.getResourceName("suggestionMenuTheme"));
            final Drawable voice = getDrawableFromPack(ApkThemeCompat.getResourceName("suggestionVoiceButton"));
            final Drawable sticker = getDrawableFromPack(ApkThemeCompat.getResourceName("suggestionStickerButton"));
            if (menu != null && theme != null && voice != null && sticker != null) {
                mSuggestionDrawables.put("suggestionMenuButton", menu);
                mSuggestionDrawables.put("suggestionMenuTheme", theme);
                mSuggestionDrawables.put("suggestionVoiceButton", voice);
                mSuggestionDrawables.put("suggestionStickerButton", sticker);
                // The main-menu back button reuses the menu button drawable; the pack has no
                // separate entry for it.
                mSuggestionDrawables.put("suggestionMainMenuBack", menu);
                return true;
            }
            return false;
        }
    }

    private int isFlatLayoutTheme() {
        int isFlat = 0;
        if (resourcesDecoder != null && !TextUtils.isEmpty(mPackageName)) {
            // packs are never reported as flat layout themes
        }
        return isFlat;
    }

    /**
     * Validity here means only that a probe drawable decodes.
     */
    private boolean isValid() {
        return canGetResource();
    }

    @Override
    @SuppressLint("WrongConstant")
    public InnerTheme createDefaultTheme() {
        // The built-in basic theme, which serves as the fallback for attributes the pack does not
        // answer.
        return ThemeManager.getInstance().getBasicTheme(R.style.KeyboardTheme_WIND);
    }

    @Override
    public String createDisplayName() {
        // A null or empty pack name is reported as "".
        if (TextUtils.isEmpty(mPackName)) {
            return "";
        }
        return mPackName;
    }

    @Override
    public String createName() {
        return mPackageName;
    }

    @Override
    public Drawable createPreviewDrawable() {
        return getDrawableFromPack("keyboard_preview");
    }

    @Override
    public int defineStyleLevel() {
        // A flat value of 1 maps to style level 2 and anything else maps to 1.
        if (isFlatLayoutTheme() == 1) {
            return 2;
        }
        return 1;
    }

    /**
     * Deletes the parent of mFilePath, not mFilePath itself: for "/a/themes/p1" the whole
     * "/a/themes" directory is removed, if it exists.
     */
    public void deleteFiles() {
        if (!TextUtils.isEmpty(mFilePath)) {
            File file = new File(mFilePath);
            file = file.getParentFile();
            if (FileUtils2.isFolderExist(file))  {
                FileUtils2.deleteDir(file);
            }
        }
    }

    public boolean fileExists() {
        // Checks a fresh PackThemeInfo that holds this theme's name, package and path, not the
        // decoder state.
        return getPackThemeInfo().isValid();
    }

    @Override
    public void freeResource() {
        // Frees resources through mDefaultTheme only; resourcesDecoder and the cached drawables
        // are left as they are.
        this.mDefaultTheme.freeResource();
    }

    @Override
    public int getAlpha(Key key) {
        // The per-key animation, transform, sound and gravity queries below are passed on to
        // mKeyboardConfig, which gets this theme where it needs pack assets.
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
    public Bitmap getBitmapFromPack(String entryName) {
        // Uses the decoder's reuse mode by default.
        return getBitmapFromPack(entryName, true);
    }

    @Override
    public long getClickAnimationTimeout() {
        return mKeyboardConfig.getClickAnimationTimeout();
    }

    @Override
    public Drawable getDrawable(String entryName) {
        return getDrawableFromPack(entryName);
    }

    @Nullable
    public Drawable getDrawableFromPack(String entryName) {
        // The central guard for drawable lookups: a null entry name, an empty package name or an
        // unloaded decoder gives null.
        if (resourcesDecoder == null || entryName == null || TextUtils.isEmpty(mPackageName)) {
            return null;
        } else {
            return resourcesDecoder.getDrawable(entryName);
        }
    }

    @Nullable
    public Drawable getDrawableFromPackByAttr(String attr) {
        // The attribute is first mapped to a pack entry name; an attribute without a mapping
        // passes null and so yields null.
        return getDrawableFromPack(ApkThemeCompat.getResourceName(attr));
    }

    @Nullable
    public String getDrawableUrl(String entryName) {
        // Builds the reference without checking that the entry exists, e.g. package "p.x" and
        // entry "keyboard_preview" give "p.x:drawable/keyboard_preview"; it returns null until the
        // decoder is loaded.
        if (resourcesDecoder == null || entryName == null || TextUtils.isEmpty(mPackageName)) {
            return null;
        }
        return mPackageName + ":drawable/" + entryName;
    }

    public String getFilePath() {
        return mFilePath;
    }

    @Override
    public Drawable getGravityKeyboardDrawable(String entryName) {
        return mKeyboardConfig.getGravityKeyboardIcon(entryName, this);
    }

    @Override
    public List<KeyboardConfig.GravityIcon> getGravityKeyboardIcons() {
        return mKeyboardConfig.getGravityKeyboardIcons();
    }

    @Nullable
    public Drawable getIcon(int resId) {
        // The bounds check covers the empty list before initSymIcons runs; a returned element can
        // still be null.
        if (resId >= 0 && resId < symIcons.size()) {
            return symIcons.get(resId);
        }
        return null;
    }

    @Override
    public Drawable getKeyBackground(Key key, Drawable defaultDrawable) {
        return mKeyboardConfig.getKeyBackground(key, this, defaultDrawable);
    }

    @Override
    public Drawable getKeyLabel(Key key) {
        return mKeyboardConfig.getKeyLabel(key, this);
    }

    @Override
    public int getKeySound(Key key, SoundPool soundPool) {
        return mKeyboardConfig.getKeySound(key, soundPool, this, mContext);
    }

    @Nullable
    public Uri getKeyboardBackgroundVideo() {
        String entryName = ApkThemeCompat.getResourceName("keyboardBackgroundVideo");
        // The video is read directly from <filePath>/res/raw/<name>.mp4, not through the decoder.
        File file = new File(mFilePath + "/res/raw/" + entryName + ".mp4");
        if (file.exists()) {
            return Uri.fromFile(file);
        }
        return null;
    }

    public PackThemeInfo getPackThemeInfo() {
        // A new object on each call, so changes to it do not affect this theme.
        final PackThemeInfo info = new PackThemeInfo();
        info.name = mPackName;
        info.packageName = mPackageName;
        info.packPath = mFilePath;
        return info;
    }

    public String getPackageName() {
        return mPackageName;
    }

    @Override
    @Nullable
    public ParallaxImage getParallaxImage() {
        // Builds the image only if the config enables parallax and supplies a background color and
        // at least one layer.
        if (!isSupportParallaxKeyboard()) {
            return null;
        }
        String color = mKeyboardConfig.getParallaxBackgroundColor();
        List<KeyboardConfig.Layer> layers = mKeyboardConfig.getParallaxLayers();
        // An empty layer list is rejected too, so parallaxLayers.get(0) below has an element.
        if (TextUtils.isEmpty(color) || layers == null || layers.isEmpty()) {
            return null;
        }
        ArrayList<Layer> parallaxLayers = new ArrayList<>();
        Bitmap bitmap;
        // Layers are converted in config order; any missing layer or mask bitmap aborts with null
        // rather than returning a partial image.
        for (KeyboardConfig.Layer layer : layers) {
            bitmap = getBitmapFromPack(layer.name);
            if (bitmap == null) {
                return null;
            }
            KeyboardConfig.Power p = layer.power;
            KeyboardConfig.Mask m = layer.mask;
            // A layer without a mask gets a null Mask; with one, the mask bitmap carries its own
            // power, separate from the layer's power.
            if (m == null) {
                parallaxLayers.add(new Layer(layer.index, bitmap,
                        new Power(p.x, p.y), null));
            } else {
                Bitmap mask = getBitmapFromPack(m.name);
                if (mask == null) {
                    return null;
                }
                parallaxLayers.add(new Layer(layer.index, bitmap,
                        new Power(p.x, p.y),
                        new Mask(mask, new Power(m.power.x, m.power.y))));
            }
        }
        // the resolution is taken from the first layer
        Bitmap firstBitmap = parallaxLayers.get(0).getBitmap();
        // For example, a first layer bitmap of 1080x720 gives Resolution(1080, 720), whatever size
        // the later layers are.
        return new ParallaxImage(new Resolution(firstBitmap.getWidth(), firstBitmap.getHeight()), color,
                parallaxLayers);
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
    public long getPopupAnimationTimeout() {
        return mKeyboardConfig.getPopupAnimationTimeout();
    }

    @Nullable
    public String getPreviewUrl() {
        // Same null rules as getDrawableUrl, so it is null before loading.
        return getDrawableUrl("keyboard_preview");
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

    public Drawable getSearchIcon() {
        // Uses the entry "sym_keyboard_search", not "sym_keyboard_search_keyboard" at index 6, and
        // getThemeIcon substitutes it for code 6.
        return getDrawableFromPack("sym_keyboard_search");
    }

    @Override
    public int getThemeColor(String attrName) {
        // Passes 0 as the fallback color used when the pack cannot be read.
        return getThemeColor(attrName, 0);
    }

    @Override
    public ColorStateList getThemeColorStateList(String attr) {
        // Known attributes are answered from the pack alone, so a missing list comes back as null
        // and does not fall back to the default theme.
        if (!ApkThemeCompat.containsKey(attr)) {
            return this.mDefaultTheme.getThemeColorStateList(attr);
        }
        return getColorStateList(attr);
    }

    @Override
    public Drawable getThemeDrawable(String attr) {
        if (!ApkThemeCompat.containsKey(attr)) {
            return this.mDefaultTheme.getThemeDrawable(attr);
        }
        Drawable drawable;
        switch (attr) {
            case "keyPreviewBG":
                // The composite feedback drawable, built from several pack entries and cached.
                drawable = getKeyboardKeyFeedback();
                break;
            case "suggestionMenuButton":
            case "suggestionVoiceButton":
            case "suggestionMainMenuBack":
            case "suggestionStickerButton":
            case "suggestionMenuTheme":
                // Each suggestion drawable is returned only when the pack has all four; otherwise
                // every one of these attributes gives null.
                drawable = hasAllSuggestionIcons() ? mSuggestionDrawables.get(attr) : null;
                break;
            case "suggestionMenuHide":
                // Taken from the pack only; a missing entry stays null and does not fall back to
                // the default theme.
                drawable = getDrawableFromPackByAttr(attr);
                break;
            default:
                // Look the drawable up by attribute, falling back to the default theme.
                drawable = getDrawableFromPackByAttr(attr);
                if (drawable == null) {
                    drawable = this.mDefaultTheme.getThemeDrawable(attr);
                }
                break;
        }
        return drawable;
    }

    @Override
    public Drawable getThemeIcon(int code) {
        Drawable drawable;
        if (code == 6) {
            drawable = getSearchIcon();
        } else {
            drawable = getIcon(code);
        }
        if(drawable == null) {
            drawable = this.mDefaultTheme.getThemeIcon(code);
        }
        return drawable;
    }

    @Override
    public int getThemeInt(String attr, int defaultValue) {
        if (!ApkThemeCompat.containsKey(attr)) {
            return this.mDefaultTheme.getThemeInt(attr, defaultValue);
        }
        switch (attr) {
            case "emojiCategoryIconStyle":
                int color = getColor("emojiCategoryIconStyle", defaultValue);
                // The decoded color is compared with four fixed values: any of them gives 0, and
                // anything else gives 1, so 0xFF000000 yields 0 while 0xFFFFFFFF yields 1; without
                // a loaded decoder the result depends on defaultValue the same way.
                if (color != 0xFF000000
                        && color != 0
                        && color != 0x000FF000
                        && color != 0x00000FF0) {
                    return 1;
                }
                return 0;
        }
        return this.mDefaultTheme.getThemeInt(attr, defaultValue);
    }

    @Override
    public String getThemeString(String attr) {
        if (!ApkThemeCompat.containsKey(attr))  {
            return this.mDefaultTheme.getThemeString(attr);
        }
        return null;
    }

    @Override
    public Uri getThemeUri(String attr) {
        if (!ApkThemeCompat.containsKey(attr))  {
            return this.mDefaultTheme.getThemeUri(attr);
        } else if ("keyboardBackgroundVideo".equals(attr)) {
            return getKeyboardBackgroundVideo();
        }
        return null;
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
    public boolean hasSound() {
        return mKeyboardConfig.hasSound();
    }

    @Override
    public void hideClickAnimation(View view) {
        mKeyboardConfig.hideClickAnimation(view);
    }

    @Override
    public void hideKeyAnimation(Key key) {
        mKeyboardConfig.hideKeyAnimation(key);
    }

    @Override
    public void hideLastClickAnimation(long duration) {
        mKeyboardConfig.hideLastClickAnimation(duration);
    }

    @Override
    public void hideLastKeyAnimation(long duration) {
        mKeyboardConfig.hideLastKeyAnimation(duration);
    }

    @Override
    public void hideLastPopupAnimation(long duration) {
        mKeyboardConfig.hideLastPopupAnimation(duration);
    }

    @Override
    public void hidePopupAnimation(View view) {
        mKeyboardConfig.hidePopupAnimation(view);
    }

    @Override
    public int initType() {
        return 5;
    }

    /**
     * Appends one entry per ICON_NAMES name in array order, nulls included, so on the first fill
     * each index equals the icon id; it needs the decoder, or every entry is null.
     */
    public void initSymIcons() {
        for (String entryName : ICON_NAMES) {
            Drawable drawable = getDrawableFromPack(entryName);
            symIcons.add(drawable);
        }
    }

    @Override
    public boolean isGravityAboveKeyboardButtons() {
        return mKeyboardConfig.isGravityAboveKeyboardButtons();
    }

    @Override
    public boolean isGravityFullScreen() {
        return mKeyboardConfig.isGravityFullScreen();
    }

    @Override
    public boolean isHideHint(Key key) {
        return mKeyboardConfig.isHideHint(key);
    }

    @Override
    public boolean isSuperThemeValid() {
        return mKeyboardConfig.isSuperThemeValid();
    }

    @Override
    public boolean isSupportGravityKeyboard() {
        return mKeyboardConfig.isSupportGravityKeyboard();
    }

    @Override
    public boolean isSupportLedKeyboard() {
        return mKeyboardConfig.isSupportLedKeyboard();
    }

    @Override
    public boolean isSupportParallaxKeyboard() {
        return mKeyboardConfig.isSupportParallaxKeyboard();
    }

    @Override
    public boolean isSupportTransparentKeyboard() {
        return mKeyboardConfig.isSupportTransparentKeyboard();
    }

    public boolean loadResource(Context context) {
        // mContext is stored before the checks, so the animation and sound calls get it even after
        // a failed load.
        mContext = context;
        if (context == null || TextUtils.isEmpty(mPackageName) || TextUtils.isEmpty(mFilePath)) {
            return false;
        }
        // The decoder has to exist before isValid, because the probe reads through it.
        resourcesDecoder = new ResourcesDecoder(context, mFilePath);
        // onThemeCreate runs before initSymIcons, and both run only for a decodable pack.
        if (isValid()) {
            onThemeCreate();
            initSymIcons();
            return true;
        }
        // Cleared on failure so that every later pack lookup returns null and does not use a pack
        // that cannot be decoded.
        resourcesDecoder = null;
        return false;
    }

    @Override
    public boolean penetrateKeyBg() {
        return mKeyboardConfig.penetrateKeyBg();
    }

    @Override
    public boolean penetrateKeyHint() {
        return mKeyboardConfig.penetrateKeyHint();
    }

    @Override
    public boolean penetrateKeyIcon() {
        return mKeyboardConfig.penetrateKeyIcon();
    }

    @Override
    public boolean penetrateKeyLabel() {
        return mKeyboardConfig.penetrateKeyLabel();
    }

    @Override
    public void resetSound() {
        mKeyboardConfig.resetSound();
    }

    @Override
    public long showClickAnimation(
            Key key, View view, int color, int x, int y, int mode) {

        // Uses the mContext stored by loadResource, whereas showStartupAnimation takes the context
        // from the cover view.
        return mKeyboardConfig.showClickAnimation(key, view, color, x, y, mode, this, mContext);
    }

    @Override
    public void showKeyAnimation(Key key, View view, AnimatorListener animatorListener) {
        mKeyboardConfig.showKeyAnimation(key, view, animatorListener, this, mContext);
    }

    @Override
    public long showPopupAnimation(Key key, View view) {
        return mKeyboardConfig.showPopupAnimation(key, view, this, mContext);
    }

    @Override
    public boolean showStartupAnimation(ImageView cover) {
        return mKeyboardConfig.showStartupAnimation(cover, this, cover.getContext());
    }

    @Override
    public void stopStartupAnimation() {
        mKeyboardConfig.stopStartupAnimation();
    }

    @Nullable
    public Bitmap getBitmapFromPack(String entryName, boolean reuse) {
        // Same guards as getDrawableFromPack; the reuse flag is passed straight to the decoder.
        if (resourcesDecoder == null || entryName == null || TextUtils.isEmpty(mPackageName)) {
            return null;
        }
        return resourcesDecoder.getBitmap(entryName, reuse);
    }

    @Override
    public Drawable getKeyBackground(Keyboard.Key key, Drawable defaultDrawable) {
        return mKeyboardConfig.getKeyBackground(key, this, defaultDrawable);
    }

    @Override
    public Drawable getKeyLabel(Keyboard.Key key) {
        return mKeyboardConfig.getKeyLabel(key, this);
    }

    @Override
    public int getThemeColor(String attr, int defaultColor) {
        // Unknown attributes take the default theme's color, and defaultColor is not passed on
        // there.
        if (!ApkThemeCompat.containsKey(attr)) {
            return this.mDefaultTheme.getThemeColor(attr);
        }
        int color = getColor(attr, defaultColor);
        switch (attr) {
            case "emojiBaseContainerColor":
                // The fallback for emojiBaseContainerColor is the default color of
                // emojiTabLabelColor, taken from the pack when it has one and otherwise from the
                // default theme.
                ColorStateList colorStateList =
                        getColorStateList("emojiTabLabelColor");
                if (colorStateList == null) {
                    colorStateList = this.mDefaultTheme
                            .getThemeColorStateList("emojiTabLabelColor");
                }
                color = getColor(attr, colorStateList.getDefaultColor());
                break;
            case "gestureTrailColor":
                // The gesture trail color always comes from the default theme, even when the pack
                // defines it.
                color = this.mDefaultTheme.getThemeColor(attr);
                break;
        }
        return color;
    }

    @Nullable
    public int getAnimResIdFromPack(String entryName) {
        // Packs expose no Android resource ids through these lookups, so each returns 0 for any
        // entry name.
        return 0;
    }

    @Nullable
    public int getAnimatorResIdFromPack(String entryName) {
        return 0;
    }

    @Nullable
    public int getResourceIdFromPack(String entryName) {
        return 0;
    }

    public Resources getResources() {
        // No Resources object is exposed; pack assets are read through resourcesDecoder.
        return null;
    }

    @Nullable
    public int getSoundResIdFromPack(String entryName) {
        return 0;
    }

    @Override
    public boolean hasClickAnimation() {
        // These built-in animation flags always report false for pack themes.
        return false;
    }

    @Override
    public boolean hasKeyAnimation() {
        return false;
    }

    @Override
    public boolean hasPopupAnimation() {
        return false;
    }

    @Override
    public boolean hasStartAnimation() {
        return false;
    }
}
