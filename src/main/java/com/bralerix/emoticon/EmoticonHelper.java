/*
 * Keeps the user's emoticon packs in the private SharedPreferences file emoticon_packs under three
 * kinds of entries. The first is a newline-joined list of added keys, newest first. The second is
 * a newline-joined list of removed bundled keys. The third is one Gson JSON entry per store pack
 * under data_ plus its key. addKey and removeKey update these entries together, and isAdded reads
 * whichever list applies to the pack's kind. Every key passes through keyOf, so titles that differ
 * only in case map to the same pack.
 */
package com.bralerix.emoticon;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Which emoticon packs the user has. Keys are upper-cased pack titles:
 * <ul>
 *   <li>{@link #getKeys()}: packs added, newest first; store packs are stored with their faces;</li>
 *   <li>{@link #getKeys(boolean) getKeys(true)}: bundled packs the user removed.</li>
 * </ul>
 */
public final class EmoticonHelper {

    private static final String PREFS = "emoticon_packs";
    private static final String KEY_ADDED = "added_keys";
    private static final String KEY_REMOVED_RES = "removed_res_keys";
    private static final String DATA_PREFIX = "data_";
    private static final String SEPARATOR = "\n";

    private EmoticonHelper() {
    }

    /**
     * Looked up on every call. apply() updates the in-memory values at once, so a getKeys right
     * after a save already sees the change while the disk write finishes later.
     */
    private static SharedPreferences prefs() {
        return ApplicationHelper.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String keyOf(String title) {
        // Locale.ROOT keeps keys the same on every device locale. A null title maps to the empty
        // key.
        return title == null ? "" : title.toUpperCase(Locale.ROOT);
    }

    public static ArrayList<String> getKeys() {
        return getKeys(false);
    }

    /** Stored keys, newest first; {@code true} for removed bundled packs. */
    public static ArrayList<String> getKeys(boolean resKeys) {
        String joined = prefs().getString(resKeys ? KEY_REMOVED_RES : KEY_ADDED, "");
        ArrayList<String> keys = new ArrayList<>();
        // An unset or empty value gives an empty list, because splitting "" would yield a single
        // empty key.
        if (!TextUtils.isEmpty(joined)) {
            keys.addAll(Arrays.asList(joined.split(SEPARATOR)));
        }
        return keys;
    }

    private static void saveKeys(boolean resKeys, ArrayList<String> keys) {
        prefs().edit().putString(resKeys ? KEY_REMOVED_RES : KEY_ADDED, TextUtils.join(SEPARATOR, keys)).apply();
    }

    /** The stored pack for a title (any case), or null when it is not added. */
    public static EmoticonEntity getData(String title) {
        // The title is upper-cased first, so "smile" and "SMILE" read the same entry.
        String json = prefs().getString(DATA_PREFIX + keyOf(title), null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, EmoticonEntity.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** Adds a pack to the keyboard: a bundled one leaves the removed list, a store one is stored. */
    public static void addKey(EmoticonEntity entity) {
        String key = keyOf(entity.title);
        // This changes the caller's object as well, and it happens before the JSON is written so
        // that stored packs carry type 1.
        entity.type = 1;
        ArrayList<String> keys = getKeys(false);
        // Removing the key before inserting it at the front moves an existing key instead of
        // duplicating it: ["B","A"] plus "a" becomes ["A","B"].
        keys.remove(key);
        keys.add(0, key);
        if (entity.isResData) {
            ArrayList<String> removed = getKeys(true);
            removed.remove(key);
            saveKeys(true, removed);
        } else {
            prefs().edit().putString(DATA_PREFIX + key, new Gson().toJson(entity)).apply();
        }
        saveKeys(false, keys);
    }

    /** Removes a pack from the keyboard. */
    public static void removeKey(EmoticonEntity entity) {
        String key = keyOf(entity.title);
        // A bundled pack's key goes into the removed list at most once.
        if (entity.isResData) {
            ArrayList<String> removed = getKeys(true);
            if (!removed.contains(key)) {
                removed.add(key);
                saveKeys(true, removed);
            }
        }
        ArrayList<String> keys = getKeys(false);
        keys.remove(key);
        // Removes any stored JSON for the key, whatever kind of pack it is.
        prefs().edit().remove(DATA_PREFIX + key).apply();
        saveKeys(false, keys);
    }

    /** Whether the pack is on the keyboard. */
    public static boolean isAdded(EmoticonEntity entity) {
        String key = keyOf(entity.title);
        // A bundled pack counts as added unless the user removed it, while a store pack counts as
        // added only once addKey has listed it.
        return entity.isResData ? !getKeys(true).contains(key) : getKeys(false).contains(key);
    }
}
