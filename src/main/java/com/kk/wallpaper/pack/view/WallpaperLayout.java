package com.kk.wallpaper.pack.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** The frame a theme pack's wallpaper preview is shown in. */
public class WallpaperLayout extends FrameLayout {

    public WallpaperLayout(Context context) {
        super(context);
    }

    public WallpaperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
