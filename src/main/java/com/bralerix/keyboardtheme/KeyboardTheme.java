/*
 * The base of every keyboard theme. Subclasses supply the name, type, style level, default theme
 * and attribute lookups through abstract factory and getter methods, while every animation, sound,
 * gravity, parallax and transparency hook here defaults to off, zero or an identity transform.
 * onThemeCreate caches the factory results once, and the public getters fall back to the factories
 * until it has run. The static helpers classify key codes by range, and keyboard layouts by the
 * resource entry name of a layout id.
 */
package com.bralerix.keyboardtheme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.ArrayMap;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.keyboardtheme.inner.InnerTheme;
import com.bralerix.keyboardtheme.installedapk.KeyboardConfig;
import com.bralerix.model.CustomTheme2;
import com.bralerix.plugin.keyboard.Keyboard;
import com.kika.parallax.image.feature.parallax.model.ParallaxImage;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A keyboard theme: its name, type (1 inner, 2 installed APK, 3 custom, 5 pack), style level and
 * the attribute values the keyboard draws with. Each kind answers the getters from its own source
 * and falls back to its default (inner) theme.
 */
public abstract class KeyboardTheme {

    /** 0 plain, 1 basic, 2 flat. */
    public @interface KeyboardThemeStyleLevel {
    }

    /** 1 inner, 2 installed APK, 3 custom, 5 pack. */
    public @interface KeyboardThemeType {
    }

    /** Told when a key animation ends so the key is redrawn. */
    public interface AnimatorListener {
        void onAnimationUpdate(Key key);

        void onAnimationEnd(Key key);
    }

    /**
     * Set to the application context by the default constructors, or to the given context by the
     * Context constructor.
     */
    protected Context mContext;
    /**
     * These are per-theme caches of attribute values by name and of icons by int id, for
     * subclasses to fill; this class never reads them.
     */
    protected final ArrayMap<String, Object> mAttrValues = new ArrayMap<>();
    protected final SparseArray<Drawable> mIconsValues = new SparseArray<>();
    protected InnerTheme mDefaultTheme;
    /**
     * Stays 0 until onThemeCreate runs, since getThemeStyleLevel reads the field without any
     * fallback.
     */
    protected int mStyleLevel;
    private String mName;
    private String mDisplayName;
    private int mType;

    protected KeyboardTheme() {
        mContext = ApplicationHelper.getInstance().getContext();
    }

    /**
     * The styleId and CustomTheme2 arguments are not kept here; both constructors only take the
     * application context.
     */
    protected KeyboardTheme(int styleId) {
        this();
    }

    protected KeyboardTheme(CustomTheme2 theme) {
        this();
    }

    protected KeyboardTheme(Context context) {
        mContext = context;
    }

    /** Fills name, type, style level and default theme from the subclass; called once after construction. */
    public void onThemeCreate() {
        mName = createName();
        mDisplayName = createDisplayName();
        mType = initType();
        mStyleLevel = defineStyleLevel();
        // Runs last, so createDefaultTheme already sees mStyleLevel and the cached name and type.
        mDefaultTheme = createDefaultTheme();
    }

    public abstract String createName();

    public abstract String createDisplayName();

    public abstract Drawable createPreviewDrawable();

    public abstract InnerTheme createDefaultTheme();

    public abstract int initType();

    public abstract int defineStyleLevel();

    public abstract void freeResource();

    public abstract int getThemeColor(String attrName);

    public abstract int getThemeColor(String attrName, int defValue);

    public abstract ColorStateList getThemeColorStateList(String attrName);

    public abstract Drawable getThemeDrawable(String attrName);

    public abstract Drawable getThemeIcon(int iconId);

    public abstract int getThemeInt(String attrName, int defValue);

    public abstract String getThemeString(String attrName);

    public abstract Uri getThemeUri(String attrName);

    public String getName() {
        // Before onThemeCreate, or when createName returned null, each call runs the factory again
        // and nothing is cached.
        return mName != null ? mName : createName();
    }

    public String getDisplayName() {
        return mDisplayName != null ? mDisplayName : createDisplayName();
    }

    public Drawable getPreviewDrawable() {
        return createPreviewDrawable();
    }

    public int getType() {
        // 0 marks an unset type, so a subclass whose initType returns 0 is asked again on every
        // call.
        return mType != 0 ? mType : initType();
    }

    public InnerTheme getDefaultTheme() {
        // Created on first use and kept; a null from createDefaultTheme makes the next call try
        // again.
        if (mDefaultTheme == null) {
            mDefaultTheme = createDefaultTheme();
        }
        return mDefaultTheme;
    }

    public int getThemeStyleLevel() {
        return mStyleLevel;
    }

    public String getStyleLevelName() {
        // Maps level 1 to "basic" and 2 to "flat". Anything else, including 0 or an unknown level
        // such as 7, gives "normal".
        switch (mStyleLevel) {
            case 1:
                return "basic";
            case 2:
                return "flat";
            default:
                return "normal";
        }
    }

    public Drawable getDrawable(String name) {
        return getThemeDrawable(name);
    }

    public Drawable getKeyBackground(Key key, Drawable background) {
        // The default hooks hand the given background back unchanged and report no label drawable,
        // so the key draws as usual.
        return background;
    }

    public Drawable getKeyBackground(Keyboard.Key key, Drawable background) {
        return background;
    }

    public Drawable getKeyLabel(Key key) {
        return null;
    }

