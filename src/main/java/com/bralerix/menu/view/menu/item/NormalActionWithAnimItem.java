/*
 * Extends the plain menu item with an optional looping scale animation on its icon, tied to
 * whether the red dot is showing. switchRedDot re-runs the show logic, so the animation starts or
 * stops with the dot.
 */
package com.bralerix.menu.view.menu.item;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/** A menu item whose icon beats while its red dot shows, to draw the eye. */
public class NormalActionWithAnimItem extends NormalActionItem {
    public enum AnimationType {
        NONE, HEART_BEAT
    }

    public interface Listener {
        void onClick(NormalActionWithAnimItem item);
    }

    private final AnimationType mAnimationType;

    NormalActionWithAnimItem(String title, int icon, boolean showRedDot, AnimationType type, Listener listener) {
        // Wraps the typed listener in the base item's listener; with a null listener a click does
        // nothing.
        super(title, icon, showRedDot, item -> {
            if (listener != null) {
                listener.onClick((NormalActionWithAnimItem) item);
            }
        });
        mAnimationType = type;
    }

    @Override
    public void onShow() {
        if (mIconView == null) {
            return;
        }
        if (mAnimationType == AnimationType.HEART_BEAT && isRedDotShown()) {
            // Scales from 1 to 1.15 about the icon's centre. At 400 ms each way with reverse
            // repeat, one full beat in and out takes 800 ms, and it repeats until cleared.
            ScaleAnimation beat = new ScaleAnimation(1f, 1.15f, 1f, 1.15f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            beat.setDuration(400);
            beat.setRepeatMode(Animation.REVERSE);
            beat.setRepeatCount(Animation.INFINITE);
            mIconView.startAnimation(beat);
        } else {
            // Clearing on every other path stops a running beat once the dot hides.
            mIconView.clearAnimation();
        }
    }

    @Override
    public void switchRedDot(boolean show) {
        super.switchRedDot(show);
        onShow();
    }
}
