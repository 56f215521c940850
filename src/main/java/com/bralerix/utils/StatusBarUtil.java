/*
 * Sets a window's status bar colour and picks dark or light icons, either for a solid colour or
 * for a transparent bar with content drawn behind it. Both setters clear translucent status and
 * enable system bar backgrounds, because the window's status bar colour only applies under those
 * flags. They then hand the icon choice to lightIcons.
 */
package com.bralerix.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Status bar colouring for the app's screens.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** The main screens' status bar: white with dark icons. */
    public static void setNavigationMainStatusBar(Activity activity) {
        // White has luminance 1, so this always gives dark icons.
        setActivityForStatusBar(activity, Color.WHITE);
    }

    /** Content is drawn behind a transparent status bar; icons stay dark. */
    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The layout extends under the status bar, so screens using this must handle the top inset
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        lightIcons(window, false);
    }

    /** A status bar of that colour, with dark icons on light colours and light icons on dark ones. */
    public static void setActivityForStatusBar(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Alpha is forced to opaque before judging brightness. For example, white gives luminance
        // 1.0 and dark icons, while black gives 0 and light icons.
        lightIcons(window, ColorUtils.calculateLuminance(color | 0xFF000000) < 0.5);
    }

    /**
     * Here light means light icons. The compat call takes the opposite sense, where a light status
     * bar appearance draws dark icons, hence the negation.
     */
    private static void lightIcons(Window window, boolean light) {
        View decor = window.getDecorView();
        new WindowInsetsControllerCompat(window, decor).setAppearanceLightStatusBars(!light);
    }
}
