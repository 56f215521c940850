/*
 * Builds solid-color view backgrounds: a state list that shows an active color while selected or
 * pressed and a normal color otherwise. It can also wrap that state list, or any given drawable,
 * in a ripple whose mask color limits where the ripple is drawn.
 */
package com.bralerix.utils.app;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableHelper {

    public static Drawable createDrawable(int normalColor, int activeColor, int rippleColor, int maskColor) {
        // The state list is the ripple's content, so touch feedback draws over the same background
        // that changes color on press.
        return new RippleDrawable(
                ColorStateList.valueOf(rippleColor),
                createStateListDrawable(normalColor, activeColor),
                new ColorDrawable(maskColor));
    }

    public static StateListDrawable createStateListDrawable(int normalColor, int activeColor) {
        StateListDrawable drawable = new StateListDrawable();
        ColorDrawable activeColorDrawable = new ColorDrawable(activeColor);
        drawable.addState(new int[]{android.R.attr.state_selected}, activeColorDrawable);
        drawable.addState(new int[]{android.R.attr.state_pressed}, activeColorDrawable);
        // A state list picks its first matching entry, so this empty, match-all entry has to come
        // last; placed earlier, it would hide the active color.
        drawable.addState(new int[]{}, new ColorDrawable(normalColor));
        return drawable;
    }

    public static Drawable createDrawable(Drawable content, int rippleColor, int maskColor) {
        ColorDrawable maskDrawable = new ColorDrawable(maskColor);
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), content, maskDrawable);
    }
}
