/*
 * RecyclerView decoration that leaves a gap of fixed height below every item and fills that gap
 * with a solid color. getItemOffsets reserves the space, and onDraw paints a rectangle in it that
 * runs across the list's width between its left and right padding.
 */
package com.bralerix.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CustomDividerDecoration extends RecyclerView.ItemDecoration {

    private int dividerHeight;
    private Paint dividerPaint;

    public CustomDividerDecoration(int dividerColor, int dividerHeight) {
        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets the bottom offset, the last one included, so the space after the last
        // item stays empty but is still reserved.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // The loop stops one child early, so the gap under the last attached child is not painted.
        // This counts attached children, not all adapter items.
        for(int i = 0; i < childCount - 1; ++i) {
            View child = parent.getChildAt(i);
            // Positions come from the child's layout bottom, so translation or animation offsets
            // are not followed.
            float top = (float)child.getBottom();
            float bottom = (float)(child.getBottom() + dividerHeight);
            c.drawRect((float)left, top, (float)right, bottom, dividerPaint);
        }

    }
}
