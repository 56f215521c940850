/*
 * Connects an accelerometer listener and a set of themed image views to a GravityView. onCreate
 * must run first: it stores the view, gets the sensor manager and accelerometer, and adds one
 * centered ImageView per theme gravity icon. onResume and onPause then start and stop the view and
 * register or unregister the listener at UI sensor rate.
 */
package com.bralerix.plugin.gravity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bralerix.plugin.R;
import com.bralerix.plugin.keyboard.KeyboardConfig;
import com.bralerix.plugin.keyboard.KeyboardTheme;

import java.util.List;

import callbacks.ThemeActivityCallback;

public class GravityKeyboardPresenter {

    private SensorManager sensorManager;
    private Sensor accelerometerSensor;

    private GravityView gravityView;

    /**
     * True between a successful onResume and the next onPause, so the listener is never registered
     * twice in a row or unregistered when not registered.
     */
    private boolean resumed;

    // Listens to the accelerometer sensor
    private SensorEventListener listener = new ThemeActivityCallback(this, 0);

    public void onCreate(Context context, KeyboardTheme theme, GravityView gravityView) {
        this.gravityView = gravityView;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor service, no icon views are added and both onResume and onPause do
        // nothing.
        if (sensorManager != null) {
            accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = android.view.Gravity.CENTER;

            List<KeyboardConfig.GravityIcon> gravityKeyboardIcons = theme.getGravityKeyboardIcons();
            for (KeyboardConfig.GravityIcon icon : gravityKeyboardIcons) {
                ImageView imageView = new ImageView(context);
                imageView.setImageDrawable(theme.getGravityKeyboardDrawable(icon.name));
                // Gravity.createBody reads these two tags to choose the shape and the density
                // override.
                imageView.setTag(R.id.gravity_keyboard_view_circle_tag, icon.isCircle);
                imageView.setTag(R.id.gravity_keyboard_view_density_tag, icon.density);
                gravityView.addView(imageView, params);
            }
        }
    }

    public void onPause() {
        if (gravityView != null) {
            if (sensorManager != null && resumed) {
                gravityView.onStop();
                sensorManager.unregisterListener(listener, accelerometerSensor);
                resumed = false;
            }
        }
    }

    public void onResume() {
        if (gravityView != null) {
            if (sensorManager != null && !resumed) {
                gravityView.onStart();
                sensorManager.registerListener(listener, accelerometerSensor,
                        SensorManager.SENSOR_DELAY_UI);
                resumed = true;
            }
        }
    }

    /**
     * Static accessor for the stored GravityView; it returns null until onCreate has run.
     */
    public static GravityView getGravityView(GravityKeyboardPresenter thiz) {
        return thiz.gravityView;
    }
}
