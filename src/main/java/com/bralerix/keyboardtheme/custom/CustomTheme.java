/*
 * Adapts a CustomTheme2 model to KeyboardTheme so the keyboard can look up colors, color state
 * lists, drawables and icons by key. Each lookup first handles the keys the model can answer,
 * often only when isFlatResource() is true or the model's version is high enough. Any other key
 * goes to mDefaultTheme. The name and the key both come from the model's timeStamp, and ordering
 * uses the model's compareTo.
 */
package com.bralerix.keyboardtheme.custom;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.TextUtils;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.data.model.font.FontInfo;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.keyboardtheme.inner.InnerTheme;
import com.bralerix.model.CustomTheme2;
import com.bralerix.plugin.R;
import com.bralerix.utils.app.BitmapUtils;

public class CustomTheme extends KeyboardTheme implements Comparable<CustomTheme> {
    private static final String NAME_PREFIX = "CustomTheme";
    /**
     * Backs every lookup below. The instance passed in is stored as is, so changes made through
     * setFont reach the caller's object.
     */
    private CustomTheme2 mCustomTheme2;

    public CustomTheme(CustomTheme2 theme) {
        super(theme);
        mCustomTheme2 = theme;
    }

    /**
     * Leaves mCustomTheme2 null, so setCustomTheme2 must run before any method that reads the
     * model. Only createPreviewDrawable and compareTo check for null.
     */
    public CustomTheme() {
    }

    public boolean canChangeFont() {
        return mCustomTheme2.canChangeFont();
    }

    @SuppressLint("WrongConstant")
    @Override
    public InnerTheme createDefaultTheme() {
        // Returns the basic theme that ThemeManager holds for the KeyboardTheme_WIND style.
        return ThemeManager.getInstance().getBasicTheme(R.style.KeyboardTheme_WIND);
    }

    @Override
    public String createName() {
        // Uses the model's timeStamp as the name, so a timeStamp of 42 gives "42". getKey returns
        // the same string.
        return String.valueOf(mCustomTheme2.timeStamp);
    }

    @Override
    public String createDisplayName() {
        return ApplicationHelper.getInstance().getContext().getString(R.string.diy_keyboard);
    }

    @Override
    public int initType() {
        return 3;
    }

    @Override
    public Drawable createPreviewDrawable() {
        // Returns null when there is no model or no preview path. Otherwise it decodes the file at
        // that path and wraps the bitmap using the context's resources.
        if (mCustomTheme2 != null && !TextUtils.isEmpty(mCustomTheme2.previewImagePath)) {
            String previewImagePath = mCustomTheme2.previewImagePath;
            Bitmap previewBitmap = BitmapUtils.decodeBitmapFromPath(previewImagePath);
            return BitmapUtils.bitmapToDrawable(mContext.getResources(), previewBitmap);
        }
        return null;
    }

    @Override
    public int defineStyleLevel() {
        int styleLevel;
        // A model type of 1 gives level 2, and any other type gives level 1. getThemeColor serves
        // flatKeyboardDivider from the model only at level 2.
        if (1 == mCustomTheme2.type) {
            styleLevel = 2;
        } else {
            styleLevel = 1;
        }

        return styleLevel;
    }

    public void deleteCache() {
        // Delegates to the model's deleteImage and changes nothing on this object.
        mCustomTheme2.deleteImage();
    }

    @Override
    public void freeResource() {
        InnerTheme theme = mDefaultTheme;
        // Frees only mDefaultTheme's resources.
        theme.freeResource();
    }

    @Override
    public int getAlpha(Key key) {
        // Every key gets the same value, the model's keyBorderOpacity; the key argument is not
        // read.
        return mCustomTheme2.keyBorderOpacity;
    }

    public Bitmap getButtonEffectImage() {
        return mCustomTheme2.getButtonEffectImage();
    }

    public int getButtonEffectType() {
        return mCustomTheme2.getButtonEffectType();
    }

    public CustomTheme2 getCustomTheme2() {
        return mCustomTheme2;
    }

    public FontInfo getFont() {
        return mCustomTheme2.font;
    }

