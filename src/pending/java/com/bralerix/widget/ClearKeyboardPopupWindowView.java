/*
 * Popup that covers the screen while the keyboard is cleaned, then shows a result. initPopupWindow
 * inflates the layout, finds the progress, text and icon views and builds the window only once.
 * showPopWindows centers it over a parent view. showResult swaps the progress wheel and cleaning
 * text for the result text and a check icon. initPopupWindow must run before both other methods,
 * since they use the views and window it creates.
 */
package com.bralerix.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralerix.plugin.R;
import com.bralerix.popupwindow.BasePopupWindow;
import com.bralerix.popupwindow.BasePopupWindowView;

public class ClearKeyboardPopupWindowView extends BasePopupWindowView {

    private Context mContext;

    private TextView mCleaning;

    private TextView mCleaningResult;

    private ProgressWheel mProgress;

    private View mView;

    private ImageView mIconDone;

    @Override
    public void initPopupWindow(Context context) {
        // The context is saved on every call, even when the window already exists, and showResult
        // uses it to load the check drawable.
        mContext = context;
        // Later calls reuse the existing window and views instead of inflating them again.
        if (mBasePopupWindow != null) {
            return;
        }

        mView = LayoutInflater.from(context).inflate(com.bralerix.plugin.R.layout.view_clear_keyboard_popupwindow, null);
        mProgress = mView.findViewById(R.id.progress_bar);
        mCleaning = mView.findViewById(R.id.cleaning_text);
        mCleaningResult = mView.findViewById(R.id.cleaning_result_text);
        mIconDone = mView.findViewById(R.id.icon_done);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The window is sized to the display's full width and height in pixels, so it covers the
        // whole screen.
        mBasePopupWindow = new BasePopupWindow(mView, displayMetrics.widthPixels, displayMetrics.heightPixels);
        mBasePopupWindow.setOutsideTouchable(true);
        mBasePopupWindow.setFocusable(true);
        // The popup does not interact with the input method, so it is not moved or resized around
        // the soft keyboard.
        mBasePopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
    }

    @Override
    public void showPopWindows(View parent) {
        // A second call while the popup is showing does nothing, so it cannot be shown twice.
        if (mBasePopupWindow != null && !mBasePopupWindow.isShowing()) {
            mBasePopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Does not open or close the window; it only changes which child views are visible.
     */
    public void showResult(String text) {
        mProgress.setVisibility(View.GONE);
        mCleaning.setVisibility(View.GONE);
        mCleaningResult.setText(text);
        mCleaningResult.setVisibility(View.VISIBLE);
        mIconDone.setVisibility(View.VISIBLE);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_action_check_circle);
        mIconDone.setBackground(drawable);
    }
}
