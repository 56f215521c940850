/*
 * Clips a FrameLayout and its children to an oval through an outline provider.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A frame whose content is clipped to a circle (the round close button and colour dots).
 */
public class CircleViewLayout extends FrameLayout {

    public CircleViewLayout(Context context) {
        this(context, null);
    }

    public CircleViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval spans the current bounds, so a square view is a circle and a 100 x 60
                // view an ellipse.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without this the outline only shapes shadows; clipping to it needs API 21 and up.
        setClipToOutline(true);
    }
}
