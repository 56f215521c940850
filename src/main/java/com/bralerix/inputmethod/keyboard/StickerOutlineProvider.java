/*
 * Gives the view an outline of its full bounds with 8dp corners, recomputed from the density on
 * each call. The view must clip to its outline for the rounding to show.
 */
package com.bralerix.inputmethod.keyboard;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.bralerix.utils.app.DensityUtil;

/** Rounds the corners of the recent page's scrolling area (8dp). */
public class StickerOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtil.dp2px(view.getContext(), 8));
    }
}
