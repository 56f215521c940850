/*
 * Subclasses ViewPager and adds only the two constructors needed to create it from code or from a
 * layout file, so it behaves exactly as ViewPager does.
 */
package com.android.inputmethod.latin.setup.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The setup wizard's page pager. */
public class SwipeControlViewPager extends ViewPager {

    public SwipeControlViewPager(Context context) {
        super(context);
    }

    public SwipeControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
