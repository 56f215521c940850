/*
 * Holds every setting of a user-made keyboard theme as public fields and turns them into
 * drawables, colors and file locations for the keyboard to draw with. The same fields go to and
 * from json through toJson and fromJSON. The parcel form wraps that json and adds the editing-only
 * fields that json leaves out. Image files live in a custom_theme folder under the app's files
 * directory and are named by the theme's timeStamp, which also orders themes newest first.
 */
package com.bralerix.model;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bralerix.data.model.font.FontInfo;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.plugin.R;
import com.bralerix.utils.app.BitmapUtils;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.quaberia.diy.theme.res.button.model.ButtonInfo;
import com.quaberia.diy.theme.res.effect.ButtonEffectItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * A theme the user made: background image, text and divider colors, key border, font, sound and
 * key press effect. Type 1 is the flat style. Stored as json by ThemeSettingUtil.
 */
public class CustomTheme2 implements Comparable<CustomTheme2>, Parcelable {
    /**
     * Creation time in milliseconds; it names the theme's image files and sorts the theme list.
     */
    public long timeStamp;
    public int type;
    /**
     * New themes carry 4, but fromJSON reads a missing version as 0, not 4.
     */
    public int version = 4;
    public int textColor = Color.WHITE;
    public int textAlpha = 255;
    public int hintLabelColor = Color.WHITE;
    public int dividerColor = Color.WHITE;
    /**
     * Used for the divider color and, halved, for the key face of non-flat themes; the pressed
     * face uses a fixed 48 instead.
     */
    public int keyBorderOpacity = 48;
    /**
     * One of the styles listed at setKeyBorderStyle. Style 1 also squares the key corners, and
     * style 2 enables the downloaded button images.
     */
    public int keyBorderStyle;
    public int gestureLineColor = Color.WHITE;
    public int backgroundColor = Color.BLACK;
    public int popupBackgroundColor = Color.DKGRAY;
    /**
     * Multiplier on the layout's text size: 1.2 turns 20 into 24.
     */
    public float fontSize = 1f;
    public String previewImagePath;
    public String backgroundImagePath;
    public String originalImagePath;
    public String buttonEffectImagePath;
    public int buttonEffectType;
    /**
     * fromJSON sets this to true whatever the json held; a parcel then overwrites it with its own
     * flag.
     */
    public boolean isSaved;
    public FontInfo font;
    public Sound sound;

    public boolean isFlatResource() {
        return type == 1;
    }

    /** A font can be chosen unless the theme came with one of its own. */
    public boolean canChangeFont() {
        return font == null || font.isFromAssets;
    }

    public int getDividerColor() {
        // Combines keyBorderOpacity with dividerColor through BitmapUtils.color, so the border
        // follows the same opacity field as the key faces.
        return BitmapUtils.color(keyBorderOpacity, dividerColor);
    }

    public float getFontSize(float size) {
        return size * fontSize;
    }

    public int getKeyBorderStyle() {
        return keyBorderStyle;
    }

    public int getButtonEffectType() {
        return buttonEffectType;
    }

    public Bitmap getButtonEffectImage() {
        // Decodes from disk on every call; an empty or null path gives null without touching the
        // file system.
        return TextUtils.isEmpty(buttonEffectImagePath) ? null : BitmapUtils.decodeBitmapFromPath(buttonEffectImagePath);
    }

    public Sound getSound() {
        return sound;
    }

    /** Back to the default: the theme brings no key sound of its own. */
    public void setDefaultSoundStyle() {
        sound = null;
    }

    public ColorStateList createTextColorDrawable() {
        // One color for every state, so pressed and normal labels look alike.
        return ColorStateList.valueOf(BitmapUtils.color(textAlpha, textColor));
    }

