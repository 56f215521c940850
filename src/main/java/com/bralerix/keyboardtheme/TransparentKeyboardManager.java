package com.bralerix.keyboardtheme;

import android.Manifest;
import android.content.Context;

import com.nordara.featureconfig.FeatureConfig;
import com.bralerix.event.app.TransparentKeyboardPermissionEventReporter;
import com.bralerix.plugin.R;
import com.bralerix.utils.PermissionUtils;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Manage the permission of Camera and the permission popup
 * for the theme "transparent Keyboard"
 */
public class TransparentKeyboardManager {
    private static final String AB_KEY_TRANSPARENT_KEYBOARD = "t_k";
    private static final String AB_KEY_PERMISSION_REQUEST_MAX_COUNT = "t_k_p_p_c";
    private static final String AB_KEY_PERMISSION_REQUEST_INTERVAL = "t_k_p_p_p";
    private static final String AB_VALUE_ON = "1";
    private static final String AB_VALUE_OFF = "0";

    // once the camera permission request popup has been shown this many times,
    // we stop requesting it again
    private static final int AB_VALUE_DEFAULT_PERMISSION_REQUEST_COUNT = 2;
    // minimum number of hours between two permission requests
    private static final int AB_VALUE_DEFAULT_PERMISSION_REQUEST_INTERVAL = 24;

    private static final String SP_PERMISSION_REQUEST_COUNT = "t_k_p_r_c";
    private static final String SP_PERMISSION_REQUEST_TIME = "t_k_p_r_t";
    private static final String SP_PERMISSION_GRANTED = "t_k_p_g";

    public static final int MIN_SUPPORT_VERSION = 23;

    private static final String VALUE_PERMISSION_GRANTED = "1";
    private static final String VALUE_PERMISSION_NOT_GRANTED = "0";

    /**
     * The interval is configured in hours and converted to milliseconds. The default of 24 gives
     * 86,400,000 ms.
     */
    private static long getPermissionRequestInterval() {
        return 3600 * 1000L * FeatureConfig.getInstance().getInt(
                AB_KEY_PERMISSION_REQUEST_INTERVAL, AB_VALUE_DEFAULT_PERMISSION_REQUEST_INTERVAL);
    }

    private static int getPermissionRequestMaxCount() {
        return FeatureConfig.getInstance().getInt(
                AB_KEY_PERMISSION_REQUEST_MAX_COUNT, AB_VALUE_DEFAULT_PERMISSION_REQUEST_COUNT);
    }

    /**
     * Show the camera permission popup if the current theme supports the transparent keyboard,
     * the AB test is on, the permission is not granted and the request count and interval allow it.
     */
    public static void requestPermissionIfNecessary(Context context) {
        KeyboardTheme currentTheme = ThemeManager.getInstance().getCurrentTheme();
        if (currentTheme == null || !currentTheme.isSupportTransparentKeyboard()) {
            return;
        }
        boolean isABEnabled = isABEnabled();
        if (!isABEnabled) {
            return;
        }

        // The count and time are written before the popup is shown, so a popup the user dismisses
        // still uses up one of the allowed requests. With the defaults, at most 2 requests are
        // made, at least 24 hours apart.
        if (!PermissionUtils.isPermissionGranted(context, Manifest.permission.CAMERA)) {
            int permissionRequestedCount = getPermissionRequestedCount(context);
            if (permissionRequestedCount < getPermissionRequestMaxCount()) {
                long time = SharedPreferencesUtils.getLong(SP_PERMISSION_REQUEST_TIME, 0);
                // The stored time defaults to 0, so the first request always passes the interval
                // check.
                long elapsedTime = System.currentTimeMillis() - time;
                if (elapsedTime >= getPermissionRequestInterval()) {
                    // record the count
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(SP_PERMISSION_REQUEST_COUNT, (permissionRequestedCount + 1));
                    map.put(SP_PERMISSION_REQUEST_TIME, System.currentTimeMillis());
                    SharedPreferencesUtils.setMultiKeysAndValues(map);

                    // event code 41 sent through the default EventBus
                    androidx.room.util.CommonHelpers.postEvent(41, EventBus.getDefault());

                    String[] permissions = {Manifest.permission.CAMERA};
                    String content = context.getString(R.string.request_camera_permission_content);
                    String title = context.getString(R.string.request_camera_permission_title);
                    PermissionUtils.showRequestPermissionPopup(permissions, content, title,
                            new TransparentKeyboardPermissionEventReporter());
                }
            }
        }
    }

    /**
     * Return if the feature name is in AB test and the value is "on"
     * @return is in AB test and this test is turned on or not
     */
    public static boolean isABEnabled() {
        // Only the exact value "1" turns the feature on. A missing key defaults to off.
        String value = FeatureConfig.getInstance().getString(AB_KEY_TRANSPARENT_KEYBOARD, "0");
        return AB_VALUE_ON.equals(value);
    }

    /**
     * Get the count of permission request of camera
     * @return the count
     */
    public static int getPermissionRequestedCount(Context context) {
        return SharedPreferencesUtils.getInt(SP_PERMISSION_REQUEST_COUNT, 0);
    }

    /**
     * Record if the camera permission is granted or denied.
     * @param context the context
     * @param result the request result
     */
    public static void recordPermissionGranted(Context context, boolean result) {
        SharedPreferencesUtils.setString(SP_PERMISSION_GRANTED,result?VALUE_PERMISSION_GRANTED:VALUE_PERMISSION_NOT_GRANTED);
    }

    /**
     * Get the last permission request result
     * @param context the context
     * @return if last request result is permission granted
     */
    public static boolean isPermissionGrantedLastTime(Context context) {
        // Returns false when nothing has been recorded yet.
        String granted = SharedPreferencesUtils.getString(SP_PERMISSION_GRANTED);
        return TransparentKeyboardManager.VALUE_PERMISSION_GRANTED.equals(granted);
    }
}
