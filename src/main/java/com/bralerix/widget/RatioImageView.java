/*
 * Measures an image view as width times ratio and hands its laid-out size to a one-shot callback
 * so the caller can load an image of that size. The callback field is cleared before it runs, so
 * each callback set fires at most once, either from the setter or from the first layout that sees
 * a non-zero size.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose height follows its width by a ratio (height = width * ratio; 0 = no ratio).
 * An {@link ImageLoadCallback} is told the view's size once it is known, to load an image at that size.
 */
public class RatioImageView extends AppCompatImageView {

    public interface ImageLoadCallback {
        void onLoad(RatioImageView imageView, int width, int height);
    }

    private float ratio;
    /**
     * Pending one-shot callback; null when none is waiting or it has already run.
     */
    private ImageLoadCallback imageLoadCallback;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRatio(float ratio) {
        if (this.ratio != ratio) {
            this.ratio = ratio;
            requestLayout();
        }
    }

    public float getRatio() {
        return ratio;
    }

    /** Runs the callback now if the view is already measured, otherwise after its next layout. */
    public void setImageLoadCallback(ImageLoadCallback callback) {
        imageLoadCallback = callback;
        if (callback != null && getWidth() > 0 && getHeight() > 0) {
            // Cleared before the call so a layout triggered from inside onLoad cannot run the same
            // callback again.
            imageLoadCallback = null;
            callback.onLoad(this, getWidth(), getHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // Sets the size directly instead of rewriting the specs, which skips the image view's
            // own sizing from its drawable; width 300 and ratio 0.5 give 300 by 150.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = Math.round(width * ratio);
            setMeasuredDimension(width, height);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ImageLoadCallback callback = imageLoadCallback;
        if (callback != null && getWidth() > 0 && getHeight() > 0) {
            imageLoadCallback = null;
            callback.onLoad(this, getWidth(), getHeight());
        }
    }
}
