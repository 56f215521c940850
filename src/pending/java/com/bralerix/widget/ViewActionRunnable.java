/*
 * Runnable that performs one deferred view action, selected by type. Types 0 and 1 start the
 * forward or backward animation of an RTLSetupView, and any other value sets a SlideHeader's top
 * margin from its offset and height. The view must be of the class that its type casts to.
 */
package com.bralerix.widget;

import android.view.View;
import android.view.ViewGroup;

public final class ViewActionRunnable implements Runnable {
    public final int type;

    public final View view;

    public ViewActionRunnable(View view, int i) {
        this.type = i;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                RTLSetupView.startForwardAnimation((RTLSetupView) this.view);
                return;
            case 1:
                RTLSetupView.startBackwardAnimation((RTLSetupView) this.view);
                return;
            default:
                SlideHeader slideHeader = (SlideHeader) this.view;
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) slideHeader.getLayoutParams();
                // For example, offset 20 and height 120 give a top margin of −100.
                marginLayoutParams.topMargin = SlideHeader.getTopOffset(slideHeader) + (-SlideHeader.getHeaderHeight(slideHeader));
                slideHeader.setLayoutParams(marginLayoutParams);
                return;
        }
    }
}
