package com.bralerix.gravity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The gravity layer of a theme (written minimal by the keyboard part; the physics belongs to the
 * wallpaper part): the theme's icons lie side by side at the bottom of the view.
 */
public class GravityView extends View {
    private final List<Drawable> mIcons = new ArrayList<>();

    public GravityView(Context context) {
        super(context);
    }

    public void setIcons(List<Drawable> icons) {
        mIcons.clear();
        if (icons != null) {
            mIcons.addAll(icons);
        }
        invalidate();
    }

    public List<Drawable> getIcons() {
        return mIcons;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x = 0;
        for (Drawable icon : mIcons) {
            int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : getHeight() / 4;
            int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : w;
            if (x + w > getWidth()) {
                break;
            }
            icon.setBounds(x, getHeight() - h, x + w, getHeight());
            icon.draw(canvas);
            x += w;
        }
    }
}
