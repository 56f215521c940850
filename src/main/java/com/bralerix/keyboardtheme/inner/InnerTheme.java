/*
 * Serves keyboard theme values from a built-in style: name, preview, colours, drawables and icons,
 * looked up by string key or icon id. parseTheme resolves the style once through a
 * ContextThemeWrapper. It follows the sub-style ids in the KeyboardTheme attributes and hands each
 * TypedArray to InnerAttrValueLoader to fill mAttrValues and mIconIds. The getters then read those
 * maps and cache the drawables they create in mIconAttrValues, mSpecialValues and mIconsValues.
 * loadResource sets the context and a KeyboardConfig, which key background and label calls
 * delegate to. freeResource clears the attribute values so that the next parseTheme reads the
 * style again.
 */
package com.bralerix.keyboardtheme.inner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.nordara.annotation.BaseInnerThemes;
import com.nordara.annotation.InnerThemeObject;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.keyboardtheme.installedapk.KeyboardConfig;
import com.bralerix.plugin.R;
import com.bralerix.utils.app.BitmapUtils;

import java.util.HashMap;

/**
 * Lists two themes with themeType 1, matching what InnerThemeCompat.getThemeType returns for those
 * styles; the default style is InnerThemeCompat.DEFAULT_THEME_RES.
 */
@BaseInnerThemes(defaultThemeRes = InnerThemeCompat.DEFAULT_THEME_RES, themes = {
        @InnerThemeObject(name = "TestPos", styleId = R.style.KeyboardTheme_TESTPOS, previewId = R.drawable.keyboard_preview_testpos, themeType = 1),
        @InnerThemeObject(name = "Wind", styleId = R.style.KeyboardTheme_WIND, previewId = R.drawable.keyboard_preview_wind, themeType = 1)
})
public class InnerTheme extends KeyboardTheme {

    private static final String TAG = "InnerTheme";

    // The style resource that all attributes are resolved against. It is also the key for the
    // name, preview and style-level lookups in InnerThemeCompat.
    @InnerThemeCompat.InnerThemeResIds
    private final int mInnerThemeResId;
    private final String mInnerThemeName;

    private KeyboardConfig mKeyboardConfig;
    // Applies the theme style on top of mContext as it was at construction. All style and drawable
    // resolution in parseTheme and the drawable getters goes through this wrapper.
    private ContextThemeWrapper mContextThemeWrapper;

    // Maps icon id → drawable resource id and is filled by parseTheme; a missing id reads as 0,
    // meaning no icon.
    private SparseIntArray mIconIds;
    // Holds drawables built in code for the voice and arrow icons, keyed by icon name, so each is
    // tinted and decoded only once.
    private HashMap<String, Object> mSpecialValues;
    // Holds drawables already created for string attribute keys in getThemeDrawable.
    private ArrayMap<String, Drawable> mIconAttrValues;

    // Guards parseTheme so the style is read only once, until freeResource resets the flag.
    private boolean mHasParsed;

    // styleId must be one of InnerThemeCompat's styles; otherwise convertThemeResIdToName throws
    // IllegalArgumentException and no theme is created.
    public InnerTheme(@InnerThemeCompat.InnerThemeResIds int styleId) {
        super(styleId);
        mInnerThemeResId = styleId;
        mInnerThemeName = InnerThemeCompat.convertThemeResIdToName(mInnerThemeResId);
        mContextThemeWrapper = new ContextThemeWrapper(mContext, mInnerThemeResId);

        mSpecialValues = new HashMap<>();
        mIconAttrValues = new ArrayMap<>();
        mIconIds = new SparseIntArray();
    }

    @Override
    public String createDisplayName() {
        return mInnerThemeName;
    }

    @Override
    public String createName() {
        return mInnerThemeName;
    }

    @Override
    public Drawable createPreviewDrawable() {
        final int resId = InnerThemeCompat.convertThemeResIdToPreviewId(mInnerThemeResId);
        return mContextThemeWrapper.getResources().getDrawable(resId);
    }

    // The inner theme is its own default, so falling back to the default never leaves this theme.
    @Override
    public InnerTheme createDefaultTheme() {
        return this;
    }

    @Override
    public int initType() {
        return 1;
    }

    // Returns 1 for the annotated themes and 2 for the default style, as mapped by
    // InnerThemeCompat.getThemeType.
    @Override
    public int defineStyleLevel() {
        return InnerThemeCompat.getThemeType(mInnerThemeResId);
    }


