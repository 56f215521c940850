/*
 * Lets the user pick a text color by sliding a seek bar along a multi-stop gradient, and maps a
 * color back to a bar position. After construction, the public init must be called: it attaches
 * the change listener, paints the gradient behind the bar, hides the root, places the thumb from
 * the starting color and reports that color. From then on, each progress change goes through
 * getColor into updateUI, which caches the color and passes it to the ChildViewSeekBarListener.
 * The hide-keyboard button closes the preview through the same listener.
 */
package com.bralerix.tortaren.adapter.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.bralerix.plugin.R;

import gradient.GradientColorTable;

public class TextColorSeekBarViewHolder implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private View mRootView;
    private SeekBar mSeekBar;
    private View mIcon;
    private View mHideKeyboardButton;
    private PreviewViewHolder.ChildViewSeekBarListener mListener;
    /**
     * Progress runs from 0 to MAX, so progress / MAX gives a fraction from 0 to 1 that is compared
     * against the gradient positions.
     */
    private static final int MAX = 10000;
    private GradientColorTable mUtil;
    private int mColorValue;

    public TextColorSeekBarViewHolder(View view, PreviewViewHolder.ChildViewSeekBarListener listener) {
        mRootView = view;
        mListener = listener;
        mSeekBar = view.findViewById(R.id.seek_bar_text_color);
        mIcon = view.findViewById(R.id.seek_bar_text_color_icon);
        mIcon.setOnClickListener(this);
        mHideKeyboardButton = view.findViewById(R.id.seek_bar_text_color_hide_keyboard);
        // The max has to be set before setColor calls setProgress; with the default max of 100, a
        // value such as 2990 would be clamped.
        mSeekBar.setMax(MAX);
        mHideKeyboardButton.setOnClickListener(this);
    }

    public void show() {
        mRootView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mRootView.setVisibility(View.GONE);
    }

    /**
     * Does nothing while there is no listener; otherwise caches the current color in mColorValue
     * and reports it.
     */
    private void updateUI() {
        if (mListener == null) {
            return;
        }
        int color = getColor();
        mColorValue = color;
        mListener.onTextColorChanged(color);
    }

    /**
     * Interpolates linearly between the two gradient stops around the bar fraction, channel by
     * channel, with alpha forced to 255. It reads indexes 0 to 9 of both tables. For example, with
     * stops at 0.2 and 0.4 whose red values are 100 and 200, progress 2500 gives 0.25, p = 0.25,
     * and red = (int)(0.25 * 100 + 0.5 + 100) = 125.
     */
    public int getColor() {
        int a = 0;
        int r = 0, g, b;
        float progress = (float) mSeekBar.getProgress() / MAX;
        int[] colorSeeds = GradientColorTable.GradientColors;
        float[] posSeeds = GradientColorTable.GradientPositions;
        // The far right end returns the last stop directly, without searching.
        if (progress >= 1) {
            return colorSeeds[9];
        }
        // Finds the first stop whose position is at or beyond the fraction; that stop and the one
        // before it bound the segment.
        for (int i = 0; i < 10; i++) {
            if (progress > posSeeds[i]) {
                continue;
            }
            // A fraction at or before the first position returns the first stop unchanged, because
            // there is no earlier stop to blend from.
            if (i == 0) {
                return colorSeeds[0];
            }
            int prevColorSeed = colorSeeds[i - 1];
            int nextColorSeed = colorSeeds[i];
            float prevPos = posSeeds[i - 1];
            float nextPos = posSeeds[i];
            // p is how far the fraction lies between the two stop positions, from just above 0 up
            // to 1.
            float p = (progress - prevPos) / (nextPos - prevPos);
            a = 255;
            int pr = Color.red(prevColorSeed);
            int pg = Color.green(prevColorSeed);
            int pb = Color.blue(prevColorSeed);
            int nr = Color.red(nextColorSeed);
            int ng = Color.green(nextColorSeed);
            int nb = Color.blue(nextColorSeed);
            // Adding 0.5 before the int cast rounds to the nearest value instead of truncating.
            r = (int) (p * (nr - pr) + 0.5 + pr);
            g = (int) (p * (ng - pg) + 0.5 + pg);
            b = (int) (p * (nb - pb) + 0.5 + pb);
            return Color.argb(a, r, g, b);
        }
        // Reached only when the fraction is below 1 but past the last position in the table.
        return Color.WHITE;
    }

    /**
     * The order of steps matters. The listener is attached first so that setColor's setProgress
     * can trigger updateUI. updateUI is then called directly because SeekBar fires
     * onProgressChanged only when the value actually changes, and the starting color must be
     * reported either way.
     */
    public void init(int color) {
        mSeekBar.setOnSeekBarChangeListener(this);

        int borderWidth = mSeekBar.getContext().getResources().getDimensionPixelSize(R.dimen.theme_creator_seek_bar_border_width);
        int shapeCornerRadius = mSeekBar.getContext().getResources().getDimensionPixelSize(R.dimen.theme_creator_seek_bar_radius);

        GradientColorTable util = new GradientColorTable();
        int[] colors = GradientColorTable.GradientColors;
        float[] positions = GradientColorTable.GradientPositions;
        init(util, colors, positions, borderWidth, shapeCornerRadius);
        hide();
        setColor(color);
        updateUI();
    }

    /**
     * On Android Q and later, the gradient stops are placed at the table positions. Earlier
     * versions spread the colors evenly, so there the drawn bar may not line up with the positions
     * getColor uses.
     */
    private void init(GradientColorTable util, int[] colors, float[] positions,
                      int strokeWidth, int radius) {
        mUtil = util;
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        bgDrawable.setShape(GradientDrawable.RECTANGLE);
        bgDrawable.setCornerRadius(radius);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            bgDrawable.setColors(colors, positions);
        } else {
            bgDrawable.setColors(colors);
        }
        bgDrawable.setStroke(strokeWidth, 0x33999999);
        mSeekBar.setProgressDrawable(bgDrawable);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        updateUI();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Refreshes the cached color at the start of a drag.
        mColorValue = getColor();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Reverse of getColor. It looks for the first pair of adjacent stops where each of the color's
     * red, green and blue values lies between the two stops, checking only in the direction from
     * the earlier stop to the later one. It takes the fraction along that pair from one channel
     * and maps it into the pair's position range. If no pair matches, pos stays 0 and the thumb
     * goes to the start.
     */
    public void setColor(int color) {
        ProgressBar bar = mSeekBar;
        int gf_color = -1, gt_color = -1;
        int gf_index = 0;

        int[] seeds = GradientColorTable.GradientColors;
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        // The loop stops at 8 because each pass also reads stop i + 1.
        for (int i = 0; i < 9; i++) {
            int f_r = Color.red(seeds[i]);
            int f_g = Color.green(seeds[i]);
            int f_b = Color.blue(seeds[i]);

            int t_r = Color.red(seeds[i + 1]);
            int t_g = Color.green(seeds[i + 1]);
            int t_b = Color.blue(seeds[i + 1]);
            if (f_r <= r && r <= t_r &&
                    f_b <= b && b <= t_b &&
                    f_g <= g && g <= t_g) {
                gf_color = seeds[i];
                gt_color = seeds[i + 1];
                gf_index = i;
                break;
            }
        }
        float pos = 0;
        if (gf_color != -1 || gt_color != -1) // 如果找到在中间的值
        {
            int f_r = Color.red(gf_color);
            int f_g = Color.green(gf_color);
            int f_b = Color.blue(gf_color);

            int t_r = Color.red(gt_color);
            int t_g = Color.green(gt_color);
            int t_b = Color.blue(gt_color);
            // The fraction comes from the first channel that differs between the two stops (red,
            // then blue, then green), so the division is by a non-zero span. For example, red 100
            // to 200 with a color red of 150 gives (150 - 100 - 0.5) / 100 = 0.495.
            if (f_r != t_r) {
                pos = ((float) (r - f_r) - 0.5f) / (t_r - f_r);
            } else if (f_b != t_b) {
                pos = ((float) (b - f_b) - 0.5f) / (t_b - f_b);
            } else {
                pos = ((float) (g - f_g) - 0.5f) / (t_g - f_g);
            }
            float[] posSeeds = GradientColorTable.GradientPositions;
            // Continuing that example with stops at positions 0.2 and 0.4: 0.2 + 0.495 * 0.2 =
            // 0.299, so the progress is set to 2990.
            pos = posSeeds[gf_index] + pos * (posSeeds[gf_index + 1] - posSeeds[gf_index]);
        }
        bar.setProgress((int) (pos * MAX));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the hide-keyboard button is handled here, and only when a listener exists; clicks
        // on other views do nothing.
        if (id == R.id.seek_bar_text_color_hide_keyboard && mListener != null) {
            mListener.onPreviewClosed();
        }
    }
}
