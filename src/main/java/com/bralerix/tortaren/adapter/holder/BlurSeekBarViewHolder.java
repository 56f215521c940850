/*
 * Maps a 0..100 seek bar to a blur value and reports it to the preview listener. getBlur and
 * setBlur convert between the two scales. init must run before use, because it attaches the change
 * listener. While dragging, the listener gets intermediate values flagged false only after a jump
 * of more than 2. Releasing the thumb reports the value flagged true.
 */
package com.bralerix.tortaren.adapter.holder;

import android.view.View;
import android.widget.SeekBar;

import com.bralerix.plugin.R;
import com.bralerix.tortaren.TortaRenEvent;

public class BlurSeekBarViewHolder implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private static final int MAX = 100;

    private View mRootView;
    private PreviewViewHolder.ChildViewSeekBarListener mListener;

    private SeekBar mSeekBar;
    private View mIcon;
    private View mHideKeyboardButton;

    private float mBlurValue;

    public BlurSeekBarViewHolder(View rootView, PreviewViewHolder.ChildViewSeekBarListener listener) {
        mRootView = rootView;
        mListener = listener;
        mSeekBar = (SeekBar) rootView.findViewById(R.id.seek_bar_blur);
        mIcon = rootView.findViewById(R.id.seek_bar_blur_icon);
        mIcon.setOnClickListener(this);
        mHideKeyboardButton = rootView.findViewById(R.id.seek_bar_blur_hide_keyboard);
        mHideKeyboardButton.setOnClickListener(this);
    }

    public float getBlur() {
        // Float division keeps quarter steps, so the range is 1..26: progress 0 gives 1, progress
        // 7 gives 2.75, progress 100 gives 26.
        return 1 + mSeekBar.getProgress() / 4.0f;
    }

    public void hide() {
        mRootView.setVisibility(View.GONE);
    }

    public void init(float blur) {
        mSeekBar.setOnSeekBarChangeListener(this);
        mSeekBar.setMax(MAX);
        setBlur(blur);
        // Reports once unconditionally, because setBlur changes nothing (and fires no callback)
        // when the value already matches.
        updateUI();
    }

    public void onClick(View v) {
        if (v.getId() == R.id.seek_bar_blur_hide_keyboard) {
            if (mListener != null) {
                mListener.onPreviewClosed();
                return;
            }
        }
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float value = getBlur();
        // Throttles live updates to changes of more than 2 from the last reported value, that is
        // more than 8 progress steps. Starting at 5.0 (progress 16), progress 24 gives 7.0 and is
        // skipped, while progress 25 gives 7.25 and is reported.
        if (Math.abs(mBlurValue - value) > 2) {
            updateUI();
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // Takes a baseline for the throttle at drag start and logs a blur-adjust event.
        mBlurValue = getBlur();
        TortaRenEvent.backgroundBlurAdjust(seekBar.getContext());
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        updateUICount();
    }

    public void setBlur(float blur) {
        float old = getBlur();
        if (old != blur) {
            // Inverse of getBlur, truncated to an int: blur 2.3 gives progress 5, which reads back
            // as 2.25. The float comparison above is exact, so nearly equal values still trigger a
            // write.
            mSeekBar.setProgress((int) ((blur - 1) * 4));
        }
    }

    public void show() {
        mRootView.setVisibility(View.VISIBLE);
    }

    private void updateUI() {
        if (mListener == null) {
            return;
        }
        mBlurValue = getBlur();
        mListener.onBlurChanged(mBlurValue, false);
    }

    private void updateUICount() {
        if (mListener == null) {
            return;
        }
        mBlurValue = getBlur();
        // The true flag sets the end-of-drag report apart from the throttled intermediate reports
        // sent with false.
        mListener.onBlurChanged(mBlurValue, true);
    }

}