    public float getFontSize(float size) {
        return mCustomTheme2.getFontSize(size);
    }

    public String getKey() {
        return String.valueOf(mCustomTheme2.timeStamp);
    }

    public int getKeyBorderStyle() {
        return mCustomTheme2.getKeyBorderStyle();
    }

    public String getPreviewImagePath() {
        return mCustomTheme2.previewImagePath;
    }

    public int getTextAlpha() {
        return mCustomTheme2.textAlpha;
    }

    public int getTextColor() {
        return mCustomTheme2.textColor;
    }

    public int getTextColorAlpha() {
        // Passes textAlpha and textColor to BitmapUtils.color, whereas getTextColor returns
        // textColor as stored.
        return BitmapUtils.color(mCustomTheme2.textAlpha, mCustomTheme2.textColor);
    }

    @Override
    public int getThemeColor(String key) {
        // Looks the key up with index 0.
        return getThemeColor(key, 0);
    }

    @Override
    public int getThemeColor(String key, int index) {
        // Keys answered by the model return directly. Keys that break out, and any unlisted key,
        // fall back to mDefaultTheme.getThemeColor(key), which receives no index.
        switch (key) {
            case "gestureTrailColor":
                return mCustomTheme2.gestureLineColor;
            case "colorAutoCorrect":
            case "keyHintLetterColor":
            case "keyShiftedLetterHintInactivatedColor":
            case "keyShiftedLetterHintActivatedColor":
            case "keyTextInactivatedColor":
            case "colorTypedWord":
            case "colorSuggested":
                //text color
                return mCustomTheme2.textColor;
            case "keyHintLabelColor":
                //hint label color
                return mCustomTheme2.hintLabelColor;
            case "emojiBottomIconNormalColor":
                //text color
                return mCustomTheme2.textColor;
            case "emojiBaseContainerColor":
            case "keyPreviewTextColor":
                // These two keys use textColor only for flat resources. Otherwise they break, and
                // the default theme answers.
                if (mCustomTheme2.isFlatResource()) {
                    return mCustomTheme2.textColor;
                }
                break;
            case "emojiBottomgBgColor":
                if (mCustomTheme2.isFlatResource()) {
                    // For flat resources, versions below 4 pass a fixed 48 with the divider color,
                    // and version 4 and up pass keyBorderOpacity. For example, version 3 uses 48
                    // and version 5 uses keyBorderOpacity.
                    if (mCustomTheme2.version < 4) {
                        return BitmapUtils.color(48, mCustomTheme2.dividerColor);
                    } else {
                        return BitmapUtils.color(mCustomTheme2.keyBorderOpacity, mCustomTheme2.dividerColor);
                    }
                }
                // Non-flat resources get this fixed constant rather than the default theme's
                // color.
                return 1431655765;
            case "emojiBottomBtnPressedBgColor":
                if (mCustomTheme2.isFlatResource()) {
                    return BitmapUtils.color(48, mCustomTheme2.textColor);
                }
                // Non-flat resources get 0 here instead of falling back.
                return 0;
            case "spacebarTextColor":
                //space bar text color
                if (mCustomTheme2.isFlatResource()) {
                    return mCustomTheme2.hintLabelColor;
                } else {
                    return mCustomTheme2.textColor;
                }
            case "flatKeyboardDivider":
                // Only at style level 2 does the divider come from the model; other levels fall
                // back.
                if (2 == mStyleLevel) {
                    return mCustomTheme2.getDividerColor();
                }
                break;
            default:
                break;
        }
        return mDefaultTheme.getThemeColor(key);
    }

    @Override
    public ColorStateList getThemeColorStateList(String key) {
        switch (key) {
            // keyTextColor always comes from the model. moreKeysKeyboardKeyTextColor does so only
            // for flat resources and otherwise falls through to default, which asks mDefaultTheme.
            case "keyTextColor":
                return mCustomTheme2.createTextColorDrawable();
            case "moreKeysKeyboardKeyTextColor":
                if (mCustomTheme2.isFlatResource()) {
                    return mCustomTheme2.createTextColorDrawable();
                }
            default:
                return mDefaultTheme.getThemeColorStateList(key);
        }
    }

