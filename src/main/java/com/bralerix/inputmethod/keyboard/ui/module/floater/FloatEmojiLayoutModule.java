/*
 * Supplies a full-width FrameLayout of keyboard height as this module's view. Callers hand views
 * to addView, which places each one and starts a single animation that ends by removing it. No
 * state is kept per view, so any number of views can float at the same time.
 */
package com.bralerix.inputmethod.keyboard.ui.module.floater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.module.base.BaseModule;

import java.util.Random;

/**
 * The layer above the keyboard where the emoji of a long press float up: each added view starts at
 * the bottom at a random place across, rises while it fades, and is removed at the end.
 */
public class FloatEmojiLayoutModule extends BaseModule {
    /**
     * Duration of one rise, in milliseconds.
     */
    private static final long FLOAT_MILLIS = 1500;
    private final Random mRandom = new Random();
    private FrameLayout mLayer;

    @Override
    public View onCreateView(ViewGroup parent) {
        mLayer = new FrameLayout(UIHelper.getThemeContext());
        mLayer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UIHelper.getKeyboardHeight()));
        return mLayer;
    }

    public void addView(View view) {
        // Before onCreateView there is no layer, and the view is dropped.
        if (mLayer == null) {
            return;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM);
        // Before the first layout the layer's width is 0, so the keyboard width is used instead.
        int width = mLayer.getWidth() > 0 ? mLayer.getWidth() : UIHelper.getKeyboardWidth();
        // nextInt needs a positive bound, hence the max with 1. For example, with width 1080 the
        // margin is 0 to 809, so every view starts in the left three quarters.
        lp.leftMargin = mRandom.nextInt(Math.max(1, width * 3 / 4));
        mLayer.addView(view, lp);
        int height = mLayer.getHeight() > 0 ? mLayer.getHeight() : UIHelper.getKeyboardHeight();
        // Rises by the whole layer height while fading to 0; the end action then takes the view
        // out of the layer.
        view.animate().translationY(-height).alpha(0f).setDuration(FLOAT_MILLIS)
                .withEndAction(() -> mLayer.removeView(view)).start();
    }

    @Override
    public boolean isShow() {
        // isShown is false when the layer or any of its ancestors is hidden or detached.
        return mLayer != null && mLayer.isShown();
    }
}
