/*
 * Resets the emoji key's easter egg when its animation finishes: the helper's egg resource index
 * goes back to 0 and the emoji key is redrawn in the helper's keyboard view. The type field is
 * stored but not read here.
 */
package com.bralerix.effect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bralerix.inputmethod.keyboard.ui.helper.KeyboardDrawHelper;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

/** When the emoji key's easter egg animation ends, the key goes back to its normal icon. */
public class EmojiEggAnimEndListener extends AnimatorListenerAdapter {
    private final KeyboardDrawHelper helper;
    private final int type;

    public EmojiEggAnimEndListener(KeyboardDrawHelper helper, int type) {
        this.helper = helper;
        this.type = type;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Set before the redraw so that invalidateKey paints with index 0.
        KeyboardDrawHelper.setEmojiEggResIndex(helper, 0);
        KeyboardView view = KeyboardDrawHelper.keyboardViewOf(helper);
        // With no keyboard view, only the index is reset, and the next draw picks it up.
        if (view != null) {
            view.invalidateKey(KeyboardDrawHelper.emojiKeyOf(helper));
        }
    }
}
