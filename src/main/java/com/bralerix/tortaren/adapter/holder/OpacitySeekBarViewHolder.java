/*
 * Drives a 0..255 opacity seek bar and reports every progress change to the preview listener. init
 * attaches the change listener, presets progress 48, hides the panel, applies the requested
 * opacity and reports once. setEnable recolors the thumb and shows a cover view over the bar when
 * disabled. The hide-keyboard button closes the preview.
 */
package com.bralerix.tortaren.adapter.holder;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bralerix.plugin.R;

public class OpacitySeekBarViewHolder implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private static final int MAX = 255;

    private View mRootView;
    private PreviewViewHolder.ChildViewSeekBarListener mListener;

    private SeekBar mSeekBar;
    private ImageView mIcon;
    private View mHideKeyboardButton;

    private int mOpacityValue;
    private View mSeekBarCover;

    public OpacitySeekBarViewHolder(View rootView, PreviewViewHolder.ChildViewSeekBarListener listener) {
        mRootView = rootView;
        mListener = listener;
        mSeekBar = (SeekBar) rootView.findViewById(R.id.seek_bar_opacity);
        mIcon = (ImageView) rootView.findViewById(R.id.seek_bar_opacity_icon);
        mIcon.setOnClickListener(this);
        mHideKeyboardButton = rootView.findViewById(R.id.seek_bar_opacity_hide_keyboard);
        // The max is set in the constructor, so setOpacity works even before init. Values above
        // 255 are clamped by the SeekBar.
        mSeekBar.setMax(MAX);
        mHideKeyboardButton.setOnClickListener(this);
        mSeekBarCover = rootView.findViewById(R.id.seek_bar_opacity_cover);
        // Registering a listener makes the cover clickable, so it takes taps while visible;
        // onClick ignores them.
        mSeekBarCover.setOnClickListener(this);
    }

    public int getOpacity() {
        return mSeekBar.getProgress();
    }

    public void hide() {
        mRootView.setVisibility(View.GONE);
    }

    public void init(int opacity) {
        mSeekBar.setOnSeekBarChangeListener(this);
        // The listener is already attached, so presetting 48 reports 48 when the progress differs,
        // and setOpacity(200) then reports 200. With opacity 48 setOpacity changes nothing, and
        // the updateUI call below still sends the report.
        mSeekBar.setProgress(48);
        // The panel stays hidden after init until show is called.
        hide();
        setOpacity(opacity);
        updateUI();
    }

    public void onClick(View v) {
        if (v.getId() == R.id.seek_bar_opacity_hide_keyboard) {
            if (mListener != null) {
                mListener.onPreviewClosed();
                return;
            }
        }
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Unlike the blur bar there is no threshold: every change is reported, including
        // programmatic ones from setOpacity.
        updateUI();
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        mOpacityValue = getOpacity();
    }

    /**
     * Has no end-of-drag report, because the last onProgressChanged already sent the final value.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void setOpacity(int opacity) {
        int old = getOpacity();
        if (old != opacity) {
            mSeekBar.setProgress(opacity);
        }
    }

    public void show() {
        mRootView.setVisibility(View.VISIBLE);
    }

    private void updateUI() {
        if (mListener == null) {
            return;
        }
        mOpacityValue = getOpacity();
        mListener.onOpacityChanged(mOpacityValue);
    }

    public void setEnable(boolean enable) {
        Resources resources = mRootView.getResources();
        // Enabled and disabled states use different thumb colors, applied with SRC_ATOP so the
        // tint covers the thumb's drawn pixels.
        int color = enable ? resources.getColor(R.color.opacity_seek_bar_color_enable) : resources.getColor(R.color.opacity_seek_bar_color_disable);
        Drawable thumb = mSeekBar.getThumb();
        if (thumb != null) {
            thumb.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        // The cover appears only when the bar is disabled, and it goes away again on re-enable.
        mSeekBarCover.setVisibility(enable ? View.GONE : View.VISIBLE);
    }

}
