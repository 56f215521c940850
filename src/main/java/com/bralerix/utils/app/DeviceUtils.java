/*
 * Gathers device facts: display size in pixels, whether and how the device is online, total
 * memory, SIM country, device id, a saved advertising id, a text summary of build and locale, and
 * whether system fonts can draw given text or emoji. Both network checks take the same path
 * through the active network, and they treat a missing service or a permission error as offline.
 */
package com.bralerix.utils.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bralerix.application.ApplicationHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

/**
 * Device facts: screen size, connectivity, memory, SIM country and the device id.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        try {
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Total memory in kB as reported by /proc/meminfo (MemTotal), or 0 when unreadable. */
    public static long getSystemTotalMemory() {
        // try-with-resources closes the reader on every path.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    // For example, "MemTotal:  3891234 kB" keeps only 3891234, so the result is in
                    // kB, not bytes.
                    String digits = line.replaceAll("[^0-9]", "");
                    return digits.isEmpty() ? 0 : Long.parseLong(digits);
                }
            }
        } catch (IOException | NumberFormatException e) {
            LogUtils.error(e, false);
        }
        // An unreadable file, an unparsable number or a missing MemTotal line all end here with 0.
        return 0;
    }

    /** The SIM's country code in lower case, or "" when unknown. */
    public static String getSimCountryIso() {
        Context context = ApplicationHelper.getInstance().getContext();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm == null ? null : tm.getSimCountryIso();
        // Lower-casing with Locale.US keeps the result independent of the user's language rules.
        return TextUtils.isEmpty(iso) ? "" : iso.toLowerCase(Locale.US);
    }

    /** The device's ANDROID_ID, or "" when unavailable. */
    @SuppressLint("HardwareIds")
    public static String getUID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The advertising id saved once it was fetched ("pref_ga_id"), or "" before that. */
    public static String getSavedGAID(Context context) {
        // Only reads the value stored under that key, and the context is not used.
        return Store.getString("pref_ga_id", "");
    }

    /** The ConnectivityManager.TYPE_* of the active network, or -1 with none. */
    @SuppressWarnings("deprecation")
    public static int getNetworkConnectedType(Context context) {
        if (context == null) {
            return -1;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return -1;
        }
        try {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Gives the connected network's type constant, such as ConnectivityManager.TYPE_WIFI,
            // or -1 when nothing is connected.
            return info != null && info.isConnected() ? info.getType() : -1;
        } catch (SecurityException e) {
            return -1;
        }
    }

    /** Manufacturer, model, OS version and locale, one per line. */
    public static String getDeviceBaseInfo() {
        return "Manufacturer = " + Build.MANUFACTURER
                + "\nModel = " + Build.MODEL
                + "\nAndroid = " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")"
                + "\nLocale = " + Locale.getDefault();
    }

    /** Whether the system fonts can draw the text. */
    public static boolean supportLanguageFont(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            // hasGlyph checks the whole string, so one undrawable character makes it false. Any
            // error from the paint also counts as unsupported.
            return new Paint().hasGlyph(text);
        } catch (Throwable e) {
            return false;
        }
    }

    /** Whether the system has a color emoji font. */
    public static boolean isUsingEmojiFont() {
        // Only these two font file paths are checked.
        return new File("/system/fonts/NotoColorEmoji.ttf").exists()
                || new File("/system/fonts/SamsungColorEmoji.ttf").exists();
    }

    /** Whether the system fonts draw a Unicode 8 emoji (U+1F913). */
    public static boolean canShowUnicodeEightEmoji() {
        // toChars builds the surrogate pair, since the code point lies above U+FFFF.
        return supportLanguageFont(new String(Character.toChars(0x1F913)));
    }
}
