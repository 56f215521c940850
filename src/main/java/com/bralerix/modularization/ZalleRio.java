/*
 * Tracks the active cool-font style key and keeps it in the "zallerio" preferences. The first
 * getInstance reads the stored key into the static sZalleRioStyle. Every later change goes through
 * setStyle, which normalises the key and saves it. The write and remove methods also tell
 * CoolFontsManager which font resource is applied.
 */
package com.bralerix.modularization;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.zallerio.CoolFontsManager;
import com.bralerix.zallerio.model.ZalleRioResouce;

/**
 * The keyboard's current cool-font style: the key of the applied font (its preview, or its id for
 * a DIY font; empty for the default font). Kept in memory for key drawing and in preferences
 * across restarts; the applied font itself is stored by CoolFontsManager.
 */
public class ZalleRio {

    private static final String PREFS = "zallerio";
    private static final String KEY_STYLE = "zallerio_style";

    /**
     * Static, so it can be read without getInstance. Until the first getInstance it holds DEFAULT,
     * not the stored value.
     */
    public static String sZalleRioStyle = CoolFontsManager.DEFAULT;

    private static volatile ZalleRio sInstance;

    public static ZalleRio getInstance() {
        // Double-checked locking; because sInstance is volatile, a second thread never sees a
        // half-built object.
        if (sInstance == null) {
            synchronized (ZalleRio.class) {
                if (sInstance == null) {
                    sInstance = new ZalleRio();
                }
            }
        }
        return sInstance;
    }

    /** Styled letters are checked per glyph with Paint.hasGlyph, which exists from API 23. */
    public static boolean isSupport() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Whether a cool font other than the default one draws the keys and converts the typed letters. */
    public static boolean isApplied() {
        // getInstance runs first, so the stored style is loaded before it is checked.
        return isSupport() && !TextUtils.isEmpty(getInstance().getZalleRioStyle());
    }

    private ZalleRio() {
        sZalleRioStyle = prefs(ApplicationHelper.getInstance().getContext()).getString(KEY_STYLE, CoolFontsManager.DEFAULT);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getZalleRioStyle() {
        return sZalleRioStyle == null ? CoolFontsManager.DEFAULT : sZalleRioStyle;
    }

    public String getZalleRioCode(int input, boolean shouldAddDot) {
        return CoolFontsManager.getInstance().getZalleRioCode(input, shouldAddDot);
    }

    /**
     * Restores the style on keyboard start: the given font, else the applied one stored by
     * CoolFontsManager, else the saved style key.
     */
    public void initZalleRioStyle(Context context, ZalleRioResouce resouce) {
        // The saved key is reloaded only when there is neither a given font nor an applied one,
        // and it is not written back.
        ZalleRioResouce applied = resouce != null ? resouce : CoolFontsManager.getInstance().getApplyZalleRio();
        if (applied != null) {
            setStyle(context, keyOf(applied));
        } else {
            sZalleRioStyle = prefs(context).getString(KEY_STYLE, CoolFontsManager.DEFAULT);
        }
    }

    public void writeZalleRioStyle(Context context, String key, ZalleRioResouce resouce) {
        // With a null resource only the key is saved, and CoolFontsManager keeps its previously
        // applied font.
        if (resouce != null) {
            CoolFontsManager.getInstance().setApplyZalleRio(resouce);
            CoolFontsManager.getInstance().putZalleRio(key, resouce);
        }
        setStyle(context, key);
    }

    /** Back to the default font; the removed font is the given one or the one under {@code key}. */
    public void removeZalleRioStyle(String key, ZalleRioResouce resouce) {
        ZalleRioResouce removed = resouce != null ? resouce : CoolFontsManager.getInstance().getZalleRio(key);
        if (removed != null) {
            CoolFontsManager.getInstance().removeApplyZalleRio(removed);
        }
        // Uses the application context, since no context is passed in.
        setStyle(ApplicationHelper.getInstance().getContext(), CoolFontsManager.DEFAULT);
    }

    private static String keyOf(ZalleRioResouce resouce) {
        String key = resouce.isDiyResource() ? resouce.getID() : resouce.getPreview();
        // DIY fonts are keyed by id and others by preview. The default font's preview maps to
        // DEFAULT.
        return CoolFontsManager.DEFAULT_PREVIEW.equals(key) ? CoolFontsManager.DEFAULT : key;
    }

    private void setStyle(Context context, String key) {
        // Null, empty and DEFAULT_PREVIEW keys all become DEFAULT, so the default has one stored
        // form. apply updates memory at once and writes to disk in the background.
        sZalleRioStyle = CoolFontsManager.DEFAULT_PREVIEW.equals(key) || TextUtils.isEmpty(key) ? CoolFontsManager.DEFAULT : key;
        prefs(context).edit().putString(KEY_STYLE, sZalleRioStyle).apply();
    }
}
