package com.bralerix.modularization;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * The chosen cool-font letter style of the keyboard (written minimal by the keyboard part; the style
 * tables belong to the cool fonts part): its name is stored, and a style's letters are registered
 * with {@link #setStyleLetters}.
 */
public final class ZalleRio {
    private static final String PREF_STYLE = "pref_zallerio_style";
    private static final ZalleRio INSTANCE = new ZalleRio();

    /** The current style name; empty for plain letters. */
    public static String sZalleRioStyle = "";

    private String[] mLowCase;
    private String[] mUpperCase;

    private ZalleRio() {
    }

    public static ZalleRio getInstance() {
        return INSTANCE;
    }

    public static boolean isSupport() {
        return true;
    }

    public String getZalleRioStyle() {
        return sZalleRioStyle;
    }

    /** Reads the stored style, or takes the given one when it is set. */
    public void initZalleRioStyle(Context context, String style) {
        sZalleRioStyle = !TextUtils.isEmpty(style) ? style
                : PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_STYLE, "");
    }

    public void writeZalleRioStyle(Context context, String style) {
        sZalleRioStyle = style == null ? "" : style;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_STYLE, sZalleRioStyle).apply();
    }

    public void removeZalleRioStyle(Context context) {
        writeZalleRioStyle(context, "");
        mLowCase = null;
        mUpperCase = null;
    }

    /** The 26 styled forms of a..z and A..Z for the current style. */
    public void setStyleLetters(String[] lowCase, String[] upperCase) {
        mLowCase = lowCase;
        mUpperCase = upperCase;
    }

    /** The styled form of a Latin letter (upper case when asked and the style has one), else the letter. */
    public String getZalleRioCode(char c, boolean upper) {
        char lower = Character.toLowerCase(c);
        if (lower >= 'a' && lower <= 'z') {
            String[] table = upper && Character.isUpperCase(c) && mUpperCase != null ? mUpperCase : mLowCase;
            if (table != null && table.length == 26) {
                return table[lower - 'a'];
            }
        }
        return String.valueOf(c);
    }
}
