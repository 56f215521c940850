/*
 * Draws every registered preview on its own canvas, shifted so that previews can work in keyboard
 * view coordinates, while child views such as key previews are laid out by RelativeLayout as
 * usual. The keyboard view's origin comes from setKeyboardViewGeometry and stays as last set, so
 * previews line up with the keys only after that call reflects the keyboard view's current place.
 */
package com.bralerix.inputmethod.keyboard.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.android.inputmethod.latin.KeyboardViewLifeCycle;
import com.android.inputmethod.latin.app.utils.CoordinateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sits over the window's content and holds what is drawn above the keyboard: key previews and the
 * more-keys panel as child views, the drawn previews (sliding key input, gesture trail) on its canvas
 * at the keyboard view's place in the window.
 */
public class PreviewPlacerView extends RelativeLayout {
    private final int[] mKeyboardViewOrigin = CoordinateUtils.newInstance();
    private final List<AbstractDrawingPreview> mPreviews = new ArrayList<>();

    public PreviewPlacerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; without this call the previews would never be
        // drawn.
        setWillNotDraw(false);
    }

    public void addPreview(AbstractDrawingPreview preview) {
        // Adding the same preview twice keeps one entry, so it is not drawn twice. Previews are
        // drawn in the order they were added, later ones on top.
        if (!mPreviews.contains(preview)) {
            mPreviews.add(preview);
        }
    }

    public void setKeyboardViewGeometry(int[] originCoords, int width, int height) {
        CoordinateUtils.set(mKeyboardViewOrigin, CoordinateUtils.x(originCoords), CoordinateUtils.y(originCoords));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long start = SystemClock.elapsedRealtime();
        // Shifting the canvas by the keyboard view's origin lets previews draw in its coordinates.
        // The shift is undone afterwards, so the child views, drawn after onDraw, keep their own
        // positions.
        canvas.translate(CoordinateUtils.x(mKeyboardViewOrigin), CoordinateUtils.y(mKeyboardViewOrigin));
        for (AbstractDrawingPreview preview : mPreviews) {
            preview.drawPreview(canvas);
        }
        canvas.translate(-CoordinateUtils.x(mKeyboardViewOrigin), -CoordinateUtils.y(mKeyboardViewOrigin));
        // Receives the elapsed realtime taken before the previews were drawn.
        KeyboardViewLifeCycle.onPreviewPlacerViewDraw(start);
    }
}
