/*
 * Wraps one view action as a Kotlin no-argument function, chosen by index when invoked: 0 and 1
 * both enable clicks, 2 animates the view in, 3 animates it out, 4 resets its animation, and any
 * other index, negative included, clears it.
 */
package com.bralerix.ext;

import android.view.View;

import com.bralerix.widget.AnimUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewActionFunction implements Function0 {
    public final int index;
    public final View view;

    public ViewActionFunction(View view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                ViewKt.enableClick(this.view);
                break;
            case 1:
                ViewKt.enableClick(this.view);
                break;
            case 2:
                AnimUtilsKt.animateViewIn(this.view);
                break;
            case 3:
                AnimUtilsKt.animateViewOut(this.view);
                break;
            case 4:
                AnimUtilsKt.resetViewAnimation(this.view);
                break;
            default:
                AnimUtilsKt.clearViewAnimation(this.view);
        }
        // Kotlin callers of Function0 expect Unit, so the singleton is returned whichever action
        // ran.
        return Unit.INSTANCE;
    }
}