    // Clears the attribute values and the parse flag so the next parseTheme call reads the style
    // again. mIconIds and the drawable caches are left as they are.
    @Override
    public void freeResource() {
        mAttrValues.clear();
        mHasParsed = false;
    }

    // Looks up a drawable by resource name in a fixed package. getIdentifier returns 0 for an
    // unknown name, so getDrawable then throws, and the catch turns that and any other failure
    // into null.
    public Drawable getDrawableFromPack(String flag) {
        try {
            if (flag == null) {
                return null;
            }
            int resID = mContext.getResources().getIdentifier(flag, "drawable", "com.neon.led.theme.keyboard");
            return mContext.getDrawable(resID);
        } catch (Throwable e) {
            return null;
        }
    }

    // Without a KeyboardConfig, because loadResource has not been called, the caller's background
    // is returned unchanged.
    @Override
    public Drawable getKeyBackground(Key key, Drawable background) {
        if (mKeyboardConfig == null) {
            return background;
        }
        return mKeyboardConfig.getKeyBackground(key, this, background);
    }

    // Returns null when loadResource has not set a KeyboardConfig.
    @Override
    public Drawable getKeyLabel(Key key) {
        if (mKeyboardConfig == null) {
            return null;
        }
        return mKeyboardConfig.getKeyLabel(key, this);
    }


    @Override
    public Uri getThemeUri(String attrName) {
        return null;
    }

    @Override
    public int getThemeColor(String attrName) {
        return getThemeColor(attrName, Color.TRANSPARENT);
    }

    // Returns defValue when the key is missing. For "emojiBaseContainerColor", the default colour
    // of the "emojiTabLabelColor" state list takes precedence, and the stored colour is used only
    // when that list is absent. Any other key unboxes the stored Integer.
    @Override
    public int getThemeColor(String attrName, int defValue) {
        int result;
        if (!mAttrValues.containsKey(attrName)) {
            result = defValue;
        } else {
            switch (attrName) {
                case "emojiBaseContainerColor":
                    ColorStateList colorStateList = getThemeColorStateList("emojiTabLabelColor");
                    if (colorStateList != null) {
                        result = colorStateList.getDefaultColor();
                    } else {
                        result = (int) mAttrValues.get(attrName);
                    }
                    break;
                default:
                    result = (int) mAttrValues.get(attrName);
            }
        }
        return result;
    }

    // "moreKeysKeyboardKeyTextColor" is served from the main "keyTextColor" value, so more-keys
    // keys share the main key text colours. Any other key returns the stored list, or null when it
    // is absent.
    @Override
    public ColorStateList getThemeColorStateList(String attrName) {
        ColorStateList colorStateList;
        switch (attrName) {
            case "moreKeysKeyboardKeyTextColor":
                colorStateList = (ColorStateList) mAttrValues.get("keyTextColor");
                break;

            default:
                colorStateList = (ColorStateList) mAttrValues.get(attrName);
                break;
        }
        return colorStateList;
    }

    // First checks the drawable cache, then turns a stored resource id into a drawable and caches
    // it; a missing key or an id of 0 leaves the result null. The switch runs after this lookup,
    // so even the suppressed menu buttons are loaded and cached.
    @Override
    public Drawable getThemeDrawable(String attrName) {
        Drawable drawable = mIconAttrValues.get(attrName);
        if (drawable == null) {
            final Object resIdValue = mAttrValues.get(attrName);
            if (resIdValue != null) {
                final int resId = (Integer) resIdValue;
                if (resId != 0) {
                    drawable = mContextThemeWrapper.getResources().getDrawable(resId);
                    mIconAttrValues.put(attrName, drawable);
                }
            }
        }
        switch (attrName) {
            // NinePatch drawables created from the same constant state share their image data but
            // each has its own bounds. A fresh instance therefore lets several containers size
            // their backgrounds independently.
            case "android_background":
                if (drawable instanceof NinePatchDrawable) {
                    // hand out a fresh instance instead of the cached one
                    return drawable.getConstantState().newDrawable();
                }
                break;
            case "suggestionMenuButton":
            case "suggestionMenuHide":
                // do not draw these buttons
                return null;
        }
        return drawable;
    }

