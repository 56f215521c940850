/*
 * Keeps process-wide typing counters in the one instance reached through getInstence. Callers
 * raise typedCounts through typedCountIncrease and change the other public counters directly,
 * since they are plain int fields that start at zero.
 */
package com.bralerix.inputmethod.keyboard.input.log;

/** Counters of how the user types in this process: words, function keys, deletes, language switches. */
public final class InputEfficient {
    private static final InputEfficient INSTANCE = new InputEfficient();

    public int typedCounts;
    public int typeActionCounts;
    public int typeSwitchLangCounts;
    public int typeShiftCounts;
    public int typeArrowCounts;
    public int typeDeleteCounts;
    public int typeSettingCounts;
    public int typeEnterCounts;

    private InputEfficient() {
    }

    public static InputEfficient getInstence() {
        return INSTANCE;
    }

    public void typedCountIncrease() {
        typedCounts++;
    }
}
