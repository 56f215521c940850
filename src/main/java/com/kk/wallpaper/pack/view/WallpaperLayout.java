/*
 * Shows a wallpaper preview as one centre-cropped ImageView that fills the frame. setData stores
 * the content and redraws at once while started. start applies viewScale and the content's image
 * or colour, then shows the view; stop hides it, and release also drops the picture and the
 * content.
 */
package com.kk.wallpaper.pack.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.kk.wallpaper.pack.WallpaperContent;

/**
 * The frame a theme pack's wallpaper preview is shown in: the wallpaper's picture, scaled by
 * viewScale, shown between start() and stop(); content set while started shows at once.
 */
public class WallpaperLayout extends FrameLayout {

    private final ImageView imageView;
    private WallpaperContent content;
    /**
     * Only start() reads this, so a new scale shows at the next start rather than at once.
     */
    private float viewScale = 1f;
    private boolean started;

    public WallpaperLayout(Context context) {
        this(context, null);
    }

    public WallpaperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(WallpaperContent content) {
        this.content = content;
        if (started) start();
    }

    public float getViewScale() {
        return viewScale;
    }

    public void setViewScale(float viewScale) {
        this.viewScale = viewScale;
    }

    public void start() {
        // Set before the null check, so content that arrives later through setData is still shown.
        started = true;
        if (content == null) return;
        imageView.setScaleX(viewScale);
        imageView.setScaleY(viewScale);
        // The image URI wins over bgColor; with neither one, the previous drawable stays.
        if (content.getImageUri() != null) imageView.setImageURI(content.getImageUri());
        else if (content.getBgColor() != null) {
            imageView.setImageDrawable(null);
            imageView.setBackgroundColor(content.getBgColor());
        }
        imageView.setVisibility(VISIBLE);
    }

    public void stop() {
        started = false;
        // INVISIBLE keeps the frame's layout space, unlike GONE.
        imageView.setVisibility(INVISIBLE);
    }

    public void release() {
        stop();
        imageView.setImageDrawable(null);
        content = null;
    }
}
