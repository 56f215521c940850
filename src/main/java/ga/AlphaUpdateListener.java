/*
 * Copies each animated value into the space bar's alpha and redraws only the space key, so that
 * key fades while the ValueAnimator runs. All three branches of the mode switch do the same thing,
 * so the mode given to the constructor does not change behaviour. The int cast unboxes an Integer,
 * so the animator must produce Integer values, as ValueAnimator.ofInt does. A float animator would
 * throw ClassCastException on its first frame.
 */
package ga;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.bralerix.inputmethod.keyboard.ui.helper.KeyboardDrawHelper;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final int mode;
    public final KeyboardDrawHelper drawHelper;
    public final KeyboardView keyboardView;
    
    public AlphaUpdateListener(final KeyboardDrawHelper drawHelper, final KeyboardView keyboardView, final int mode) {
        this.mode = mode;
        this.drawHelper = drawHelper;
        this.keyboardView = keyboardView;
    }
    
    @Override
    public final void onAnimationUpdate(@NonNull final ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0: {
                // Invalidating only the space key keeps each frame from repainting the whole
                // keyboard.
                KeyboardDrawHelper.setSpacebarAlpha(this.drawHelper, (int)valueAnimator.getAnimatedValue());
                this.keyboardView.invalidateKey(KeyboardDrawHelper.spaceKeyOf(this.drawHelper));
                return;
            }
            case 1: {
                KeyboardDrawHelper.setSpacebarAlpha(this.drawHelper, (int)valueAnimator.getAnimatedValue());
                this.keyboardView.invalidateKey(KeyboardDrawHelper.spaceKeyOf(this.drawHelper));
                return;
            }
            default: {
                KeyboardDrawHelper.setSpacebarAlpha(this.drawHelper, (int)valueAnimator.getAnimatedValue());
                this.keyboardView.invalidateKey(KeyboardDrawHelper.spaceKeyOf(this.drawHelper));
                return;
            }
        }
    }
}
