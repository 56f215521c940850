/*
 * Key codes the keyboard sends. Special keys are small negative numbers, while enter, tab and
 * space are their own characters. printableCode turns any code into a short readable label:
 * special keys by name, other characters directly or as escapes.
 */
package com.android.inputmethod.latin;

/** Key codes of the keyboard and their printable names. */
public final class Constants {
    public static final int CODE_SHIFT = -1;
    public static final int CODE_CAPSLOCK = -2;
    public static final int CODE_SWITCH_ALPHA_SYMBOL = -3;
    public static final int CODE_OUTPUT_TEXT = -4;
    public static final int CODE_DELETE = -5;
    public static final int CODE_SETTINGS = -6;
    public static final int CODE_SHORTCUT = -7;
    public static final int CODE_ACTION_NEXT = -8;
    public static final int CODE_ACTION_PREVIOUS = -9;
    public static final int CODE_LANGUAGE_SWITCH = -10;
    public static final int CODE_EMOJI = -11;
    public static final int CODE_SHIFT_ENTER = -12;
    public static final int CODE_ALPHA_FROM_EMOJI = -14;
    public static final int CODE_UNSPECIFIED = -15;
    /**
     * '\n' is 10, below space, so enter (like tab) needs its own case ahead of the default
     * branch's hex escape.
     */
    public static final int CODE_ENTER = '\n';
    public static final int CODE_TAB = '\t';
    public static final int CODE_SPACE = ' ';

    private Constants() {
    }

    /** "shift", "delete", "enter", "space"… for special codes, else the character itself. */
    public static String printableCode(int code) {
        switch (code) {
            case CODE_SHIFT: return "shift";
            case CODE_CAPSLOCK: return "capslock";
            case CODE_SWITCH_ALPHA_SYMBOL: return "symbol";
            case CODE_OUTPUT_TEXT: return "text";
            case CODE_DELETE: return "delete";
            case CODE_SETTINGS: return "settings";
            case CODE_SHORTCUT: return "shortcut";
            case CODE_ACTION_NEXT: return "actionNext";
            case CODE_ACTION_PREVIOUS: return "actionPrevious";
            case CODE_LANGUAGE_SWITCH: return "languageSwitch";
            case CODE_EMOJI: return "emoji";
            case CODE_SHIFT_ENTER: return "shiftEnter";
            case CODE_ALPHA_FROM_EMOJI: return "alpha";
            case CODE_UNSPECIFIED: return "unspec";
            case CODE_TAB: return "tab";
            case CODE_ENTER: return "enter";
            case CODE_SPACE: return "space";
            default:
                if (code < CODE_SPACE) return String.format("\\u%02X", code);
                if (code < 0x100) return String.format("%c", code);
                if (code < 0x10000) return String.format("\\u%04X", code);
                return String.format("\\U%05X", code);
        }
    }
}
