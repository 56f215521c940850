/*
 * Small view helpers: extra side padding on wide screens, a bitmap taken from a view's drawing
 * cache, and a test of whether a point lies inside a view's translated bounds.
 */
package com.bralerix.utils.app;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ViewUtils {

    private static final float BIG_FONT_COMPAT_SCREEN_WIDTH_DP = 540f;

    /**
     * Adds equal extra padding on both sides when the screen is wider than 540dp.
     */
    public static void compatRecyclerViewPadding(RecyclerView view) {
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        // The offset is added to the current padding, so each call widens it again. Example: 1440
        // px at density 2 is 720dp, which gives (720 - 540) * 2 / 2 = 180 px on each side.
        if (screenWidthDp > BIG_FONT_COMPAT_SCREEN_WIDTH_DP) {
            int offsetPixel =
                    (int) ((screenWidthDp - BIG_FONT_COMPAT_SCREEN_WIDTH_DP) * displayMetrics.density / 2.0f);
            view.setPadding(view.getPaddingLeft() + offsetPixel,
                    view.getPaddingTop(), view.getPaddingRight() + offsetPixel,
                    view.getPaddingBottom());
        }
    }

    public static Bitmap getViewDrawingCache(View view){

        boolean mV1 = view.isDrawingCacheEnabled();
        view.setDrawingCacheEnabled(true);
        // Destroying the cache before getDrawingCache forces a fresh render, and the caller's
        // previous enabled flag is put back afterwards.
        view.destroyDrawingCache();
        Bitmap localBitmap = Bitmap.createBitmap(view.getDrawingCache());

        view.setDrawingCacheEnabled(mV1);

        return localBitmap;
    }

    /**
     * x and y must be in the parent's coordinates, and all four edges count as hits. Each
     * translation has 0.5 added before truncation, so 20.4 becomes 20 and a point at right + 20
     * still hits.
     */
    public static boolean hitTest(View view, int x, int y) {
        final int tx = (int) (ViewCompat.getTranslationX(view) + 0.5f);
        final int ty = (int) (ViewCompat.getTranslationY(view) + 0.5f);
        final int left = view.getLeft() + tx;
        final int right = view.getRight() + tx;
        final int top = view.getTop() + ty;
        final int bottom = view.getBottom() + ty;

        return (x >= left) && (x <= right) && (y >= top) && (y <= bottom);
    }
}
