/*
 * Base for previews drawn on a shared view: a subclass changes its state, calls
 * invalidateDrawingView to request a redraw, and draws in drawPreview when that view draws.
 */
package com.bralerix.inputmethod.keyboard.internal;

import android.graphics.Canvas;
import android.view.View;

/** A preview drawn by the {@link PreviewPlacerView} over the keyboard, in the keyboard view's coordinates. */
public abstract class AbstractDrawingPreview {
    private final View mDrawingView;

    protected AbstractDrawingPreview(View drawingView) {
        mDrawingView = drawingView;
    }

    protected void invalidateDrawingView() {
        mDrawingView.invalidate();
    }

    public abstract void drawPreview(Canvas canvas);
}
