/*
 * Tracks whether an emoji easter egg should be shown and maps an index to one of the egg
 * drawables, using static fields mirrored to shared preferences. loadConditions reads the stored
 * flags and show count, shouldShowEasterEgg combines them, and the save methods update both a
 * field and its preference as the user sees eggs or enters the emoji view. resetCondition clears
 * all three stored values in one batch write. A separate play-transaction flag is raised by
 * saveEasterShowCount and lowered only by resetPlayTransaction.
 */
package com.bralerix.temp;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.plugin.R;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.util.HashMap;

public class EmojiEasterEggUtil {

    /**
     * Order matters: getDrawableByIndex picks by position, and index 0 is also its fallback
     * drawable.
     */
    private static final int[] EMOJI_EGG_RES_IDS = {
            R.drawable.emoji_egg_001, R.drawable.emoji_egg_002,
            R.drawable.emoji_egg_003, R.drawable.emoji_egg_004,
            R.drawable.emoji_egg_005, R.drawable.emoji_egg_006,
            R.drawable.emoji_egg_007, R.drawable.emoji_egg_008,
            R.drawable.emoji_egg_009, R.drawable.emoji_egg_010,
            R.drawable.emoji_egg_011, R.drawable.emoji_egg_012,
            R.drawable.emoji_egg_013, R.drawable.emoji_egg_014,
            R.drawable.emoji_egg_015, R.drawable.emoji_egg_016,
            R.drawable.emoji_egg_017, R.drawable.emoji_egg_018,
            R.drawable.emoji_egg_019, R.drawable.emoji_egg_020,
            R.drawable.emoji_egg_021, R.drawable.emoji_egg_022,
            R.drawable.emoji_egg_023, R.drawable.emoji_egg_024
    };
    private static final String PREF_EMOJI_HAS_ENTERED = "pref_emoji_has_entered";
    private static final String PREF_EMOJI_EGG_SHOW_COUNT = "pref_emoji_egg_show_count";
    private static final String PREF_EMOJI_GIF_API_MODE_CHANGED = "pref_emoji_gif_api_mode_changed";

    /**
     * Set true only by loadConditions, so the first branch of shouldShowEasterEgg stays false
     * until conditions have been loaded.
     */
    private static boolean sConditionFeature = false;
    private static boolean sConditionEmojiEntered = false;
    private static boolean sConditionEmojiGifApiModeChanged = false;
    private static int sEasterShowCount = 0;
    private static boolean sConditionCount = false;
    private static boolean sInPlayTransaction = false;

    /**
     * 获取彩蛋资源
     *
     * @param index 彩蛋资源索引
     * @return 彩蛋Drawable
     */
    public static Drawable getDrawableByIndex(int index) {
        int resId;
        // Indices at or past the end fall back to the first drawable, e.g. index 24 on this
        // 24-entry table yields emoji_egg_001.
        if (index < EMOJI_EGG_RES_IDS.length) {
            resId = EMOJI_EGG_RES_IDS[index];
        } else {
            resId = EMOJI_EGG_RES_IDS[0];
        }
        return AppCompatResources.getDrawable(ApplicationHelper.getInstance().getContext(), resId);
    }

    /**
     * 在表情彩蛋展示事务当中
     */
    public static boolean isInPlayTransaction() {
        return sInPlayTransaction;
    }

    public static void loadConditions() {
        // Reloading is skipped only once the entered flag is true; while it is false, every call
        // re-reads all values from preferences.
        if (sConditionEmojiEntered) {
            return;
        }
        sConditionFeature = true;
        sConditionEmojiEntered = SharedPreferencesUtils.getBoolean(PREF_EMOJI_HAS_ENTERED);
        sConditionEmojiGifApiModeChanged = SharedPreferencesUtils
                .getBoolean(PREF_EMOJI_GIF_API_MODE_CHANGED);
        sEasterShowCount = SharedPreferencesUtils.getInt(PREF_EMOJI_EGG_SHOW_COUNT);
        // The egg may show while the stored count is at most 5, that is for counts 0 through 5.
        sConditionCount = sEasterShowCount <= 5;
    }

    public static void resetCondition() {
        sConditionEmojiEntered = false;
        HashMap<String, Object> keyValues = new HashMap<>();
        keyValues.put(PREF_EMOJI_HAS_ENTERED, false);
        sConditionEmojiGifApiModeChanged = false;
        keyValues.put(PREF_EMOJI_GIF_API_MODE_CHANGED, false);
        sEasterShowCount = 0;
        keyValues.put(PREF_EMOJI_EGG_SHOW_COUNT, 0);
        // sConditionCount and sConditionFeature keep their current values; only the three stored
        // values and their fields are reset.
        SharedPreferencesUtils.setMultiKeysAndValues(keyValues);
    }

    public static void resetPlayTransaction() {
        sInPlayTransaction = false;
    }

    /**
     * 更新展示计数
     */
    public static void saveEasterShowCount() {
        sInPlayTransaction = true;
        // Example: a count of 5 becomes 6, sConditionCount turns false and the gif-tab flag is
        // marked noticed, so shouldShowEasterEgg then returns false until a reset.
        sEasterShowCount = sEasterShowCount + 1;
        sConditionCount = sEasterShowCount <= 5;
        //如果不满足展示条件了，也更新gif页签改变条件
        if (!sConditionCount) {
            saveEmojiGifTabNoticed();
        }
        SharedPreferencesUtils.setInt(PREF_EMOJI_EGG_SHOW_COUNT, sEasterShowCount);
    }

    public static void saveEmojiEnter() {
        sConditionEmojiEntered = true;
        //用户进入表情展示后也更新gif页签改变条件
        saveEmojiGifTabNoticed();
        SharedPreferencesUtils.setBoolean(PREF_EMOJI_HAS_ENTERED, true);
    }

    /**
     * 标记用户已经看到gif tab的更新
     */
    public static void saveEmojiGifTabNoticed() {
        sConditionEmojiGifApiModeChanged = true;
        SharedPreferencesUtils.setBoolean(PREF_EMOJI_GIF_API_MODE_CHANGED, true);
    }

    /**
     * 判断是否可以展示表情彩蛋
     */
    public static boolean shouldShowEasterEgg() {
        // The second branch alone forces true: while the gif-tab change has not been noticed, the
        // egg shows regardless of feature, entry or count.
        return (sConditionFeature && !sConditionEmojiEntered && sConditionCount)
                || !sConditionEmojiGifApiModeChanged;
    }
}
