/*
 * Adapts three fragment callbacks to one Kotlin one-argument function, chosen by the int given at
 * construction: 0 forwards a Boolean applying state, 1 forwards an Integer completion value, and
 * any other value forwards a Unit failure signal.
 */
package com.bralerix.ui.puzzle.set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyActionListener implements Function1 {
    public final int classId;
    public final PuzzleSetWallpaperFragment fragment;

    public ApplyActionListener(PuzzleSetWallpaperFragment puzzleSetWallpaperFragment, int classId) {
        this.classId = classId;
        this.fragment = puzzleSetWallpaperFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Each branch casts the argument to the type its callback expects, so a value of the wrong
        // type for the chosen selector throws ClassCastException; every branch then returns
        // Unit.INSTANCE.
        switch (this.classId) {
            case 0:
                this.fragment.onApplyingChanged((Boolean) value); return Unit.INSTANCE;
            case 1:
                this.fragment.onSetComplete(((Integer) value).intValue()); return Unit.INSTANCE;
            default:
                this.fragment.onApplyFailed((Unit) value); return Unit.INSTANCE;
        }
    }
}
