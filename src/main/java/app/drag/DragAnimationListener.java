/*
 * Animation update listener that re-lays out a container's child on each frame, shifted
 * horizontally by a fraction of a fixed distance while both vertical values stay fixed.
 */
package app.drag;

import android.animation.ValueAnimator;

import com.bralerix.widget.drag.DragContainer;

public final class DragAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int endLeft;
    public final int endTop;
    public final DragContainer container;
    public final float distance;
    public final int startLeft;
    public final int startTop;

    public DragAnimationListener(DragContainer dragContainer, float distance, int startLeft, int startTop, int endLeft, int endTop) {
        this.container = dragContainer;
        this.distance = distance;
        this.startLeft = startLeft;
        this.startTop = startTop;
        this.endLeft = endLeft;
        this.endTop = endTop;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // The animated value must be a Float. For example distance 200 at 0.25 gives offset 50,
        // which is added to both horizontal values; the cast truncates toward zero.
        int offset = (int) (this.distance * floatValue);
        DragContainer.layoutChild(this.container, this.startLeft + offset, this.startTop, this.endLeft + offset, this.endTop);
    }
}
