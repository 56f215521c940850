/*
 * Draws the source through a clamped bitmap shader into a pooled ARGB bitmap of the source's size,
 * as an inset rounded rectangle. For top-only or bottom-only rounding, a plain rectangle is then
 * painted over the other edge's corners. equals, hashCode and the disk cache key all cover radius,
 * margin and corner type, so instances with the same three values share cached results.
 */
package com.bralerix.inputmethod.keyboard.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of an image with the given radius (pixels), inset
 * by a margin, on all corners or only on the top or bottom ones.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.bralerix.inputmethod.keyboard.ui.util.RoundedCornersTransformation";

    public enum CornerType {
        ALL, TOP, BOTTOM
    }

    private final int mRadius;
    private final int mMargin;
    private final CornerType mCornerType;

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        this(context, radius, margin, CornerType.ALL);
    }

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        mRadius = radius;
        mMargin = margin;
        mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result keeps the source's own size rather than the requested output size.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 100x60 source with margin 4 and radius 10 is drawn into the rectangle from
        // (4,4) to (96,56) with 10-pixel corner radii.
        float right = width - mMargin, bottom = height - mMargin;
        RectF rect = new RectF(mMargin, mMargin, right, bottom);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        // Square off the corners that stay sharp by painting over their rounded part.
        if (mCornerType == CornerType.TOP) {
            // For TOP, the strip from bottom minus radius to bottom (46 to 56 in the example) is
            // filled, squaring the two bottom corners.
            canvas.drawRect(new RectF(mMargin, bottom - mRadius, right, bottom), paint);
        } else if (mCornerType == CornerType.BOTTOM) {
            // For BOTTOM, the strip from the top inset to inset plus radius (4 to 14 in the
            // example) is filled, squaring the two top corners.
            canvas.drawRect(new RectF(mMargin, mMargin, right, mMargin + mRadius), paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).mRadius == mRadius
                && ((RoundedCornersTransformation) o).mMargin == mMargin
                && ((RoundedCornersTransformation) o).mCornerType == mCornerType;
    }

    @Override
    public int hashCode() {
        // Equal objects have equal fields and so equal sums, which keeps this consistent with
        // equals; different fields may collide, which only affects hashing speed.
        return ID.hashCode() + mRadius * 1000 + mMargin * 10 + mCornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mRadius + mMargin + mCornerType).getBytes(StandardCharsets.UTF_8));
    }
}
