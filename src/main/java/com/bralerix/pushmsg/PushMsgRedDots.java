/*
 * Tracks red-dot badge states as a string of digits held by the setting service, one character per
 * RedDotsType ordinal. getRedDot and readRedDots parse a single character from that string.
 * setRedDot and writeRedDots overwrite one character in place, then store the result both in
 * shared preferences under "msg" and back in the setting service. The writers never lengthen the
 * string, so a position exists only if the stored string already covers it. The instance fields,
 * with their getters and setters, are separate plain values that no shown method links to the
 * stored string.
 */
package com.bralerix.pushmsg;

import android.text.TextUtils;

import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.utils.app.SharedPreferencesUtils;

public class PushMsgRedDots {

    /**
     * Each constant's ordinal is its character index in the stored string, e.g. RD_KB_GIF is
     * ordinal 7 and reads the eighth character; inserting or reordering constants moves every
     * later one onto a different character.
     */
    public enum RedDotsType {
        RD_KB_THEME, //Theme
        RD_KB_EMOJIFONT,
        RD_AP_THEME,
        RD_AP_FONT,
        RD_AP_SOUND,
        RD_AP_EMOJI,
        RD_AP_STICKER,

        RD_KB_GIF,
        RD_KB_STICKER,
        RD_KB_EMOJIART,

        RD_KB_EMOTION,

        RD_MENU_ZALLERIO,
        RD_MENU_SOUND_STORE,

        RD_MENU_STYLE,
        RD_STICKER_RIGHT,

        RD_KB_MAGIC_TEXT
    }

    /**
     * Only 1 and 2 are values that writeRedDots will store; any other value is rejected, including
     * 0 and the -1 that readRedDots returns for a missing position.
     */
    public static boolean isRDValid(int value) {
        return value == 2 || value == 1;
    }

    public static int getRedDot(RedDotsType type) {
        return readRedDots(type.ordinal());
    }

    //index is from 0
    public static int readRedDots(int index) {
        // The whole digit string is fetched on every call. A null or empty string, or a position
        // past its end, yields -1, while an existing character is parsed as a single digit, so
        // "0210" at index 1 gives 2; a character that is not a digit makes parseInt throw
        // NumberFormatException.
        String value = ((SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING)).getRedValue();

        if (!TextUtils.isEmpty(value) && value.length() > index)
            return Integer.parseInt(String.valueOf(value.charAt(index)));

        return -1;
    }

    public static void setRedDot(RedDotsType type, int i) {
        writeRedDots(type.ordinal(), i);
    }

    public static void writeRedDots(int index, int value) {
        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        String s = settingService.getRedValue();
        // The write happens only when the stored string is non-empty, the value is 1 or 2 and the
        // index lies inside the string; otherwise the call returns with nothing changed and no
        // error.
        if (!TextUtils.isEmpty(s) && isRDValid(value)) {
            if (index >= 0 && index < s.length()) {
                StringBuilder stringBuilder = new StringBuilder(s);
                // Deleting and then inserting the int replaces exactly one character and keeps the
                // length fixed: "0120" with index 2 and value 1 becomes "0110".
                stringBuilder.deleteCharAt(index);
                stringBuilder.insert(index, value);
                //write to SP
                SharedPreferencesUtils.setString("msg", stringBuilder.toString());
                // The same new string also goes to the setting service, which is where readRedDots
                // reads from, so later reads see the change.
                settingService.setRedValue(stringBuilder.toString());
            }
        }
    }

    /**
     * These fields are plain values with getters and setters; nothing shown fills them from the
     * stored string, so they do not follow getRedDot or setRedDot.
     */
    public int kbTheme;
    public int kbEmojiFont;

    public int apTheme;
    public int apFont;
    public int apSound;
    public int apEmoji;
    public int apSticker;

    public int kbGif;
    public int kbSticker;
    public int kbEmojiArt;
    public int kbEmotion;

    public int menuZallerio;
    public int menuStyle;
    public int stickerRight;

    public int getKbTheme() {
        return kbTheme;
    }

    public void setKbTheme(int kbTheme) {
        this.kbTheme = kbTheme;
    }

    public int getKbEmojiFont() {
        return kbEmojiFont;
    }

    public void setKbEmojiFont(int kbEmojiFont) {
        this.kbEmojiFont = kbEmojiFont;
    }

    public int getApTheme() {
        return apTheme;
    }

    public void setApTheme(int apTheme) {
        this.apTheme = apTheme;
    }

    public int getApFont() {
        return apFont;
    }

    public void setApFont(int apFont) {
        this.apFont = apFont;
    }

    public int getApSound() {
        return apSound;
    }

    public void setApSound(int apSound) {
        this.apSound = apSound;
    }

    public int getApEmoji() {
        return apEmoji;
    }

    public void setApEmoji(int apEmoji) {
        this.apEmoji = apEmoji;
    }

    public int getApSticker() {
        return apSticker;
    }

    public void setApSticker(int apSticker) {
        this.apSticker = apSticker;
    }

    public int getKbGif() {
        return kbGif;
    }

    public void setKbGif(int kbGif) {
        this.kbGif = kbGif;
    }

    public int getKbSticker() {
        return kbSticker;
    }

    public void setKbSticker(int kbSticker) {
        this.kbSticker = kbSticker;
    }

    public int getKbEmojiArt() {
        return kbEmojiArt;
    }

    public void setKbEmojiArt(int kbEmojiArt) {
        this.kbEmojiArt = kbEmojiArt;
    }

    public int getKbEmotion() {
        return kbEmotion;
    }

    public void setKbEmotion(int kbEmotion) {
        this.kbEmotion = kbEmotion;
    }

    public int getMenuZallerio() {
        return menuZallerio;
    }

    public void setMenuZallerio(int menuZallerio) {
        this.menuZallerio = menuZallerio;
    }

    public int getMenuStyle() {
        return menuStyle;
    }

    public void setMenuStyle(int menuStyle) {
        this.menuStyle = menuStyle;
    }

    public int getStickerRight() {
        return stickerRight;
    }

    public void setStickerRight(int stickerRight) {
        this.stickerRight = stickerRight;
    }

    @Override
    public String toString() {
        // Lists all fourteen instance fields; none of the stored red-dot string appears in the
        // output.
        return "PushMsgRedDots{" +
                "kbTheme=" + kbTheme +
                ", kbEmojiFont=" + kbEmojiFont +
                ", apTheme=" + apTheme +
                ", apFont=" + apFont +
                ", apSound=" + apSound +
                ", apEmoji=" + apEmoji +
                ", apSticker=" + apSticker +
                ", kbGif=" + kbGif +
                ", kbSticker=" + kbSticker +
                ", kbEmojiArt=" + kbEmojiArt +
                ", kbEmotion=" + kbEmotion +
                ", menuZallerio=" + menuZallerio +
                ", menuStyle=" + menuStyle +
                ", stickerRight=" + stickerRight +
                '}';
    }
}
