/*
 * Moves the emoji key's easter-egg animation forward one frame at a time. The animator supplies
 * the frame index.
 */
package com.airbnb.lottie;

import android.animation.ValueAnimator;

import com.bralerix.inputmethod.keyboard.ui.helper.KeyboardDrawHelper;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

/** Frame update of the emoji key's easter egg animation (type 9): the frame index moves on and the emoji key is redrawn. */
public final class EmojiEggFrameUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final KeyboardDrawHelper helper;
    private final int type;

    public EmojiEggFrameUpdateListener(KeyboardDrawHelper helper, int type) {
        this.helper = helper;
        this.type = type;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is cast to Integer, so the animator must produce int values.
        KeyboardDrawHelper.setEmojiEggResIndex(helper, (Integer) animation.getAnimatedValue());
        KeyboardView view = KeyboardDrawHelper.keyboardViewOf(helper);
        // The keyboard view may be gone while the animation still runs. In that case only the
        // index is updated.
        if (view != null) {
            view.invalidateKey(KeyboardDrawHelper.emojiKeyOf(helper));
        }
    }
}
