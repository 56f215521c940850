/*
 * Resizes a keyboard as the user drags handles on its top, left or right edge. A down event
 * records the start point and, in float mode, computes the height cap and the left-margin bounds.
 * Each move applies the change since the previous event to the keyboard view's height or width,
 * clamps it, and repositions the outer layout and the centre bar. Up or cancel stores the final
 * size and reports a release if the finger moved. All of this state lives in the DragScaleLayout,
 * so a down event must come first for the deltas and bounds to be valid.
 */
package com.bralerix.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.floatingkbd.FloatKeyboardManager;
import com.bralerix.floatingkbd.FloatUtils;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.plugin.R;
import com.bralerix.utils.app.DeviceUtils;

public final class DragScaleTouchListener implements View.OnTouchListener {
    public final DragScaleLayout dragScaleLayout;

    public DragScaleTouchListener(DragScaleLayout dragScaleLayout) {
        this.dragScaleLayout = dragScaleLayout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DragScaleLayout dragScaleLayout = this.dragScaleLayout;
        // layoutParams places the whole layout in its RelativeLayout parent, layoutParams2 sizes
        // the keyboard view, and layoutParams3 places the centre bar in its FrameLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dragScaleLayout.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = DragScaleLayout.getKeyboardView(dragScaleLayout).getLayoutParams();
        // This extra margin, read with false, is subtracted from the float-mode height cap and top
        // margin.
        int keybaordMaginLeftOrBottom = dragScaleLayout.getKeybaordMaginLeftOrBottom(false);
        // Actions are compared as raw codes: 0 down, 1 up, 2 move and 3 cancel. Any other value is
        // consumed with no change.
        int action = motionEvent.getAction();
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) DragScaleLayout.getCenterBar(dragScaleLayout).getLayoutParams();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // Move: resize the keyboard according to the dragged edge
                    DragScaleLayout.setDeltaY(dragScaleLayout, motionEvent.getRawY() - DragScaleLayout.getLastY(dragScaleLayout));
                    DragScaleLayout.setDeltaX(dragScaleLayout, motionEvent.getRawX() - DragScaleLayout.getLastX(dragScaleLayout));
                    DragScaleLayout.setLastY(dragScaleLayout, motionEvent.getRawY());
                    DragScaleLayout.setLastX(dragScaleLayout, motionEvent.getRawX());
                    if (view.getId() == R.id.dragview_top) {
                        // Direction codes read on release are 0 for top, 1 for left and 2 for
                        // right. The left and right codes are set only in float mode, so docked
                        // side drags keep the previous value.
                        DragScaleLayout.setDragDirection(dragScaleLayout, 0);
                        // Dragging up gives a negative delta, so the height grows. A deltaY of −10
                        // adds 10 pixels.
                        layoutParams2.height -= Math.round(DragScaleLayout.getDeltaY(dragScaleLayout));
                        if (DragScaleLayout.isFloatMode(dragScaleLayout)) {
                            // The float-mode height is held between the minimum height and
                            // MAX_HEIGHT_SCALE_TOP, which the down event computes.
                            if (layoutParams2.height >= DragScaleLayout.MAX_HEIGHT_SCALE_TOP) {
                                layoutParams2.height = DragScaleLayout.MAX_HEIGHT_SCALE_TOP;
                            } else if (layoutParams2.height <= DragScaleLayout.getMinHeight(dragScaleLayout)) {
                                layoutParams2.height = DragScaleLayout.getMinHeight(dragScaleLayout);
                            }
                            // The top margin does not depend on its previous value, so the
                            // keyboard's bottom stays put while the height changes. For example,
                            // 2000 − 600 − 50 − 30 − 20 = 1300.
                            layoutParams.topMargin = DeviceUtils.getScreenHeight(DragScaleLayout.getLayoutContext(dragScaleLayout)) - layoutParams2.height - FloatKeyboardManager.getInstance().getFloatTouchLayoutHeight() - DragScaleLayout.getBottomOffset(dragScaleLayout) - keybaordMaginLeftOrBottom;
                            // The top margin is not allowed below minus the edge offset.
                            if (layoutParams.topMargin <= (-DragScaleLayout.getEdgeOffset(dragScaleLayout))) {
                                layoutParams.topMargin = -DragScaleLayout.getEdgeOffset(dragScaleLayout);
                            }
                        } else {
                            // Docked mode clamps between the minimum and maximum heights and
                            // places the keyboard against the bottom offset only.
                            if (layoutParams2.height > DragScaleLayout.getMaxHeight(dragScaleLayout)) {
                                layoutParams2.height = DragScaleLayout.getMaxHeight(dragScaleLayout);
                            } else if (layoutParams2.height < DragScaleLayout.getMinHeight(dragScaleLayout)) {
                                layoutParams2.height = DragScaleLayout.getMinHeight(dragScaleLayout);
                            }
                            layoutParams.topMargin = (DeviceUtils.getScreenHeight(DragScaleLayout.getLayoutContext(dragScaleLayout)) - layoutParams2.height) - DragScaleLayout.getBottomOffset(dragScaleLayout);
                        }
                    } else if (view.getId() == R.id.dragview_left) {
                        if (DragScaleLayout.isFloatMode(dragScaleLayout)) {
                            DragScaleLayout.setDragDirection(dragScaleLayout, 1);
                            // The width follows the drag unless the finger moves left while the
                            // margin is already at or past minus the edge offset. In that case the
                            // margin still moves but the keyboard does not widen.
                            if (Math.round(DragScaleLayout.getDeltaX(dragScaleLayout)) >= 0 || layoutParams.leftMargin > (-DragScaleLayout.getEdgeOffset(dragScaleLayout))) {
                                layoutParams2.width -= Math.round(DragScaleLayout.getDeltaX(dragScaleLayout));
                            }
                            // The margin moves with the finger, so the right edge stays fixed. For
                            // example, deltaX −15 widens the keyboard by 15 and moves the margin
                            // 15 to the left.
                            layoutParams.leftMargin = layoutParams.leftMargin + Math.round(DragScaleLayout.getDeltaX(dragScaleLayout));
                            // At the width limits the margin is pinned to the bounds set on touch
                            // down: maximum width pairs with the minimum margin, and minimum width
                            // pairs with the maximum margin.
                            if (layoutParams2.width >= DragScaleLayout.KEYBOARD_MAX_WIDTH) {
                                layoutParams2.width = DragScaleLayout.KEYBOARD_MAX_WIDTH;
                                layoutParams.leftMargin = DragScaleLayout.getMinLeftMargin(dragScaleLayout);
                            } else if (layoutParams2.width <= DragScaleLayout.KEYBOARD_MIN_WIDTH) {
                                layoutParams2.width = DragScaleLayout.KEYBOARD_MIN_WIDTH;
                                layoutParams.leftMargin = DragScaleLayout.getMaxLeftMargin(dragScaleLayout);
                            }
                            // The margin is then clamped to the same bounds, and reaching minus
                            // the edge offset snaps it to the minimum margin.
                            if (layoutParams.leftMargin <= (-DragScaleLayout.getEdgeOffset(dragScaleLayout))) {
                                layoutParams.leftMargin = DragScaleLayout.getMinLeftMargin(dragScaleLayout);
                            } else if (layoutParams.leftMargin >= DragScaleLayout.getMaxLeftMargin(dragScaleLayout)) {
                                layoutParams.leftMargin = DragScaleLayout.getMaxLeftMargin(dragScaleLayout);
                            }
                            // In float mode the centre bar sits at half the keyboard width.
                            layoutParams3.leftMargin = layoutParams2.width / 2;
                        } else if (!DragScaleLayout.isLeftHandMode(dragScaleLayout)) {
                            // The cast truncates the result. For example, width 700 and deltaX
                            // −12.6 give 712.
                            layoutParams2.width = (int) (layoutParams2.width - DragScaleLayout.getDeltaX(dragScaleLayout));
                            if (layoutParams2.width > DragScaleLayout.KEYBOARD_MAX_WIDTH_ONE_HAND) {
                                layoutParams2.width = DragScaleLayout.KEYBOARD_MAX_WIDTH_ONE_HAND;
                            } else if (layoutParams2.width < DragScaleLayout.KEYBOARD_MIN_WIDTH) {
                                layoutParams2.width = DragScaleLayout.KEYBOARD_MIN_WIDTH;
                            }
                            // This bar position includes the one_hand_bar size. For example, bar
                            // 60 and width 700 give 380 minus the edge offset.
                            layoutParams3.leftMargin = ((DragScaleLayout.getLayoutContext(dragScaleLayout).getResources().getDimensionPixelSize(R.dimen.one_hand_bar) + layoutParams2.width) / 2) - DragScaleLayout.getEdgeOffset(dragScaleLayout);
                        } else {
                            // Left-hand mode reverses the sign, so a rightward drag (positive
                            // deltaX) widens the keyboard.
                            layoutParams2.width = (int) (DragScaleLayout.getDeltaX(dragScaleLayout) + layoutParams2.width);
                            if (layoutParams2.width > DragScaleLayout.KEYBOARD_MAX_WIDTH_ONE_HAND) {
                                layoutParams2.width = DragScaleLayout.KEYBOARD_MAX_WIDTH_ONE_HAND;
                            } else if (layoutParams2.width < DragScaleLayout.KEYBOARD_MIN_WIDTH) {
                                layoutParams2.width = DragScaleLayout.KEYBOARD_MIN_WIDTH;
                            }
                            // Without the one-hand bar term, the centre bar sits at half the width
                            // less the edge offset.
                            layoutParams3.leftMargin = (layoutParams2.width / 2) - DragScaleLayout.getEdgeOffset(dragScaleLayout);
                        }
                    } else if (view.getId() == R.id.dragview_right) {
                        if (DragScaleLayout.isFloatMode(dragScaleLayout)) {
                            DragScaleLayout.setDragDirection(dragScaleLayout, 2);
                            // When dragging the right edge in float mode, the width grows with
                            // rightward drags and the left margin is left alone, so only the right
                            // side moves.
                            layoutParams2.width += Math.round(DragScaleLayout.getDeltaX(dragScaleLayout));
                            if (layoutParams2.width >= DragScaleLayout.KEYBOARD_MAX_WIDTH) {
                                layoutParams2.width = DragScaleLayout.KEYBOARD_MAX_WIDTH;
                            } else if (layoutParams2.width <= DragScaleLayout.KEYBOARD_MIN_WIDTH) {
                                layoutParams2.width = DragScaleLayout.KEYBOARD_MIN_WIDTH;
                            }
                            layoutParams3.leftMargin = layoutParams2.width / 2;
                        } else if (!DragScaleLayout.isLeftHandMode(dragScaleLayout)) {
                            // Docked right-edge drags follow the same width rules as the left
                            // edge: deltaX is subtracted, except in left-hand mode, where it is
                            // added.
                            layoutParams2.width = (int) (layoutParams2.width - DragScaleLayout.getDeltaX(dragScaleLayout));
                            if (layoutParams2.width > DragScaleLayout.KEYBOARD_MAX_WIDTH_ONE_HAND) {
                                layoutParams2.width = DragScaleLayout.KEYBOARD_MAX_WIDTH_ONE_HAND;
                            } else if (layoutParams2.width < DragScaleLayout.KEYBOARD_MIN_WIDTH) {
                                layoutParams2.width = DragScaleLayout.KEYBOARD_MIN_WIDTH;
                            }
                            layoutParams3.leftMargin = ((DragScaleLayout.getLayoutContext(dragScaleLayout).getResources().getDimensionPixelSize(R.dimen.one_hand_bar) + layoutParams2.width) / 2) - DragScaleLayout.getEdgeOffset(dragScaleLayout);
                        } else {
                            layoutParams2.width = (int) (DragScaleLayout.getDeltaX(dragScaleLayout) + layoutParams2.width);
                            if (layoutParams2.width > DragScaleLayout.KEYBOARD_MAX_WIDTH_ONE_HAND) {
                                layoutParams2.width = DragScaleLayout.KEYBOARD_MAX_WIDTH_ONE_HAND;
                            } else if (layoutParams2.width < DragScaleLayout.KEYBOARD_MIN_WIDTH) {
                                layoutParams2.width = DragScaleLayout.KEYBOARD_MIN_WIDTH;
                            }
                            layoutParams3.leftMargin = (layoutParams2.width / 2) - DragScaleLayout.getEdgeOffset(dragScaleLayout);
                        }
                    }
                    // All three sets of params are written back on every move, so the keyboard,
                    // centre bar and outer layout update together.
                    DragScaleLayout.getKeyboardView(dragScaleLayout).setLayoutParams(layoutParams2);
                    DragScaleLayout.getCenterBar(dragScaleLayout).setLayoutParams(layoutParams3);
                    dragScaleLayout.setLayoutParams(layoutParams);
                    return true;
                }
                // Only cancel continues from here to the release step, and up reaches it without
                // entering this block. Any other action returns unchanged.
                if (action != 3) {
                    return true;
                }
            }
            // Up or cancel: store the final keyboard size
            DragScaleLayout.setLastY(dragScaleLayout, 0.0f);
            DragScaleLayout.setLastX(dragScaleLayout, 0.0f);
            if (DragScaleLayout.isFloatMode(dragScaleLayout)) {
                // Float mode stores the width, and stores the height less the function strip
                // height, so the saved height excludes the strip.
                DragScaleLayout.setKeyboardWidth(dragScaleLayout, layoutParams2.width);
                DragScaleLayout.setKeyboardHeight(dragScaleLayout, layoutParams2.height - UIHelper.getFunctionStripHeight());
                // The left position is saved only after a left-edge drag, as edge offset plus
                // margin. For example, margin −8 with offset 8 saves 0.
                if (DragScaleLayout.getDragDirection(dragScaleLayout) == 1) {
                    DragScaleLayout.setKeyboardLeft(dragScaleLayout, DragScaleLayout.getEdgeOffset(dragScaleLayout) + layoutParams.leftMargin);
                }
            } else {
                // Docked mode clamps using the measured height, which comes from the last layout
                // pass rather than the params just set, and then saves the measured width and
                // height.
                if (DragScaleLayout.getKeyboardView(dragScaleLayout).getMeasuredHeight() > DragScaleLayout.getMaxHeight(dragScaleLayout)) {
                    ViewGroup.LayoutParams layoutParams5 = DragScaleLayout.getKeyboardView(dragScaleLayout).getLayoutParams();
                    layoutParams5.height = DragScaleLayout.getMaxHeight(dragScaleLayout);
                    DragScaleLayout.getKeyboardView(dragScaleLayout).setLayoutParams(layoutParams5);
                } else if (DragScaleLayout.getKeyboardView(dragScaleLayout).getMeasuredHeight() < DragScaleLayout.getMinHeight(dragScaleLayout)) {
                    ViewGroup.LayoutParams layoutParams6 = DragScaleLayout.getKeyboardView(dragScaleLayout).getLayoutParams();
                    layoutParams6.height = DragScaleLayout.getMinHeight(dragScaleLayout);
                    DragScaleLayout.getKeyboardView(dragScaleLayout).setLayoutParams(layoutParams6);
                }
                DragScaleLayout.setKeyboardWidth(dragScaleLayout, DragScaleLayout.getKeyboardView(dragScaleLayout).getMeasuredWidth());
                DragScaleLayout.setKeyboardHeight(dragScaleLayout, DragScaleLayout.getKeyboardView(dragScaleLayout).getMeasuredHeight());
            }
            // The centre bar params are reapplied on release in both modes.
            DragScaleLayout.getCenterBar(dragScaleLayout).setLayoutParams(layoutParams3);
            // The scale listener gets a release callback only when the raw position differs from
            // the down point, so a tap with no movement sends none. The event is consumed either
            // way.
            if ((motionEvent.getRawX() != DragScaleLayout.getDownX(dragScaleLayout) || motionEvent.getRawY() != DragScaleLayout.getDownY(dragScaleLayout)) && DragScaleLayout.getOnScaleListener(dragScaleLayout) != null) {
                DragScaleLayout.getOnScaleListener(dragScaleLayout).onScaleViewRelease(DragScaleLayout.getDragDirection(dragScaleLayout));
                return true;
            }
        } else {
            // The down point is kept for the release check, and the last point seeds the first
            // move delta.
            DragScaleLayout.setDownX(dragScaleLayout, motionEvent.getRawX());
            DragScaleLayout.setDownY(dragScaleLayout, motionEvent.getRawY());
            DragScaleLayout.setLastY(dragScaleLayout, motionEvent.getRawY());
            DragScaleLayout.setLastX(dragScaleLayout, motionEvent.getRawX());
            // The listener is told about the touch before any size changes.
            if (DragScaleLayout.getOnScaleListener(dragScaleLayout) != null) {
                DragScaleLayout.getOnScaleListener(dragScaleLayout).onTouchDown();
            }
            if (DragScaleLayout.isFloatMode(dragScaleLayout)) {
                // MAX_HEIGHT_SCALE_TOP is static, so every DragScaleLayout shares the latest cap.
                // It is capped at the maximum height. For example, 2000 − 80 − 50 − 20 = 1850
                // becomes 900 if the maximum is 900.
                DragScaleLayout.MAX_HEIGHT_SCALE_TOP = (((DeviceUtils.getScreenHeight(dragScaleLayout.getContext()) - FloatUtils.getStatusBarHeight(ApplicationHelper.getInstance().getContext())) - FloatKeyboardManager.getInstance().getFloatTouchLayoutHeight()) - keybaordMaginLeftOrBottom);
                if (DragScaleLayout.MAX_HEIGHT_SCALE_TOP > DragScaleLayout.getMaxHeight(dragScaleLayout)) {
                    DragScaleLayout.MAX_HEIGHT_SCALE_TOP = DragScaleLayout.getMaxHeight(dragScaleLayout);
                }
                if (view.getId() == R.id.dragview_left) {
                    // Bounds of the left margin while dragging the left edge
                    int widthRange = DragScaleLayout.KEYBOARD_MAX_WIDTH - DragScaleLayout.KEYBOARD_MIN_WIDTH;
                    // At maximum width the margin can only increase, by up to widthRange.
                    if (layoutParams2.width == DragScaleLayout.KEYBOARD_MAX_WIDTH) {
                        DragScaleLayout.setMaxLeftMargin(dragScaleLayout, layoutParams.leftMargin + widthRange);
                        DragScaleLayout.setMinLeftMargin(dragScaleLayout, layoutParams.leftMargin);
                    } else if (layoutParams2.width == DragScaleLayout.KEYBOARD_MIN_WIDTH) {
                        DragScaleLayout.setMaxLeftMargin(dragScaleLayout, layoutParams.leftMargin);
                        DragScaleLayout.setMinLeftMargin(dragScaleLayout, layoutParams.leftMargin - widthRange);
                    } else {
                        // For example, with max 1000, min 600, width 800 and margin 100,
                        // widthShrink is 200, the max margin is 100 + 400 − 200 = 300, and the min
                        // margin is 100 − 200 = −100.
                        int widthShrink = DragScaleLayout.KEYBOARD_MAX_WIDTH - layoutParams2.width;
                        DragScaleLayout.setMaxLeftMargin(dragScaleLayout, (layoutParams.leftMargin + widthRange) - widthShrink);
                        DragScaleLayout.setMinLeftMargin(dragScaleLayout, layoutParams.leftMargin - widthShrink);
                    }
                    // The minimum margin is floored at minus the edge offset.
                    if (DragScaleLayout.getMinLeftMargin(dragScaleLayout) <= (-DragScaleLayout.getEdgeOffset(dragScaleLayout))) {
                        DragScaleLayout.setMinLeftMargin(dragScaleLayout, -DragScaleLayout.getEdgeOffset(dragScaleLayout));
                    }
                }
            }
        }
        // Every event is consumed, so the handle keeps receiving the rest of the gesture.
        return true;
    }
}