    // Maps the icon id to its name first, so ids outside 0–24 throw; for example, id 22 is
    // "voice_key" and id 18 is "arrow_key_up". Icons already in mSpecialValues are returned at
    // once. The voice and arrow icons are built in code and cached there. Every other icon comes
    // from mIconsValues or from the resource id that parseTheme stored in mIconIds, and an id of 0
    // gives null.
    @Override
    public Drawable getThemeIcon(int iconId) {
        final String methodName = InnerAttrValueLoader.convertIconIndexToAttr(iconId);
        final Drawable cachedDrawable = (Drawable) mSpecialValues.get(methodName);
        if (cachedDrawable != null) {
            return cachedDrawable;
        }
        Drawable drawable;
        if (TextUtils.equals(methodName, "voice_key")) {
            // Tints the mic bitmap with the keyTextColor entry for the functional-normal key
            // state, or with white when no state in the list matches.
            final ColorStateList voiceColors = getThemeColorStateList("keyTextColor");
            final int iconColor = voiceColors.getColorForState(Key.KEY_STATE_FUNCTIONAL_NORMAL, Color.WHITE);
            Bitmap bitmap = BitmapUtils.setBitmapColor(mContext.getResources(), R.drawable.ic_keyboard_mic, iconColor);
            drawable = new BitmapDrawable(mContext.getResources(), bitmap);
            mSpecialValues.put(methodName, drawable);
            return drawable;
        }
        if (TextUtils.equals(methodName, "arrow_key_up")
                || TextUtils.equals(methodName, "arrow_key_down")
                || TextUtils.equals(methodName, "arrow_key_left")
                || TextUtils.equals(methodName, "arrow_key_right"))  {
            // The arrow tint comes from the ThemeManager singleton's "colorSuggested" value, not
            // from this theme's own attributes, and defaults to 0.
            final int iconColor = ThemeManager.getInstance().getThemeColor("colorSuggested", 0);
            final int drawableId;
            if (TextUtils.equals(methodName, "arrow_key_left")) {
                drawableId = R.drawable.ic_selector_left;
            } else if (TextUtils.equals(methodName, "arrow_key_right")) {
                drawableId = R.drawable.ic_selector_right;
            } else if (TextUtils.equals(methodName, "arrow_key_down")) {
                drawableId = R.drawable.ic_selector_down;
            } else {
                drawableId = R.drawable.ic_selector_top;
            }
            drawable = BitmapUtils.getColoredDrawable(ContextCompat.getDrawable(mContext, drawableId), iconColor);
            mSpecialValues.put(methodName, drawable);
            return drawable;
        }
        drawable = mIconsValues.get(iconId);
        if (drawable == null) {
            final int resId = mIconIds.get(iconId);
            if (resId != 0) {
                drawable = mContextThemeWrapper.getResources().getDrawable(resId);
                mIconsValues.put(iconId, drawable);
            }
        }
        return drawable;
    }

    // Returns defValue when the key is absent; otherwise the stored value must be an Integer,
    // which is how the loaders store ints, colours and resource ids.
    @Override
    public int getThemeInt(String attrName, int defValue) {
        int result;
        if (!mAttrValues.containsKey(attrName)) {
            result = defValue;
        } else {
            result = (Integer) mAttrValues.get(attrName);
        }
        return result;
    }

    @Override
    public String getThemeString(String attrName) {
        return (String) mAttrValues.get(attrName);
    }

    public @InnerThemeCompat.InnerThemeResIds
    int getThemeStyleResId() {
        return mInnerThemeResId;
    }

    // Must run before getKeyBackground and getKeyLabel can delegate to KeyboardConfig, which reads
    // from the context's assets at packagePath. The wrapper built in the constructor is not
    // rebuilt here.
    public void loadResource(Context context, String packagePath) {
        mContext = context;
        mKeyboardConfig = new KeyboardConfig(mContext.getAssets(), packagePath);
    }

