/*
 * FrameLayout that owns a Gravity object and forwards its lifecycle to it: start and stop from the
 * owner, sensor values, size changes, each layout pass and each draw. This view only relays these
 * calls, and each one goes straight through to the matching Gravity method after any super call.
 */
package com.bralerix.gravity;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

/**
 * The gravity layer of a theme: its children (the theme's icons) are bodies of a {@link Gravity}
 * world, made on layout and stepped on each draw while the view is started.
 */
public class GravityView extends FrameLayout {
    private final Gravity mGravity;

    public GravityView(Context context) {
        super(context);
        // A FrameLayout skips onDraw by default. Without this line the per-frame mGravity.onDraw
        // call would never run.
        setWillNotDraw(false);
        // Created in the constructor, so every forwarded call already has a Gravity object to
        // reach.
        mGravity = new Gravity(this);
    }

    public void onStart() {
        mGravity.onStart();
    }

    public void onStop() {
        mGravity.onStop();
    }

    public void onSensorChanged(float x, float y, float minDelta) {
        mGravity.onSensorChanged(x, y, minDelta);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mGravity.onSizeChanged(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after children are placed, so Gravity sees their final positions.
        mGravity.onLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mGravity.onDraw();
    }
}
