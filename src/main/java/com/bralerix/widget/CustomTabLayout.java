/*
 * A TabLayout with a flag that, when cleared, swallows every touch before the tabs handle it.
 */
package com.bralerix.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.tabs.TabLayout;

/**
 * A tab layout whose tabs can be locked: with {@link #setScroll(boolean)} false (for example
 * while the page below is being edited) taps and drags on the tabs are ignored.
 */
public class CustomTabLayout extends TabLayout {

    private boolean scrollEnabled = true;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScroll(boolean enabled) {
        scrollEnabled = enabled;
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked, intercepting returns true, so the tab views below never get the gesture and
        // it is routed to onTouchEvent instead.
        return !scrollEnabled || super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When locked, the event is reported as consumed without reaching TabLayout's own
        // handling, so neither a tap nor a drag acts.
        return !scrollEnabled || super.onTouchEvent(ev);
    }
}