    // Each block obtains a TypedArray, passes it to one or two loaders and recycles it before the
    // next. The order matters because loaders that share a key overwrite earlier values, as the
    // more-keys "keyTypeface" does to the main one.
    public void parseTheme() {
        if (mHasParsed) {
            return;
        }

        TypedArray keyboardAttrs = mContextThemeWrapper.obtainStyledAttributes(
                mInnerThemeResId, R.styleable.Keyboard);
        InnerAttrValueLoader.loadKeyboardIconValues(keyboardAttrs, mIconIds);
        InnerAttrValueLoader.loadKeyboardValues(keyboardAttrs, mAttrValues);
        keyboardAttrs.recycle();

        // Obtained from the wrapper's theme with no explicit style. Its resource ids select the
        // sub-styles below, each falling back to a built-in R.style when absent, and it stays open
        // until all of them have been read.
        TypedArray keyboardThemeAttrs = mContextThemeWrapper.obtainStyledAttributes( R.styleable.KeyboardTheme);

        int keyboardViewStyleRes = keyboardThemeAttrs.getResourceId(2, R.style.KeyboardView);
        TypedArray keyboardViewAttrs = mContextThemeWrapper.obtainStyledAttributes(keyboardViewStyleRes, R.styleable.KeyboardView);
        InnerAttrValueLoader.loadKeyboardViewValues(keyboardViewAttrs, mAttrValues);
        keyboardViewAttrs.recycle();
        // The key attributes come from the same style as the keyboard view values, read through
        // the Keyboard_Key styleable.
        TypedArray keyAttrs = mContextThemeWrapper.obtainStyledAttributes(keyboardViewStyleRes, R.styleable.Keyboard_Key);
        InnerAttrValueLoader.loadKeyboardKeyValues(keyAttrs, mAttrValues);
        keyAttrs.recycle();

        int mainKeyboardViewStyleRes = keyboardThemeAttrs.getResourceId(3, R.style.MainKeyboardView);
        TypedArray mainKeyboardViewAttrs = mContextThemeWrapper.obtainStyledAttributes(mainKeyboardViewStyleRes, R.styleable.MainKeyboardView);
        InnerAttrValueLoader.loadMainKeyboardViewValues(mainKeyboardViewAttrs, mAttrValues);
        mainKeyboardViewAttrs.recycle();

        int emojiPalettesViewStyleRes = keyboardThemeAttrs.getResourceId(0, R.style.EmojiPalettesView);
        TypedArray emojiPalettesViewAttrs = mContextThemeWrapper.obtainStyledAttributes(emojiPalettesViewStyleRes, R.styleable.EmojiPalettesView);
        InnerAttrValueLoader.loadEmojiPalettesViewValues(emojiPalettesViewAttrs, mAttrValues);
        emojiPalettesViewAttrs.recycle();


        /**
         * MoreKeys
         */
        int moreKeysKeyboardViewStyleRes = keyboardThemeAttrs.getResourceId(6, R.style.MoreKeysKeyboardView);
        TypedArray moreKeysKeyboardViewAttrs = mContextThemeWrapper.obtainStyledAttributes(moreKeysKeyboardViewStyleRes, R.styleable.KeyboardView);
        InnerAttrValueLoader.loadMoreKeysKeyboardViewValues(moreKeysKeyboardViewAttrs, mAttrValues);
        moreKeysKeyboardViewAttrs.recycle();

        TypedArray moreKeysKeyboardViewKeyAttrs = mContextThemeWrapper.obtainStyledAttributes(moreKeysKeyboardViewStyleRes, R.styleable.Keyboard_Key);
        InnerAttrValueLoader.loadMoreKeysKeyboardViewKeyValues(moreKeysKeyboardViewKeyAttrs, mAttrValues);
        moreKeysKeyboardViewKeyAttrs.recycle();

        int moreKeysKeyboardContainerViewRes = keyboardThemeAttrs.getResourceId(4, R.style.MoreKeysKeyboardContainer);
        TypedArray moreKeysKeyboardContainerViewAttrs = mContextThemeWrapper.obtainStyledAttributes(moreKeysKeyboardContainerViewRes, R.styleable.MoreKeysContainerView);
        InnerAttrValueLoader.loadMoreKeysKeyboardViewContainerValues(moreKeysKeyboardContainerViewAttrs, mAttrValues);
        moreKeysKeyboardContainerViewAttrs.recycle();

        int suggestionStripViewStyleRes = keyboardThemeAttrs.getResourceId(7, R.style.SuggestionStripView);
        TypedArray suggestionStripViewAttrs = mContextThemeWrapper.obtainStyledAttributes(suggestionStripViewStyleRes, R.styleable.SuggestionStripView);
        InnerAttrValueLoader.loadSuggestionStripViewValues(
                suggestionStripViewAttrs, mAttrValues);
        suggestionStripViewAttrs.recycle();

        // The flag is set only after every block completes, so a failure part-way leaves it false
        // and the next call starts over.
        keyboardThemeAttrs.recycle();
        mHasParsed = true;
    }
}
