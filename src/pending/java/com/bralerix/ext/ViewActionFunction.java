package com.bralerix.ext;

import android.view.View;

import com.bralerix.widget.AnimUtilsKt;

import kotlin.jvm.functions.Function0;

/**
 * One Function0 serves several view actions chosen by index. 0 and 1 re-enable clicks, 2 to 4
 * animate, and any other index clears animation.
 */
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
                return ViewKt$singleClickListener$1.enableClick(this.view);
            case 1:
                return ViewKt$singleClickListener$2.enableClick(this.view);
            case 2:
                return AnimUtilsKt.animateViewIn(this.view);
            case 3:
                return AnimUtilsKt.animateViewOut(this.view);
            case 4:
                return AnimUtilsKt.resetViewAnimation(this.view);
            default:
                return AnimUtilsKt.clearViewAnimation(this.view);
        }
    }
}
