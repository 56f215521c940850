/*
 * Subclass of the material TabLayout that adds no behaviour. The three constructors only forward
 * to the parent, so the view can be created in code or inflated from XML, with or without a
 * default style attribute.
 */
package com.bralerix.tortaren.tab_layout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The icon tab strip of the old theme creator (background, button, effect, sound). Its tabs and
 * tab listeners are the material TabLayout's; the creator restyles the strip's child views.
 */
public class TortaRenTabLayout extends TabLayout {
    public TortaRenTabLayout(Context context) {
        super(context);
    }

    public TortaRenTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TortaRenTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
