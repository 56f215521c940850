/*
 * Draws a short press effect by adding a temporary ImageView to a container, animating it for 400
 * ms and removing it when the animation ends. Both public entry points reduce the pressed key to a
 * rectangle in window coordinates and hand it to play. One takes the rectangle from a View's
 * location, the other from a Key's position plus the keyboard view's origin. play converts that
 * rectangle to container coordinates, sizes a square view to its longer side and picks the
 * animators by type. isButtonEffectSwitchOn is a separate check that callers can make before
 * asking for an effect.
 */
package com.bralerix.inputmethod.keyboard.ui.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralerix.application.ApplicationHelper;

/**
 * Key-press effects of custom themes: the effect image pops out of the pressed key and fades.
 * Effect type 0 means no effect; type 1 grows the image from the key; any other type also floats
 * it upwards.
 */
public final class ButtonEffectHelper {
    private static final long DURATION_MS = 400L;

    private ButtonEffectHelper() {
    }

    /** Effects are offered unless the device is a low-RAM device, where the animations are dropped. */
    public static boolean isButtonEffectSwitchOn() {
        Context context = ApplicationHelper.getInstance().getContext();
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With no context or no activity manager the effects stay on; only a device that reports
        // low RAM turns them off.
        return am == null || !am.isLowRamDevice();
    }

    /** Plays effect [type] with [bitmap] over [anchor], drawn in [container]; does nothing without an image. */
    public static void handleKeyButtonAnim(ViewGroup container, int type, Bitmap bitmap, View anchor) {
        if (container == null || anchor == null || bitmap == null || type == 0) {
            return;
        }
        int[] anchorPos = new int[2];
        anchor.getLocationInWindow(anchorPos);
        play(container, type, bitmap, anchorPos[0], anchorPos[1], anchor.getWidth(), anchor.getHeight());
    }

    /** Plays the effect over [key] of the keyboard view at [origin] in the window. */
    public static void handleKeyButtonAnim(ViewGroup container, int type, Bitmap bitmap, int[] origin,
                                           com.bralerix.inputmethod.keyboard.Key key) {
        if (container == null || key == null || bitmap == null || type == 0) {
            return;
        }
        // Key coordinates are relative to the keyboard view, so the origin, that view's location
        // in the window, is added; origin must hold at least two values.
        play(container, type, bitmap, origin[0] + key.getDrawX(), origin[1] + key.getY(), key.getDrawWidth(),
                key.getHeight());
    }

    /** The effect over the rectangle at (x, y) of the window, [w] by [h]. */
    private static void play(ViewGroup container, int type, Bitmap bitmap, int x, int y, int w, int h) {
        int[] containerPos = new int[2];
        container.getLocationInWindow(containerPos);
        // The effect is square on the rectangle's longer side; for example, a 100 by 140 key gives
        // a 140 by 140 view.
        int size = Math.max(w, h);
        // A zero-size rectangle, such as an anchor not yet laid out, falls back to the image's own
        // longer side.
        if (size <= 0) size = Math.max(bitmap.getWidth(), bitmap.getHeight());

        ImageView effect = new ImageView(container.getContext());
        effect.setImageBitmap(bitmap);
        effect.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(effect, new ViewGroup.LayoutParams(size, size));
        // Subtracting the container's window position turns window coordinates into the
        // container's own. Half of (w - size) centres the square on the key: for the 100-wide key
        // above, the view starts 20 pixels to its left.
        effect.setX(x - containerPos[0] + (w - size) / 2f);
        effect.setY(y - containerPos[1] + (h - size) / 2f);

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(effect, View.SCALE_X, 0.5f, 1.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(effect, View.SCALE_Y, 0.5f, 1.5f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(effect, View.ALPHA, 1f, 0f);
        if (type == 1) {
            set.playTogether(scaleX, scaleY, alpha);
        } else {
            ObjectAnimator rise = ObjectAnimator.ofFloat(effect, View.TRANSLATION_Y, effect.getY(), effect.getY() - size);
            set.playTogether(scaleX, scaleY, alpha, rise);
        }
        set.setDuration(DURATION_MS);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view when the animation ends keeps each press from leaving an image
                // behind in the container.
                container.removeView(effect);
            }
        });
        set.start();
    }
}
