/*
 * Drives a gravity view of theme icons. onCreate stores the view, looks up the window and sensor
 * services and adds one centred ImageView per icon. onResume and onPause start and stop the view
 * together with registering and unregistering the accelerometer listener. That listener turns each
 * reading into screen-relative axes for the view. onDestroy pauses, then empties and drops the
 * view. When no SensorManager is found, onCreate adds no icons and onResume and onPause do
 * nothing, because both require it.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.function;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bralerix.gravity.GravityView;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.installedapk.KeyboardConfig;
import com.bralerix.plugin.R;
import com.bralerix.utils.app.CommonUtils;

/**
 * Adds one ImageView per theme gravity icon to the gravity layer and runs its world, fed by the
 * accelerometer, while the keyboard is shown.
 */
public class GravityKeyboardPresenter {
    /**
     * Null when the context offers no sensor service; onResume and onPause then skip their work.
     */
    private SensorManager mSensorManager;
    /**
     * Null on a device without an accelerometer. The view still starts, but it gets no readings.
     */
    private Sensor mAccelerometer;
    /**
     * Read only by the listener, to tell reversed landscape from landscape.
     */
    private WindowManager mWindowManager;
    /**
     * Shared with the listener; it is null before onCreate and after onDestroy.
     */
    private GravityView mView;
    /**
     * Set by onResume and cleared by onPause, so start and stop, and register and unregister, stay
     * paired when either call is repeated.
     */
    private boolean mResumed;

    // Accelerometer axes remapped to the screen: portrait (-x, y), reversed landscape (-y, -x),
    // landscape (y, x); accuracy capped at 2.
    private final SensorEventListener mListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Drops readings from other sensors and any reading that arrives after onDestroy has
            // cleared the view.
            if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER || mView == null) {
                return;
            }
            float[] v = event.values;
            int accuracy = Math.min(event.accuracy, 2);
            // Worked case: readings (2, 9) give (-2, 9) in portrait, (-9, -2) at ROTATION_270 and
            // (9, 2) otherwise.
            if (CommonUtils.isOrientationPortrait()) {
                mView.onSensorChanged(-v[0], v[1], accuracy);
            } else if (mWindowManager != null
                    && mWindowManager.getDefaultDisplay().getRotation() == Surface.ROTATION_270) {
                mView.onSensorChanged(-v[1], -v[0], accuracy);
            } else {
                mView.onSensorChanged(v[1], v[0], accuracy);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public void onCreate(Context context, KeyboardTheme theme, GravityView view) {
        mView = view;
        // Fetched before the SensorManager check, so it is set even when onCreate returns early.
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Returning here leaves mView set but adds no icons.
        if (mSensorManager == null) {
            return;
        }
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        for (KeyboardConfig.GravityIcon icon : theme.getGravityKeyboardIcons()) {
            // Each icon gets its own LayoutParams object.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // All icons start at the centre; their bodies' first kicks spread them.
            params.gravity = android.view.Gravity.CENTER;
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(theme.getGravityKeyboardDrawable(icon.name));
            // Read by Gravity when it makes the bodies on layout.
            imageView.setTag(R.id.gravity_keyboard_view_circle_tag, icon.isCircle);
            imageView.setTag(R.id.gravity_keyboard_view_density_tag, icon.density);
            // The tags are set before addView, so they are already present when the view lays out
            // the new child.
            view.addView(imageView, params);
        }
    }

    public void onResume() {
        if (mView != null && mSensorManager != null && !mResumed) {
            mView.onStart();
            if (mAccelerometer != null) {
                // Only registered when an accelerometer exists; SENSOR_DELAY_UI sets the rate of
                // readings.
                mSensorManager.registerListener(mListener, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
            }
            mResumed = true;
        }
    }

    public void onPause() {
        if (mView != null && mSensorManager != null && mResumed) {
            mView.onStop();
            mSensorManager.unregisterListener(mListener, mAccelerometer);
            mResumed = false;
        }
    }

    public void onDestroy() {
        // Stops the view and removes the listener before the views go.
        onPause();
        if (mView != null) {
            mView.removeAllViews();
            // With the view null, later onResume and onPause calls do nothing and the listener
            // ignores readings.
            mView = null;
        }
    }
}
