/*
 * Reports a fixed engine setup: every query names the dictionary engine, type 0, and format
 * version 1, whatever type or locale is passed.
 */
package com.android.inputmethod.core.engine;

import java.util.Locale;

/** Which word engine runs: the built-in dictionary engine (type 0); the neural engine is not bundled. */
public final class Engine {
    public static final int ENGINE_TYPE_DICT = 0;

    private Engine() {
    }

    /**
     * Always returns false.
     */
    public static boolean isKikaEngine() {
        return false;
    }

    /** The dictionary format version each engine reads (the built-in engine reads version 1). */
    public static final int DICT_ENGINE_VERSION = 1;

    /**
     * The engine type is not looked at; any value returns DICT_ENGINE_VERSION.
     */
    public static int getEngineVersion(int engineType) {
        return DICT_ENGINE_VERSION;
    }

    /**
     * Both overloads ignore the locale, null included, and return ENGINE_TYPE_DICT.
     */
    public static int getDictEngineType(String locale) {
        return ENGINE_TYPE_DICT;
    }

    public static int getDictEngineType(Locale locale) {
        return ENGINE_TYPE_DICT;
    }
}