    private GradientDrawable keyShape(Context context, int fill, int stroke) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Style 1 gets square corners; other styles get 4 dp, for example 8 px at density 2.
        shape.setCornerRadius(keyBorderStyle == 1 ? 0 : 4 * density);
        shape.setColor(fill);
        if (stroke != Color.TRANSPARENT) {
            // The stroke is 1 dp rounded down but never below 1 px: density 1.5 gives 1 px, 0.75
            // gives 1 px and 3 gives 3 px. A transparent stroke color draws no border at all.
            shape.setStroke(Math.max(1, (int) density), stroke);
        }
        return shape;
    }

    /**
     * A downloaded button style draws its own key images; flat keys have no face; other styles draw
     * a bordered face. Pressed keys are tinted with the text color.
     */
    public StateListDrawable createKeyBackground(Context context) {
        StateListDrawable drawable = new StateListDrawable();
        Drawable image = buttonImage(context, ButtonInfo.KEY_IMAGE);
        if (image != null) {
            Drawable pressed = buttonImage(context, ButtonInfo.KEY_PRESSED_IMAGE);
            // The pressed state is added first because a StateListDrawable takes the first
            // matching entry, and the empty state set matches every state. Without a pressed
            // image, the plain image serves both states.
            drawable.addState(new int[]{android.R.attr.state_pressed}, pressed != null ? pressed : image);
            drawable.addState(new int[]{}, image);
            return drawable;
        }
        // Integer halving: opacity 48 gives 24, and 49 also gives 24. Flat themes get no face and
        // no border in either state.
        int face = isFlatResource() ? Color.TRANSPARENT : BitmapUtils.color(keyBorderOpacity / 2, textColor);
        int border = isFlatResource() ? Color.TRANSPARENT : getDividerColor();
        // The pressed fill uses a fixed 48 rather than the opacity field.
        drawable.addState(new int[]{android.R.attr.state_pressed},
                keyShape(context, BitmapUtils.color(48, textColor), border));
        drawable.addState(new int[]{}, keyShape(context, face, border));
        return drawable;
    }

    /** An image of the downloaded button style (style 2), or null. */
    private Drawable buttonImage(Context context, String name) {
        // Needs style 2, a button style and a non-empty folder path; the image is then looked up
        // by name inside that folder.
        if (keyBorderStyle != 2 || buttonInfo == null || TextUtils.isEmpty(buttonInfo.path)) {
            return null;
        }
        Bitmap bitmap = BitmapUtils.decodeBitmapFromPath(new File(buttonInfo.path, name).getPath());
        // A null decode result gives null, so createKeyBackground falls back to drawn shapes.
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    public Drawable createMoreKeyBackground(Context context) {
        // More keys, function keys and space keys all reuse the normal key background.
        return createKeyBackground(context);
    }

    public Drawable createMoreKeyboardContainerBg(Context context) {
        // The popup shapes are filled with popupBackgroundColor and have no stroke; keyBorderStyle
        // still decides their corners.
        return keyShape(context, popupBackgroundColor, Color.TRANSPARENT);
    }

    public Drawable createPopupDrawable(Context context) {
        return keyShape(context, popupBackgroundColor, Color.TRANSPARENT);
    }

    /** The background image, or the background color when there is no image. */
    public Drawable createKeyboardBackground(Context context) {
        if (!TextUtils.isEmpty(backgroundImagePath)) {
            // If the image cannot be decoded, the color is used, the same as having no path.
            Bitmap bitmap = BitmapUtils.decodeBitmapFromPath(backgroundImagePath);
            if (bitmap != null) {
                return new BitmapDrawable(context.getResources(), bitmap);
            }
        }
        return new ColorDrawable(backgroundColor);
    }

    /** The basic theme's icon, tinted with the text color. */
    public Drawable getCustomColorIconBitmap(int iconId) {
        // The icon always comes from the basic WIND theme, whatever this theme holds; a missing
        // icon gives null.
        Drawable icon = ThemeManager.getInstance().getBasicTheme(R.style.KeyboardTheme_WIND).getThemeIcon(iconId);
        if (icon == null) {
            return null;
        }
        // mutate keeps the tint off other users of the same cached drawable.
        return BitmapUtils.getColoredDrawable(icon.mutate(), textColor);
    }

    private static File dir(Context context) {
        File dir = new File(context.getFilesDir(), "custom_theme");
        // Creates the folder on each call if needed, so the file getters can be used before
        // anything is written.
        dir.mkdirs();
        return dir;
    }

    public File getBackgroundFile(Context context) {
        // A timeStamp of 42 gives 42_bg.png; the preview and original files follow the same
        // pattern.
        return new File(dir(context), timeStamp + "_bg.png");
    }

    public File getPreviewFile(Context context) {
        return new File(dir(context), timeStamp + "_preview.png");
    }

    /** Deletes the image files of this theme. */
    public void deleteImage() {
        for (String path : new String[]{backgroundImagePath, previewImagePath, originalImagePath}) {
            // Skips empty paths and paths inside the app's bundled assets, which are not files on
            // disk.
            if (!TextUtils.isEmpty(path) && !path.contains("/android_asset/")) {
                new File(path).delete();
            }
        }
    }

    /** Newest first. */
    @Override
    public int compareTo(CustomTheme2 other) {
        // The arguments are swapped: of timeStamps 200 and 100, the 200 theme sorts first.
        return Long.compare(other.timeStamp, timeStamp);
    }

    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
        o.put("timeStamp", timeStamp);
        o.put("type", type);
        o.put("version", version);
        o.put("textColor", textColor);
        o.put("textAlpha", textAlpha);
        o.put("hintLabelColor", hintLabelColor);
        o.put("dividerColor", dividerColor);
        o.put("keyBorderOpacity", keyBorderOpacity);
        o.put("keyBorderStyle", keyBorderStyle);
        o.put("gestureLineColor", gestureLineColor);
        o.put("backgroundColor", backgroundColor);
        o.put("popupBackgroundColor", popupBackgroundColor);
        o.put("fontSize", fontSize);
        o.put("previewImagePath", previewImagePath);
        o.put("backgroundImagePath", backgroundImagePath);
        o.put("originalImagePath", originalImagePath);
        o.put("buttonEffectImagePath", buttonEffectImagePath);
        o.put("buttonEffectType", buttonEffectType);
        // Only the button style's folder is stored; fromJSON rebuilds the ButtonInfo from it.
        if (buttonInfo != null && !TextUtils.isEmpty(buttonInfo.path)) {
            o.put("buttonPath", buttonInfo.path);
        }
        // A sound is stored as name, package and type; fromJSON recreates it only when soundType
        // is present.
        if (sound != null) {
            o.put("soundName", sound.name);
            o.put("soundPkgName", sound.pkgName);
            o.put("soundType", sound.type);
        }
        if (font != null) {
            o.put("font", font.toJSON());
        }
        } catch (JSONException e) {
            // only non-finite numbers fail here, and fontSize is always finite
        }
        return o;
    }

    public static CustomTheme2 fromJSON(JSONObject o) {
        CustomTheme2 t = new CustomTheme2();
        // Missing keys fall back to the field defaults where one is given; timeStamp, type,
        // version, keyBorderStyle and buttonEffectType fall back to 0.
        t.timeStamp = o.optLong("timeStamp");
        t.type = o.optInt("type");
        t.version = o.optInt("version");
        t.textColor = o.optInt("textColor", t.textColor);
        t.textAlpha = o.optInt("textAlpha", t.textAlpha);
        // A missing hintLabelColor takes the text color just read, not white.
        t.hintLabelColor = o.optInt("hintLabelColor", t.textColor);
        t.dividerColor = o.optInt("dividerColor", t.dividerColor);
        t.keyBorderOpacity = o.optInt("keyBorderOpacity", t.keyBorderOpacity);
        t.keyBorderStyle = o.optInt("keyBorderStyle");
        t.gestureLineColor = o.optInt("gestureLineColor", t.gestureLineColor);
        t.backgroundColor = o.optInt("backgroundColor", t.backgroundColor);
        t.popupBackgroundColor = o.optInt("popupBackgroundColor", t.popupBackgroundColor);
        t.fontSize = (float) o.optDouble("fontSize", 1);
        // A missing path stays null, so the isEmpty checks elsewhere treat it as no image.
        t.previewImagePath = o.optString("previewImagePath", null);
        t.backgroundImagePath = o.optString("backgroundImagePath", null);
        t.originalImagePath = o.optString("originalImagePath", null);
        t.buttonEffectImagePath = o.optString("buttonEffectImagePath", null);
        t.buttonEffectType = o.optInt("buttonEffectType");
        try {
            if (o.has("buttonPath")) {
                t.buttonInfo = new ButtonInfo(new File(o.optString("buttonPath")));
            }
        } catch (JSONException e) {
            // the style's folder is gone: the default button
        }
        if (o.has("soundType")) {
            t.sound = new Sound();
            t.sound.name = o.optString("soundName", null);
            t.sound.pkgName = o.optString("soundPkgName", null);
            t.sound.type = o.optInt("soundType");
        }
        if (o.optJSONObject("font") != null) {
            t.font = FontInfo.fromJSON(o.optJSONObject("font"));
        }
        t.isSaved = true;
        return t;
    }
    // region Old theme creator (tortaren): editing state carried between its screens
    /** Where the background image was downloaded from; null for a picked or cropped image. */
    public String downloadUrl;
    /** Blur radius and brightness applied to the original image to give the background image. */
    public float blur;
    /**
     * Like downloadUrl and blur, these travel only through the parcel, not through json.
     */
    public int brightness;
    public int backgroundColorBrightness;
    /**
     * Null until set or requested. toJson writes its path only when present, and getButtonInfo
     * fills it lazily.
     */
    private ButtonInfo buttonInfo;
    /**
     * Kept only in the parcel; json holds its type and image path, which setButtonEffect copies.
     */
    private ButtonEffectItem buttonEffect;

    /** A new theme of the creator, named by its creation time. */
    public static CustomTheme2 createDefaultTheme() {
        CustomTheme2 theme = new CustomTheme2();
        // The creation time becomes the name of the image files and the sort key.
        theme.timeStamp = System.currentTimeMillis();
        theme.buttonInfo = ButtonInfo.getDefault();
        return theme;
    }

    public ButtonInfo getButtonInfo() {
        if (buttonInfo == null) {
            // Filled on the first call and then kept, so a later type change no longer picks the
            // flat or default style.
            buttonInfo = isFlatResource() ? ButtonInfo.getFlat() : ButtonInfo.getDefault();
        }
        return buttonInfo;
    }

    /** Style 0 draws dividers only, 1 key faces, 2 also function and space key faces. */
    public void setKeyBorderStyle(int style, ButtonInfo info) {
        keyBorderStyle = style;
        if (info != null) {
            // A null info keeps the current button style, and only the style number changes.
            buttonInfo = info;
        }
    }

    public ButtonEffectItem getButtonEffect() {
        return buttonEffect;
    }

    public void setButtonEffect(ButtonEffectItem item) {
        buttonEffect = item;
        // Clearing with null resets the type to 0 and the path to null, so the saved theme carries
        // no effect.
        buttonEffectType = item == null ? 0 : item.getType();
        buttonEffectImagePath = item == null ? null : item.getCurrentImagePath();
    }

    public void setSound(Sound sound) {
        this.sound = sound;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Drawable createFunctionKeyBackground(Context context) {
        return createKeyBackground(context);
    }

    public Drawable createSpaceKeyBackground(Context context) {
        return createKeyBackground(context);
    }

    public File getOriginalBackgroundFile(Context context) {
        return new File(dir(context), timeStamp + "_original.png");
    }

    /** The original image as a Uri: a stored path becomes a file Uri, a Uri string is parsed. */
    public Uri getOriginalBackgroundUri() {
        if (TextUtils.isEmpty(originalImagePath)) {
            return null;
        }
        // A path starting with a slash becomes a file Uri; anything else, such as a content Uri
        // string, is parsed as is.
        return originalImagePath.startsWith("/") ? Uri.fromFile(new File(originalImagePath))
                : Uri.parse(originalImagePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The json goes first, and the extra fields follow in a fixed order that createFromParcel
        // reads back exactly. A new field must be added at the same place in both.
        dest.writeString(toJson().toString());
        dest.writeInt(isSaved ? 1 : 0);
        dest.writeString(downloadUrl);
        dest.writeFloat(blur);
        dest.writeInt(brightness);
        dest.writeInt(backgroundColorBrightness);
        dest.writeParcelable(buttonInfo, flags);
        dest.writeParcelable(buttonEffect, flags);
    }

    public static final Creator<CustomTheme2> CREATOR = new Creator<CustomTheme2>() {
        @Override
        public CustomTheme2 createFromParcel(Parcel in) {
            CustomTheme2 t;
            try {
                t = fromJSON(new JSONObject(in.readString()));
            } catch (JSONException e) {
                t = new CustomTheme2();
            }
            // Overwrites the true that fromJSON set.
            t.isSaved = in.readInt() == 1;
            t.downloadUrl = in.readString();
            t.blur = in.readFloat();
            t.brightness = in.readInt();
            t.backgroundColorBrightness = in.readInt();
            // Replaces the button style rebuilt from json, with null when the parcel held none.
            t.buttonInfo = in.readParcelable(ButtonInfo.class.getClassLoader());
            t.buttonEffect = in.readParcelable(ButtonEffectItem.class.getClassLoader());
            return t;
        }

        @Override
        public CustomTheme2[] newArray(int size) {
            return new CustomTheme2[size];
        }
    };
    // endregion
}
