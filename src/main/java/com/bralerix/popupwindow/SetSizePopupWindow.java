/*
 * Builds its content in code: a title and a seek bar whose progress is the offset above the
 * minimum keyboard height. The bar starts at the keyboard view's current height. On dismissal, the
 * minimum plus the progress is written through SettingService, so every way of closing saves.
 */
package com.bralerix.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.plugin.R;

/**
 * Resizes the keyboard: a bar from the smallest to the largest keyboard height allowed, starting
 * at the current one; the height chosen is stored when the window closes.
 */
public class SetSizePopupWindow extends android.widget.PopupWindow {
    private final Context mContext;
    private final SeekBar mSeekBar;
    private final int mMinHeight;

    public SetSizePopupWindow(Context context, View keyboardView) {
        super(context);
        mContext = context;
        mMinHeight = SettingService.readMinKeyBoardHeight(context);
        int maxHeight = SettingService.readMaxKeyBoardHeight(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.edit_tool_bar_size);
        content.addView(title);
        mSeekBar = new SeekBar(context);
        // The bar spans max minus min, and a max below the min clamps to 0 rather than going
        // negative. A min of 200 and a max of 400 give a range of 0 to 200.
        mSeekBar.setMax(Math.max(0, maxHeight - mMinHeight));
        // A height of 300 with a min of 200 starts at 100. A view shorter than the min, or not yet
        // laid out, starts at 0.
        mSeekBar.setProgress(Math.max(0, keyboardView.getHeight() - mMinHeight));
        content.addView(mSeekBar);
        setContentView(content);
        // The menu's light ground, so the dark title reads.
        setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xFFF4F4F4));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A touch outside can close the window, and closing also saves the height.
        setOutsideTouchable(true);
        setFocusable(false);
        // Every dismissal stores the height, including outside touches and
        // PopupWindowManager.dismiss.
        setOnDismissListener(this::saveHeight);
    }

    public int getChosenHeight() {
        // Turns the bar position back into a height: a min of 200 plus progress 100 gives 300.
        return mMinHeight + mSeekBar.getProgress();
    }

    private void saveHeight() {
        SettingService.writeKeyBoardHeight(getChosenHeight(), mContext);
    }
}
