/*
 * Interpolator that returns its input unchanged, so animations driven by it run at a constant
 * rate.
 */
package app.ui.scroll;

import android.view.animation.Interpolator;

import com.bralerix.ui.weiget.AutoScrollRecyclerView;

public final class AutoScrollInterpolator implements Interpolator {
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        return input; // AutoScrollRecyclerView.unifiedSpeedInterpolator is the identity
    }
}
