/*
 * Applies ValueAnimator frames to one of two custom views, selected by type. Type 0 slides the
 * flash highlight of a FlashButton, and any other value moves the position of an RTLSetupView.
 * Each update writes state through the view's static accessors and then invalidates, so the next
 * draw uses the new values.
 */
package com.bralerix.widget;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int type;

    public final View view;

    public AnimatorUpdateHandler(View view, int i) {
        this.type = i;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                // The flash moves only during the first 30% of the animation, and later frames
                // leave the offset where it was. For example, with bitmap width 100, distance 200
                // and fraction 0.2, the offset is −10 + 0.2 × 200 × 3 = 110.
                if (valueAnimator.getAnimatedFraction() < 0.3f) {
                    FlashButton flashButton = (FlashButton) this.view;
                    float start = -FlashButton.getFlashBitmap(flashButton).getWidth() * 0.1f;
                    FlashButton.setFlashOffset(flashButton, valueAnimator.getAnimatedFraction() * FlashButton.getFlashDistance(flashButton) * 3.0f + start);
                    flashButton.invalidate();
                    return;
                }
                return;
            default:
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                RTLSetupView rTLSetupView = (RTLSetupView) this.view;
                RTLSetupView.setCurrentPosition(rTLSetupView, intValue);
                int offset;
                // In right-to-left layout the offset is start minus current and the range is start
                // minus end, and otherwise both signs are reversed.
                if (RTLSetupView.isRtl(rTLSetupView)) {
                    offset = RTLSetupView.getStartPosition(rTLSetupView) - RTLSetupView.getCurrentPosition(rTLSetupView);
                    RTLSetupView.setSlideRange(rTLSetupView, RTLSetupView.getStartPosition(rTLSetupView) - RTLSetupView.getEndPosition(rTLSetupView));
                } else {
                    offset = RTLSetupView.getCurrentPosition(rTLSetupView) - RTLSetupView.getStartPosition(rTLSetupView);
                    RTLSetupView.setSlideRange(rTLSetupView, RTLSetupView.getEndPosition(rTLSetupView) - RTLSetupView.getStartPosition(rTLSetupView));
                }
                // Progress is the offset divided by the slide width. For example, offset 150 over
                // width 200 gives 0.75, which snaps to the end.
                RTLSetupView.setProgress(rTLSetupView, ((float) offset) / RTLSetupView.getSlideWidth(rTLSetupView));
                // Snap to either end once the progress is close enough
                if (RTLSetupView.getProgress(rTLSetupView) >= 0.73) {
                    // Snapping moves only the current position, and progress keeps its unsnapped
                    // value for this frame.
                    RTLSetupView.setCurrentPosition(rTLSetupView, RTLSetupView.getEndPosition(rTLSetupView));
                } else if (RTLSetupView.getProgress(rTLSetupView) <= 0.27) {
                    RTLSetupView.setCurrentPosition(rTLSetupView, RTLSetupView.getStartPosition(rTLSetupView));
                }
                rTLSetupView.invalidate();
                return;
        }
    }
}
