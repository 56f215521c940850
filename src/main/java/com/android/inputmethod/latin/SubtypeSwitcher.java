/*
 * Singleton holding the keyboard's current subtype and the count of active languages. init fills
 * both from the subtype container, and onSubtypeChanged updates the subtype and records its locale
 * in the context manager, which the fallback in getCurrentSubtype reads. It also follows network
 * connectivity from broadcasts, switches to the system's shortcut input method, and reads the
 * shadow-subtype marker from a subtype's extra value. Fields are volatile, so a write on one
 * thread is seen by readers on others.
 */
package com.android.inputmethod.latin;

import android.text.TextUtils;

import com.bralerix.inputmethod.keyboard.ime.ContextManager;
import com.bralerix.subtype.SubtypeIME;

import java.util.Locale;

/**
 * Holds the keyboard's current subtype (language and layout) and answers what depends on it: the
 * space bar's language label, the number of languages to switch between, shadow subtypes.
 */
public final class SubtypeSwitcher {
    /** The subtype used when no language is chosen: locale "zz", plain qwerty. */
    public static final SubtypeIME DUMMY_NO_LANGUAGE_SUBTYPE =
            new SubtypeIME("zz", "qwerty", "KeyboardLayoutSet=qwerty,AsciiCapable", false);
    /**
     * Prefix of the extra-value entry that names a shadow subtype's locale.
     */
    private static final String SHADOW_KEY = "ShadowSubtype=";
    private static final SubtypeSwitcher INSTANCE = new SubtypeSwitcher();

    private volatile SubtypeIME mCurrentSubtype;
    /**
     * Always at least 1, because setLanguageNumber raises lower values to 1.
     */
    private volatile int mLanguageNumber = 1;

    private SubtypeSwitcher() {
    }

    public static SubtypeSwitcher getInstance() {
        return INSTANCE;
    }

    /** Takes the chosen languages from the subtype container: how many, and the current one. */
    public static void init(android.content.Context context) {
        com.bralerix.subtype.SubtypeContainer container = com.bralerix.subtype.SubtypeContainer.getInstance();
        // An empty container gives 0, which setLanguageNumber stores as 1.
        INSTANCE.setLanguageNumber(container.getActiveSubtypeDatas().size());
        SubtypeIME current = container.getCurrentSubtypeData();
        if (current != null) {
            // With no current subtype in the container, the existing one is kept.
            INSTANCE.onSubtypeChanged(current);
        }
    }

    /** The chosen subtype; before any choice, the one of the locale the input started with (en_US by default). */
    public SubtypeIME getCurrentSubtype() {
        SubtypeIME subtype = mCurrentSubtype;
        if (subtype == null) {
            // The fallback is built anew on each call and never stored, so it follows the context
            // manager's locale until a subtype is chosen.
            String locale = ContextManager.getInstance().getSubtypeLocaleStr();
            subtype = new SubtypeIME(TextUtils.isEmpty(locale) ? "en_US" : locale, "qwerty",
                    "KeyboardLayoutSet=qwerty,AsciiCapable", false);
        }
        return subtype;
    }

    public Locale getCurrentSubtypeLocale() {
        return getCurrentSubtype().getLocale();
    }

    public void onSubtypeChanged(SubtypeIME subtype) {
        if (subtype != null) {
            mCurrentSubtype = subtype;
            // A null subtype changes nothing, neither here nor in the context manager.
            ContextManager.getInstance().setSubtypeLocaleStr(subtype.getLocaleStr());
        }
    }

    /** How many languages the user switches between. */
    public int languageNumber() {
        return mLanguageNumber;
    }

    public void setLanguageNumber(int number) {
        // Example: 0 or -3 becomes 1, while 4 stays 4.
        mLanguageNumber = Math.max(1, number);
    }

    /** The space bar names the language when there is one to name. */
    public boolean needsToDisplayLanguage(Locale keyboardLocale) {
        // Locale.ROOT, or any locale with an empty language, gives false.
        return keyboardLocale != null && !TextUtils.isEmpty(keyboardLocale.getLanguage());
    }

    /** Switches to the system's shortcut input method (voice input), when there is one. */
    public void switchToShortcutIME(android.inputmethodservice.InputMethodService service) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                service.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        for (java.util.Map.Entry<android.view.inputmethod.InputMethodInfo, java.util.List<android.view.inputmethod.InputMethodSubtype>> e
                : imm.getShortcutInputMethodsAndSubtypes().entrySet()) {
            // Only the first entry of the map is used, with its first subtype, or null when it
            // lists none; an empty map switches nothing.
            service.switchInputMethod(e.getKey().getId(), e.getValue().isEmpty() ? null : e.getValue().get(0));
            return;
        }
    }

    /**
     * Starts true, so voice input counts as reachable until the first broadcast says otherwise.
     */
    private volatile boolean mIsNetworkConnected = true;

    /** The connectivity changed: voice input (which needs the network) follows it. */
    public void onNetworkStateChanged(android.content.Intent intent) {
        // A missing extra reads as false, meaning connected.
        mIsNetworkConnected = !intent.getBooleanExtra(android.net.ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
    }

    public boolean isNetworkConnected() {
        return mIsNetworkConnected;
    }

    /** Voice input is reached through another input method; none is bound here. */
    public boolean isShortcutImeEnabled() {
        return false;
    }

    /** A shadow subtype stands in for another locale, named in its extra value ("ShadowSubtype=xx_YY"). */
    public static boolean isShadowSubtype(SubtypeIME subtype) {
        return getShadowSubtypeLocale(subtype) != null;
    }

    public static String getShadowSubtypeLocale(SubtypeIME subtype) {
        if (subtype == null || subtype.getExtraValue() == null) {
            return null;
        }
        // Example: the extra value "KeyboardLayoutSet=qwerty,ShadowSubtype=en_GB" splits into two
        // entries and returns "en_GB"; with no such entry the result is null.
        for (String part : subtype.getExtraValue().split(",")) {
            if (part.startsWith(SHADOW_KEY)) {
                return part.substring(SHADOW_KEY.length());
            }
        }
        return null;
    }
}
