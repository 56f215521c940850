// Stand-in for com.lyft:scissors (not served): an ImageView whose crop() cuts the centred viewport
// of the shown bitmap at the viewport ratio (width / height). Called members only.
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropBorderView extends ImageView {
    private float viewportRatio = 1f;
    private Bitmap bitmap;

    public CropBorderView(Context context) {
        this(context, null);
    }

    public CropBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getViewportRatio() {
        return viewportRatio;
    }

    public void setViewportRatio(float ratio) {
        viewportRatio = ratio > 0 ? ratio : 1f;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    /** Returns null when no bitmap is shown. */
    public Bitmap crop() {
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int cw = w, ch = Math.round(w / viewportRatio);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * viewportRatio);
        }
        return Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, Math.max(cw, 1), Math.max(ch, 1));
    }
}
