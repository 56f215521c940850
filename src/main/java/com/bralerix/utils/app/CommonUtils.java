/*
 * Shared helpers for the app's screens and the keyboard: showing and hiding the soft keyboard,
 * checking whether it is visible, and checking whether this app is both the enabled and the
 * selected input method. Further helpers check a context before image loads, list installed
 * packages, parse query strings and tag page addresses with a from parameter. The editor package
 * checks read the running keyboard's current editor through currentEditorPackage, so they answer
 * false when no keyboard instance or editor exists.
 */
package com.bralerix.utils.app;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.application.ApplicationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers shared by the app's screens and the keyboard: the soft keyboard, installed packages,
 * query strings.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * Any orientation other than landscape, including undefined, counts as portrait.
     */
    public static boolean isOrientationPortrait() {
        Context context = ApplicationHelper.getInstance().getContext();
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void showIME(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        // showSoftInput acts on the focused view, so focus is taken first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideIME(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view still supplies the window token the hide call
            // needs.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Whether the soft keyboard is shown over the window of the view. */
    public static boolean isKeyboardShow(Activity activity, View view) {
        if (activity == null || view == null) {
            return false;
        }
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        // Null insets, as for a view not attached to a window, count as not shown.
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    /**
     * Whether this app's keyboard is enabled and selected as the current input method, as
     * needed before the try-out keyboard opens.
     */
    public static boolean checkKeyboardSetting(Context context, String from, String name, String key) {
        if (context == null) {
            return false;
        }
        String pkg = context.getPackageName();
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // Both settings hold component names of the form package/class: the enabled setting lists
        // several, and the default setting holds one.
        boolean isEnabled = enabled != null && enabled.contains(pkg + "/");
        // The slash makes the match stop at the end of the package name, so a longer package
        // sharing this prefix does not count as current.
        boolean isCurrent = current != null && current.startsWith(pkg + "/");
        LogUtils.i("CommonUtils", "checkKeyboardSetting from=" + from + " theme=" + name + "/" + key
                + " enabled=" + isEnabled + " current=" + isCurrent);
        // Both conditions are needed, because an enabled but unselected keyboard would not appear
        // for the try-out.
        return isEnabled && isCurrent;
    }

    /** Whether Glide may load into a view of that context (its activity is not finishing or gone). */
    public static boolean isValidContextForGlide(Context context) {
        if (context == null) {
            return false;
        }
        // Unwraps context wrappers until an Activity is found. A wrapper whose base is itself
        // stops the loop instead of spinning.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        // Contexts with no activity behind them, such as the application context, are always
        // accepted.
        return true;
    }

    @SuppressWarnings("deprecation")
    public static List<PackageInfo> queryInstalledPackages(Context context) {
        try {
            // Flag 0 asks for basic package info only, and any failure yields an empty list rather
            // than null.
            return context.getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {
            LogUtils.error(e);
            return new ArrayList<>();
        }
    }

    /** "a=1&b=2" as a map; null for an empty query. */
    public static Map<String, String> getHashMapFromQuery(String query) {
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        // For example, "a=1&b&c=x%20y" gives a=1, b="" and c="x y". Empty pieces from "&&" are
        // skipped, a repeated key keeps its last value, and "k=v=w" splits at the first equals
        // sign, giving v=w.
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(Uri.decode(k), Uri.decode(v));
        }
        return map;
    }

    /** Whether the keyboard is typing into WhatsApp (or WhatsApp Business). */
    public static boolean isInWhatsApp() {
        String pkg = currentEditorPackage();
        // Compares the editor's package with two fixed package names, and is false when there is
        // no editor.
        return "com.whatsapp".equals(pkg) || "com.whatsapp.w4b".equals(pkg);
    }

    /** Whether the keyboard is typing into the Facebook app (or Facebook Lite). */
    public static boolean isInFackbook() {
        String pkg = currentEditorPackage();
        return "com.facebook.katana".equals(pkg) || "com.facebook.lite".equals(pkg);
    }

    /** The app package a sticker pack came installed with, or null for a pack from the server. */
    public static String obtainStickerPackage(com.bralerix.model.Sticker2.StickerGroup group) {
        return group == null ? null : group.packageName;
    }

    private static String currentEditorPackage() {
        LatinIME ime = LatinIME.getInstance();
        // Null when no keyboard instance is running or it has no current editor.
        EditorInfo info = ime == null ? null : ime.getCurrentInputEditorInfo();
        return info == null ? null : info.packageName;
    }

    /** The page address with the page it was opened for added as its "from" parameter. */
    public static String getDefaultUrl(String url, String from) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(from)) {
            return url;
        }
        android.net.Uri uri = android.net.Uri.parse(url);
        // An existing from parameter is kept as it is, even when its value differs.
        if (uri.getQueryParameter("from") != null) {
            return url;
        }
        // For example, page?x=1 with from "home" becomes page?x=1&from=home, with the value
        // encoded by the builder.
        return uri.buildUpon().appendQueryParameter("from", from).build().toString();
    }
}
