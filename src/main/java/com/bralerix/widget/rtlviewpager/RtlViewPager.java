/*
 * Adds nothing to ViewPager beyond the code and inflation constructors, so paging and layout
 * follow the library class unchanged.
 */
package com.bralerix.widget.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** A tab pager. */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
