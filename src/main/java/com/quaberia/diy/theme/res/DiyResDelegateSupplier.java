/*
 * Wraps a Kotlin zero-argument function so that it fits another lambda shape. Both branches run
 * the wrapped function once. Branch 0 returns Unit, and any other branch returns Boolean.TRUE.
 */
package com.quaberia.diy.theme.res;

import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared supplier wrapping a function; branch selects which lambda runs.
public final class DiyResDelegateSupplier implements Function0 {
    public final int branch;
    public final Function0 function;

    public DiyResDelegateSupplier(int branch, Function0 function0) {
        this.branch = branch;
        this.function = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // The wrapped function's own result is discarded in both branches.
                this.function.invoke(); return Unit.INSTANCE;
            default:
                this.function.invoke(); return Boolean.TRUE;
        }
    }
}
