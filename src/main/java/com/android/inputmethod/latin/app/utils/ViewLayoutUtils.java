/*
 * Creates layout params for views inside a FrameLayout or RelativeLayout, and moves views by
 * setting their size and left/top margins. newLayoutParam picks the params class that matches the
 * parent, which must be one of those two types. placeViewAt edits whatever MarginLayoutParams the
 * view already has.
 */
package com.android.inputmethod.latin.app.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/** Places a child view at a position inside its parent through its margins. */
public final class ViewLayoutUtils {
    private ViewLayoutUtils() {
    }

    public static ViewGroup.MarginLayoutParams newLayoutParam(ViewGroup placer, int width, int height) {
        if (placer instanceof FrameLayout) {
            return new FrameLayout.LayoutParams(width, height);
        } else if (placer instanceof RelativeLayout) {
            return new RelativeLayout.LayoutParams(width, height);
        } else if (placer == null) {
            throw new NullPointerException("placer is null");
        }
        throw new IllegalArgumentException("placer is neither FrameLayout nor RelativeLayout: "
                + placer.getClass().getName());
    }

    public static void placeViewAt(View view, int x, int y, int w, int h) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view whose params carry no margins is left untouched, without an error.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
            marginLayoutParams.width = w;
            marginLayoutParams.height = h;
            marginLayoutParams.setMargins(x, y, -50, 0);
            // Setting the params again makes the view request a layout with the changed values.
            view.setLayoutParams(marginLayoutParams);
        }
    }
}
