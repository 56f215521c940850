/*
 * Sets the space bar's alpha at the edges of an Animator run. At the start it is fully opaque
 * (255); at the end it is about half transparent (128), and only the space key is then redrawn.
 * Cancel and repeat do nothing here. Android's Animator calls onAnimationEnd after
 * onAnimationCancel, so a cancelled run still ends at 128.
 */
package ga;

import android.animation.Animator;

import androidx.annotation.NonNull;

import com.bralerix.inputmethod.keyboard.ui.helper.KeyboardDrawHelper;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

public final class AlphaAnimatorListener implements Animator.AnimatorListener
{
    public final KeyboardDrawHelper drawHelper;
    public final KeyboardView keyboardView;
    
    public AlphaAnimatorListener(final KeyboardDrawHelper drawHelper, final KeyboardView keyboardView) {
        this.drawHelper = drawHelper;
        this.keyboardView = keyboardView;
    }
    
    @Override
    public final void onAnimationCancel(@NonNull final Animator animator) {
    }
    
    @Override
    public final void onAnimationEnd(@NonNull final Animator animator) {
        // 128 is about half of the 0–255 alpha range.
        KeyboardDrawHelper.setSpacebarAlpha(this.drawHelper, 128);
        this.keyboardView.invalidateKey(KeyboardDrawHelper.spaceKeyOf(this.drawHelper));
    }
    
    @Override
    public final void onAnimationRepeat(@NonNull final Animator animator) {
    }
    
    @Override
    public final void onAnimationStart(@NonNull final Animator animator) {
        // No redraw is requested here, so the opaque value shows only when the key is next drawn.
        KeyboardDrawHelper.setSpacebarAlpha(this.drawHelper, 255);
    }
}
