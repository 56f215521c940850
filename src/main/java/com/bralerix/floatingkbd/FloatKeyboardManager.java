/*
 * Singleton access to the floating keyboard setting and to the size of its drag bar. The on/off
 * flag lives in the default SharedPreferences under pref_float_keyboard_style and defaults to
 * false. The instance holds no state of its own and reads the application context from
 * ApplicationHelper on each call.
 */
package com.bralerix.floatingkbd;

import android.content.Context;
import android.preference.PreferenceManager;

import com.bralerix.application.ApplicationHelper;

/** Whether the keyboard floats over the app (a setting) and the height of the bar that drags it. */
public final class FloatKeyboardManager {
    public static final String PREF_FLOAT_STYLE = "pref_float_keyboard_style";
    private static final float TOUCH_LAYOUT_HEIGHT_DP = 24f;
    /**
     * Created eagerly when the class loads. Since all state is in preferences, every caller sees
     * the same value.
     */
    private static final FloatKeyboardManager INSTANCE = new FloatKeyboardManager();

    private FloatKeyboardManager() {
    }

    public static FloatKeyboardManager getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        return ApplicationHelper.getInstance().getContext();
    }

    public boolean isFloatStyle() {
        return PreferenceManager.getDefaultSharedPreferences(context()).getBoolean(PREF_FLOAT_STYLE, false);
    }

    public void setFloatStyle(boolean floatStyle) {
        // Written with apply(), so isFloatStyle returns the new value at once.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean(PREF_FLOAT_STYLE, floatStyle).apply();
    }

    public int getFloatTouchLayoutHeight() {
        // Converts 24 dp to pixels and rounds: at density 2.75 this gives 66 px.
        return Math.round(TOUCH_LAYOUT_HEIGHT_DP * context().getResources().getDisplayMetrics().density);
    }
}
