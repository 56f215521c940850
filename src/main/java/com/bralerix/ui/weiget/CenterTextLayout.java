/*
 * A horizontal LinearLayout centred on both axes whose ImageView children can be toggled together.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A button-like row that keeps its text and icon together in the middle. The icon (an ImageView
 * child, such as the ad mark on an unlock button) can be hidden without moving the text off centre.
 */
public class CenterTextLayout extends LinearLayout {

    public CenterTextLayout(Context context) {
        this(context, null);
    }

    public CenterTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Centre gravity places the children as one group, so their combined width is what gets
        // centred.
        setGravity(Gravity.CENTER);
    }

    /** Shows or hides the icon children. */
    public void setDrawableVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageView) {
                // GONE rather than INVISIBLE, so the icon gives up its space and the text moves
                // back to the centre. Only direct children are checked; an ImageView inside a
                // nested group keeps its visibility.
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }
}
