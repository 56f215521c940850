/*
 * Example: updated at noon, a check the next day at 11:00 gives false and at 12:00 gives true.
 */
package com.bralerix.manager;

import android.text.format.DateUtils;

import com.bralerix.utils.app.SharedPreferencesUtils;

/** A once-a-day timer kept in preferences under its key: out of date when a day has passed since the last update. */
class TimeChecker {
    private final String mKey;

    TimeChecker(String key) {
        mKey = key;
    }

    boolean isOutOfDate() {
        // A key never set reads as 0, so it is out of date at once. abs makes a clock moved back
        // by a day or more count too.
        return Math.abs(System.currentTimeMillis() - SharedPreferencesUtils.getLong(mKey, 0L)) >= DateUtils.DAY_IN_MILLIS;
    }

    void updateDate() {
        SharedPreferencesUtils.setLong(mKey, System.currentTimeMillis());
    }
}
