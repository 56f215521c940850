/*
 * Records, in milliseconds, how long a keyboard view draw and a preview placer view draw took
 * since a start time from SystemClock.elapsedRealtime(), into two fixed PerformanceInfo matrix
 * slots.
 */
package com.android.inputmethod.latin;

import android.os.SystemClock;

import com.android.inputmethod.latin.analysis.PerformanceInfo;

public class KeyboardViewLifeCycle {

    public static void onKeyboardViewDraw(long startTime) {
        PerformanceInfo.getInstance().addMatrixData(
                3,
                (int) (SystemClock.elapsedRealtime() - startTime));
    }

    public static void onPreviewPlacerViewDraw(long startTime) {
        PerformanceInfo.getInstance().addMatrixData(
                5,
                (int) (SystemClock.elapsedRealtime() - startTime));
    }
}
