/*
 * Holds the user's adjustable options as one mutable, Parcelable value and supplies the fixed
 * choice lists for the two time options. Both name fields store a label string and default to the
 * first entry of each list. A candidate copy can be checked with isChange and then applied with
 * update.
 */
package com.bralerix.selledor.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * All four properties sit in the primary constructor, so the generated equals, copy and parcel
 * code cover exactly these fields.
 */
@Keep
@Parcelize
data class SelleDorSetting(
    var phoneUnlockEnable: Boolean = true,
    var doubleTapEnable: Boolean = false,
    var intervalName: String = DEFAULT_TIME_NAME,
    var specificName: String = DEFAULT_TIME_NAME,
) : Parcelable {

    companion object {
        /**
         * The same label is the default of both name fields and the first item of both lists.
         */
        val DEFAULT_TIME_NAME = "Never"

        /**
         * Both lists are built on first access and then reused for the life of the process.
         */
        val intervalTimeItems: List<SelleDorIntervalTimeItem> by lazy { getIntervalTimeItems2() }
        val specificTimeItems: List<SelleDorSpecificTimeItem> by lazy { getSpecificTimeItems2() }

        // Interval durations are given in seconds
        private fun getIntervalTimeItems2(): List<SelleDorIntervalTimeItem> {
            return mutableListOf<SelleDorIntervalTimeItem>().apply {
                // The Never entry carries -1 in place of a duration.
                add(SelleDorIntervalTimeItem(DEFAULT_TIME_NAME, -1))
                add(SelleDorIntervalTimeItem("1 Minute", 60))
                add(SelleDorIntervalTimeItem("2 Minutes", 60 * 2))
                add(SelleDorIntervalTimeItem("5 Minutes", 60 * 5))
                add(SelleDorIntervalTimeItem("10 Minutes", 60 * 10))
                add(SelleDorIntervalTimeItem("15 Minutes", 60 * 15))
                add(SelleDorIntervalTimeItem("30 Minutes", 60 * 30))
                // Values are products of seconds: 2 Hours is 60 * 60 * 2 = 7200, and 7 Days is
                // 604800. The list holds 14 entries.
                add(SelleDorIntervalTimeItem("1 Hour", 60 * 60))
                add(SelleDorIntervalTimeItem("2 Hours", 60 * 60 * 2))
                add(SelleDorIntervalTimeItem("5 Hours", 60 * 60 * 5))
                add(SelleDorIntervalTimeItem("12 Hours", 60 * 60 * 12))
                add(SelleDorIntervalTimeItem("1 Day", 60 * 60 * 24))
                add(SelleDorIntervalTimeItem("2 Days", 60 * 60 * 24 * 2))
                add(SelleDorIntervalTimeItem("7 Days", 60 * 60 * 24 * 7))
            }
        }

        private fun getSpecificTimeItems2(): List<SelleDorSpecificTimeItem> {
            return mutableListOf<SelleDorSpecificTimeItem>().apply {
                // Never comes first, followed by 24 whole-hour labels from 00:00 to 23:00, for 25
                // entries in all.
                add(SelleDorSpecificTimeItem(DEFAULT_TIME_NAME))
                add(SelleDorSpecificTimeItem("00:00"))
                add(SelleDorSpecificTimeItem("01:00"))
                add(SelleDorSpecificTimeItem("02:00"))
                add(SelleDorSpecificTimeItem("03:00"))
                add(SelleDorSpecificTimeItem("04:00"))
                add(SelleDorSpecificTimeItem("05:00"))
                add(SelleDorSpecificTimeItem("06:00"))
                add(SelleDorSpecificTimeItem("07:00"))
                add(SelleDorSpecificTimeItem("08:00"))
                add(SelleDorSpecificTimeItem("09:00"))
                add(SelleDorSpecificTimeItem("10:00"))
                add(SelleDorSpecificTimeItem("11:00"))
                add(SelleDorSpecificTimeItem("12:00"))
                add(SelleDorSpecificTimeItem("13:00"))
                add(SelleDorSpecificTimeItem("14:00"))
                add(SelleDorSpecificTimeItem("15:00"))
                add(SelleDorSpecificTimeItem("16:00"))
                add(SelleDorSpecificTimeItem("17:00"))
                add(SelleDorSpecificTimeItem("18:00"))
                add(SelleDorSpecificTimeItem("19:00"))
                add(SelleDorSpecificTimeItem("20:00"))
                add(SelleDorSpecificTimeItem("21:00"))
                add(SelleDorSpecificTimeItem("22:00"))
                add(SelleDorSpecificTimeItem("23:00"))
            }
        }
    }

    /**
     * Returns true when any of the four fields differs. Inside apply, the bare names read the
     * argument and the qualified names read this object.
     */
    fun isChange(selleDorSetting: SelleDorSetting): Boolean {
        selleDorSetting.apply {
            return phoneUnlockEnable != this@SelleDorSetting.phoneUnlockEnable
                    || doubleTapEnable != this@SelleDorSetting.doubleTapEnable
                    || intervalName != this@SelleDorSetting.intervalName
                    || specificName != this@SelleDorSetting.specificName
        }
    }

    /**
     * Overwrites all four fields in place, so every holder of this reference sees the new values.
     * A following isChange with the same argument returns false.
     */
    fun update(selleDorSetting: SelleDorSetting) {
        phoneUnlockEnable = selleDorSetting.phoneUnlockEnable
        doubleTapEnable = selleDorSetting.doubleTapEnable
        intervalName = selleDorSetting.intervalName
        specificName = selleDorSetting.specificName
    }
}
