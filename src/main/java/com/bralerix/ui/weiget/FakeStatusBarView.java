/*
 * A blank view whose height is the platform status bar dimension, whatever the layout asks.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty view as tall as the system status bar, placed at the top of screens drawn behind it.
 */
public class FakeStatusBarView extends View {

    public FakeStatusBarView(Context context) {
        super(context);
    }

    public FakeStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FakeStatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored; the width takes the spec's size even for wrap_content.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), statusBarHeight());
    }

    private int statusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, and the view then measures
        // 0 tall.
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
