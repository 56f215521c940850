/*
 * Picks the title, body text and icon for a silent push notification from one of six rotating
 * slots, and stores push counters and a last-used time in shared preferences. The slot index is
 * stored under sp_last_res_index and cached in sLastResIndex, where -1 means not loaded.
 * updateLastResIndex advances the index modulo RES_COUNT and drops the cache, so the next getter
 * reloads it. getTitle, getContent and getIconRes read the same cached index, so calls made
 * between two updates all describe one slot.
 */
package com.bralerix.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bralerix.inputmethod.keyboard.internal.CodesArrayParser;
import com.bralerix.plugin.R;
import com.bralerix.utils.app.SharedPreferencesUtils;

public class SilentPushUtils {

    /**
     * -1 means the cache is empty; any other value mirrors the stored index.
     */
    private static int sLastResIndex = -1;
    /**
     * Number of slots. Indices run from 0 to 5 and match the case labels in the getters.
     */
    private static final int RES_COUNT = 6;

    private static void clearsLastResIndex() {
        sLastResIndex = -1;
    }

    public static String getContent(@NonNull Context context) {
        // Slot 0 and any index outside 1 to 5 use the slot-0 text, which formats in a label parsed
        // from a code string.
        switch (getLastResIndex(context)) {
            case 1:
                return context
                        .getString(R.string.silent_push_content_index_1);
            case 2:
                return context
                        .getString(R.string.silent_push_content_index_2);
            case 3:
                return context
                        .getString(R.string.silent_push_content_index_3);
            case 4:
                return context.getString(R.string.silent_push_content_index_4);
            case 5:
                return context.getString(R.string.silent_push_content_index_5);
            case 0:
            default:
                return context
                        .getString(R.string.silent_push_content_index_0,
                                CodesArrayParser.parseLabel("2728", -1));
        }
    }

    /**
     * Counter written by setCountOfPush; 0 if it was never set.
     */
    public static int getCountOfPush(@NonNull Context context) {
        return SharedPreferencesUtils.getInt("sp_push_count", 0);
    }

    public static int getCountOfPushNoClick(@NonNull Context context) {
        return SharedPreferencesUtils.getInt("sp_push_no_click_count", 0);
    }

    /**
     * Slot 2 has no icon of its own and returns the caller's sourceIcon. Out-of-range values fall
     * back to the slot-0 icon.
     */
    public static int getIconRes(@NonNull Context context, int sourceIcon) {
        switch (getLastResIndex(context)) {
            case 1:
                return R.drawable.silent_push_icon_index_1;
            case 2:
                return sourceIcon;
            case 3:
                return R.drawable.silent_push_icon_index_3;
            case 4:
                return R.drawable.silent_push_icon_index_4;
            case 5:
                return R.drawable.silent_push_icon_index_5;
            case 0:
            default:
                return R.drawable.silent_push_icon_index_0;
        }
    }

    /**
     * Reads preferences only on the first call or after clearsLastResIndex, with 0 as the default.
     */
    public static int getLastResIndex(@NonNull Context context) {
        if (sLastResIndex == -1) {
            sLastResIndex = SharedPreferencesUtils
                    .getInt("sp_last_res_index", 0);
        }
        return sLastResIndex;
    }

    /**
     * Epoch milliseconds written by updateLastUsedTime; 0 if it was never written.
     */
    public static long getLastUsedTime(@NonNull Context context) {
        return SharedPreferencesUtils.getLong("app_last_used_time", 0L);
    }

    public static String getTitle(@NonNull Context context) {
        switch (getLastResIndex(context)) {
            case 1:
                return context.getString(R.string.silent_push_title_index_1);
            case 2:
                // Titles for slots 0, 2 and 4 format in labels from parseLabel; slot 4 passes the
                // same label twice.
                return context.getString(R.string.silent_push_title_index_2,
                        CodesArrayParser.parseLabel("1f60a", -1));
            case 3:
                return context.getString(R.string.silent_push_title_index_3);
            case 4:
                return context.getString(R.string.silent_push_title_index_4,
                        CodesArrayParser.parseLabel("1f4a6", -1),
                        CodesArrayParser.parseLabel("1f4a6", -1));
            case 5:
                return context.getString(R.string.silent_push_title_index_5);
            case 0:
            default:
                return context.getString(R.string.silent_push_title_index_0,
                        CodesArrayParser.parseLabel("1f388", -1));
        }
    }

    public static void setCountOfPush(@NonNull Context context, int count) {
        SharedPreferencesUtils.setInt("sp_push_count", count);
    }

    public static void setCountOfPushNoClick(@NonNull Context context, int count) {
        SharedPreferencesUtils.setInt("sp_push_no_click_count", count);
    }

    /**
     * Stores the next slot, wrapping at RES_COUNT. From 5 it writes (5+1)%6 = 0.
     */
    public static void updateLastResIndex(@NonNull Context context) {
        SharedPreferencesUtils.setInt("sp_last_res_index",
                (getLastResIndex(context) + 1) % RES_COUNT);
        // Without this, the getters would keep returning the old cached slot.
        clearsLastResIndex();
    }

    public static void updateLastUsedTime(@NonNull Context context) {
        SharedPreferencesUtils.setLong("app_last_used_time",
                System.currentTimeMillis());
    }

}