    public Drawable getKeyLabel(Keyboard.Key key) {
        return null;
    }

    public boolean isHideHint(Key key) {
        return false;
    }

    public boolean hasSound() {
        return false;
    }

    public void resetSound() {
    }

    /** The sound id loaded into soundPool for this key, or 0 when the theme has none. */
    public int getKeySound(Key key, SoundPool soundPool) {
        return 0;
    }

    public boolean hasKeyAnimation() {
        return false;
    }

    public boolean hasPopupAnimation() {
        return false;
    }

    public boolean hasClickAnimation() {
        return false;
    }

    public boolean hasStartAnimation() {
        return false;
    }

    public long getAnimationTimeout() {
        // There are no animations by default, so every timeout and every duration returned by the
        // show methods is 0.
        return 0;
    }

    public long getPopupAnimationTimeout() {
        return 0;
    }

    public long getClickAnimationTimeout() {
        return 0;
    }

    public void showKeyAnimation(Key key, View view, AnimatorListener animatorListener) {
    }

    public void hideKeyAnimation(Key key) {
    }

    public void hideLastKeyAnimation(long duration) {
    }

    public long showPopupAnimation(Key key, View view) {
        return 0;
    }

    public void hidePopupAnimation(View view) {
    }

    public void hideLastPopupAnimation(long duration) {
    }

    public long showClickAnimation(Key key, View view, int x, int y, int keyWidth, int keyHeight) {
        return 0;
    }

    public void hideClickAnimation(View view) {
    }

    public void hideLastClickAnimation(long duration) {
    }

    /**
     * false tells the caller that no startup animation was started on the cover.
     */
    public boolean showStartupAnimation(ImageView cover) {
        return false;
    }

    public void stopStartupAnimation() {
    }

    public Set<Key> getAnimatorKeys() {
        // Collections.emptySet is immutable, so callers must not add to the returned set.
        return Collections.emptySet();
    }

    public int getAlpha(Key key) {
        // The identity transform for a key: full alpha 255, unit scale, no rotation or offset and
        // pivot 0, whereas AnimatorValues starts its pivots at 0.5.
        return 255;
    }

    public float getPivotX(Key key) {
        return 0f;
    }

    public float getPivotY(Key key) {
        return 0f;
    }

    public float getRotate(Key key) {
        return 0f;
    }

    public float getScaleX(Key key) {
        return 1f;
    }

    public float getScaleY(Key key) {
        return 1f;
    }

    public float getTranslationX(Key key) {
        return 0f;
    }

    public float getTranslationY(Key key) {
        return 0f;
    }

    public boolean isSuperThemeValid() {
        return true;
    }

    public boolean isSupportGravityKeyboard() {
        return false;
    }

    public boolean isGravityFullScreen() {
        return false;
    }

    public boolean isGravityAboveKeyboardButtons() {
        return false;
    }

    public List<KeyboardConfig.GravityIcon> getGravityKeyboardIcons() {
        return Collections.emptyList();
    }

    public Drawable getGravityKeyboardDrawable(String name) {
        return null;
    }

    public boolean isSupportLedKeyboard() {
        return false;
    }

    public boolean penetrateKeyBg() {
        return false;
    }

    public boolean penetrateKeyHint() {
        return false;
    }

    public boolean penetrateKeyIcon() {
        return false;
    }

    public boolean penetrateKeyLabel() {
        return false;
    }

    public boolean isSupportParallaxKeyboard() {
        return false;
    }

    public ParallaxImage getParallaxImage() {
        return null;
    }

    public boolean isSupportTransparentKeyboard() {
        return false;
    }

    /** Key codes that move the cursor selector have no theme entry of their own. */
    public static boolean isSelectorCode(int code) {
        // Covers the inclusive range -25 to -20: -22 matches, but -19 and -26 do not. Every
        // selector code is negative, so isSpecialCode also holds for it.
        return code <= -20 && code >= -25;
    }

    /** Function keys (negative codes), enter and space have named theme entries. */
    public static boolean isSpecialCode(int code) {
        // '\n' is 10 and ' ' is 32, so apart from these two only negative codes count; ordinary
        // letter codes never do.
        return code < 0 || code == '\n' || code == ' ';
    }

    public static boolean isNumberKeyboard(int xmlId) {
        String name = xmlName(xmlId);
        // This is a substring match on the entry name, so a layout whose name holds both "phone"
        // and "symbol" counts as both a number and a symbol keyboard.
        return name != null && (name.contains("number") || name.contains("phone"));
    }

    /** The small keyboards that pop up from a long press (more keys) have "popup" or "more_keys" in their name. */
    public static boolean isPopupKeyboard(int xmlId) {
        String name = xmlName(xmlId);
        return name != null && (name.contains("popup") || name.contains("more_keys"));
    }

    public static boolean isSymbolKeyboard(int xmlId) {
        String name = xmlName(xmlId);
        return name != null && name.contains("symbol");
    }

    private static String xmlName(int xmlId) {
        // 0 is never a valid resource id, so the lookup is skipped; with a null name all three
        // predicates return false.
        if (xmlId == 0) {
            return null;
        }
        try {
            // getResourceEntryName throws for an id the app's resources don't hold. The catch
            // turns that into null, so the layout counts as neither a number, a popup nor a symbol
            // keyboard.
            return ApplicationHelper.getInstance().getContext().getResources().getResourceEntryName(xmlId);
        } catch (Exception e) {
            return null;
        }
    }

}