    @Override
    public Drawable getThemeDrawable(String key) {
        switch (key) {
            case "android_background":
                return mCustomTheme2.createMoreKeyboardContainerBg(mContext);

            case "keyBackground_InMoreKeysKeyboardView":
                //more keys
                return mCustomTheme2.createMoreKeyBackground(mContext);

            case "keyBackground":
                StateListDrawable keyBackground = mCustomTheme2.createKeyBackground(mContext);
                // A null from the model means it has no key background, so the default theme's
                // drawable is used.
                if (null == keyBackground) {
                    return mDefaultTheme.getThemeDrawable(key);
                } else {
                    return keyBackground;
                }

            case "keyboardBackground":
                return mCustomTheme2.createKeyboardBackground(mContext);

            case "keyPreviewBG":
                // The popup drawable comes from the model only from version 2 up; earlier versions
                // use the default theme.
                if (mCustomTheme2.version >= 2) {
                    return mCustomTheme2.createPopupDrawable(mContext);
                } else {
                    return mDefaultTheme.getThemeDrawable(key);
                }
            case "emojiDeleteKeyIcon":
                Bitmap deleteIcon = BitmapUtils.setBitmapColor(mContext.getResources(),
                        R.drawable.ic_keyboard_symbol_delete, mCustomTheme2.textColor);
                if (null != deleteIcon) {
                    return new BitmapDrawable(mContext.getResources(), deleteIcon);
                }
            case "iconAlphabet":
                // Recolors the bundled abc symbol with textColor. If that yields null, the break
                // leads to the default theme's drawable.
                Bitmap alphaIcon = BitmapUtils.setBitmapColor(mContext.getResources(),
                        R.drawable.ic_keyboard_symbol_abc, mCustomTheme2.textColor);
                if (null != alphaIcon) {
                    return new BitmapDrawable(mContext.getResources(), alphaIcon);
                }
                break;
            case "suggestionMenuKeyBackground":
                // Non-flat resources fall through to default and get the default theme's drawable.
                if (mCustomTheme2.isFlatResource()) {
                    final Drawable drawable = new ColorDrawable(BitmapUtils.color(48, mCustomTheme2.textColor));
                    StateListDrawable menuKeySelector = new StateListDrawable();
                    menuKeySelector.addState(new int[]{android.R.attr.state_pressed}, drawable);
                    // This entry is added after the pressed one because StateListDrawable uses the
                    // first matching state set, and an empty set matches every state. In the other
                    // order, the pressed fill would never show.
                    menuKeySelector.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
                    return menuKeySelector;
                }
            default:
                break;
        }

        return mDefaultTheme.getThemeDrawable(key);
    }

    @Override
    public Drawable getThemeIcon(int keyCode) {
        // Every key code's icon comes from the model, with no fallback to mDefaultTheme.
        return mCustomTheme2.getCustomColorIconBitmap(keyCode);
    }

    @Override
    public String getThemeString(String key) {
        // Custom themes supply no strings, so every key yields null.
        return null;
    }

    @Override
    public Uri getThemeUri(String key) {
        // Every key yields null here as well.
        return null;
    }

    @Override
    public int getThemeInt(String key, int index) {
        // Integer attributes always come from the default theme, with the index passed through.
        return mDefaultTheme.getThemeInt(key, index);
    }

    public int getVersion() {
        return mCustomTheme2.version;
    }

    public void setCustomTheme2(CustomTheme2 theme2) {
        mCustomTheme2 = theme2;
    }

    public void setFont(FontInfo font) {
        mCustomTheme2.font = font;
    }

    @Override
    public int compareTo(CustomTheme other) {
        // A null other, or a missing model on this side, returns -1 so this theme sorts first.
        // Otherwise the order is the models' compareTo.
        if (null == other || null == mCustomTheme2) {
            return -1;
        }
        return mCustomTheme2.compareTo(other.mCustomTheme2);
    }
}
