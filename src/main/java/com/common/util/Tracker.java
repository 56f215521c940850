/*
 * Holds analytics parameters: a static keyboard-language string, and Extra, a chainable builder
 * over a Bundle of string values.
 */
package com.common.util;

import android.os.Bundle;

/**
 * Event parameters for the app's analytics reports. Extra collects string parameters in a Bundle
 * that the reporter sends with an event.
 */
public final class Tracker {

    /** The locale of the keyboard language in use, reported with keyboard events. */
    public static String sKbLang = "";

    private Tracker() {
    }

    public static Extra newExtra() {
        return new Extra();
    }

    public static class Extra {
        private final Bundle bundle = new Bundle();

        /**
         * Returns this so puts can chain; a repeated key replaces the earlier value.
         */
        public Extra put(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        /** The parameters collected so far; changes to it change this Extra. */
        public Bundle bundle() {
            return bundle;
        }

        /**
         * Empties the same Bundle, so a Bundle already taken from bundle() is emptied too.
         */
        public Extra clear() {
            bundle.clear();
            return this;
        }

        @Override
        public String toString() {
            return bundle.toString();
        }
    }
}
