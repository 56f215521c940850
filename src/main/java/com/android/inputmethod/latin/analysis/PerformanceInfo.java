/*
 * Singleton that gathers timing statistics per numbered slot, 0 to 15, plus a few event counters,
 * and reports them through toString. Every method is synchronized, so records from several threads
 * do not interleave.
 */
package com.android.inputmethod.latin.analysis;

/**
 * Keeps the keyboard's performance figures: for each slot (3 = keyboard view draw, 4 = suggestion
 * strip update, 5 = preview placer draw, …) the count, total and maximum of the recorded
 * durations in milliseconds, and counters of traced events.
 */
public final class PerformanceInfo {
    private static final int SLOT_COUNT = 16;
    private static final PerformanceInfo INSTANCE = new PerformanceInfo();

    /**
     * Per slot: how many durations were recorded, their sum in milliseconds, and the largest one.
     */
    private final long[] mCount = new long[SLOT_COUNT];
    private final long[] mTotal = new long[SLOT_COUNT];
    private final int[] mMax = new int[SLOT_COUNT];
    private int mEmojiEnterCount;
    private int mMainDictionaryOpenFailures;

    private PerformanceInfo() {
    }

    public static PerformanceInfo getInstance() {
        return INSTANCE;
    }

    private String mLanguageJudgerResult;

    /** The language judged for the last suggestions, kept for the performance report. */
    public synchronized void setLanguageJudgerResult(String result) {
        mLanguageJudgerResult = result;
    }

    /** Records one duration in the slot; unknown slots and negative durations are ignored. */
    public synchronized void addMatrixData(int slot, int durationMs) {
        if (slot < 0 || slot >= SLOT_COUNT || durationMs < 0) {
            return;
        }
        mCount[slot]++;
        mTotal[slot] += durationMs;
        // Example: durations 10 and 15 in slot 3 leave count 2, total 25 and max 15.
        mMax[slot] = Math.max(mMax[slot], durationMs);
    }

    public synchronized void traceEmojiEnter() {
        mEmojiEnterCount++;
    }

    public synchronized void traceOpenMainDictionaryFailure() {
        mMainDictionaryOpenFailures++;
    }

    @Override
    public synchronized String toString() {
        StringBuilder sb = new StringBuilder("PerformanceInfo{");
        for (int i = 0; i < SLOT_COUNT; i++) {
            // Slots with no records are skipped, which also keeps the average below from dividing
            // by zero.
            if (mCount[i] > 0) {
                // Integer division: a total of 25 over 2 records prints avg=12.
                sb.append(i).append(": n=").append(mCount[i]).append(" avg=").append(mTotal[i] / mCount[i])
                        .append(" max=").append(mMax[i]).append("; ");
            }
        }
        return sb.append("emojiEnter=").append(mEmojiEnterCount).append(" mainDictOpenFailures=")
                .append(mMainDictionaryOpenFailures).append('}').toString();
    }
}
