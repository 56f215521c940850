/*
 * Holds one line segment, from the centre of the tracker's down key to the tracker's last point,
 * and draws it as a wide translucent stroke while shown. setPreviewPosition updates both ends and
 * shows it, dismissSlidingKeyInputPreview hides it, and both ask the shared preview view to
 * redraw.
 */
package com.bralerix.inputmethod.keyboard.internal;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.PointerTracker;
import com.bralerix.plugin.R;

/**
 * While a pointer slides off a modifier key (shift, ?123) to type one key of the other keyboard, a
 * band is drawn from the modifier key to the pointer.
 */
public class SlidingKeyInputPreview extends AbstractDrawingPreview {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowing;
    private float mFromX, mFromY, mToX, mToY;

    public SlidingKeyInputPreview(PreviewPlacerView drawingView, TypedArray mainKeyboardViewAttr) {
        super(drawingView);
        mPaint.setColor(mainKeyboardViewAttr.getColor(R.styleable.MainKeyboardView_gestureTrailColor, 0xFF4FC3F7));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Called after setColor because setColor also sets the alpha from the color; 0x80 leaves
        // the band about half transparent.
        mPaint.setAlpha(0x80);
    }

    /** From the key the tracker went down on to where it is now. */
    public void setPreviewPosition(PointerTracker tracker) {
        Key from = tracker.getDownKey();
        if (from == null) {
            dismissSlidingKeyInputPreview();
            return;
        }
        // x uses the key's drawn position and width, y its plain position and height. For example,
        // a key drawn at x 100 and 50 wide, at y 200 and 80 high, gives (125, 240).
        mFromX = from.getDrawX() + from.getDrawWidth() / 2f;
        mFromY = from.getY() + from.getHeight() / 2f;
        mToX = tracker.getLastX();
        mToY = tracker.getLastY();
        // Half the key height, so a key 80 high gives a band 40 wide.
        mPaint.setStrokeWidth(from.getHeight() / 2f);
        mShowing = true;
        invalidateDrawingView();
    }

    public void dismissSlidingKeyInputPreview() {
        // Redraws only when something was shown, so repeated dismisses cost nothing.
        if (mShowing) {
            mShowing = false;
            invalidateDrawingView();
        }
    }

    @Override
    public void drawPreview(Canvas canvas) {
        if (mShowing) {
            canvas.drawLine(mFromX, mFromY, mToX, mToY, mPaint);
        }
    }
}
