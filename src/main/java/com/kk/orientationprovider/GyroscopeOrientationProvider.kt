/*
 * Checks whether the device has a default gyroscope before parallax wallpaper features are
 * offered.
 */
package com.kk.orientationprovider

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

/** Device tilt for the 3D parallax wallpaper, read from the gyroscope. */
class GyroscopeOrientationProvider {
    companion object {
        /** The parallax wallpaper needs a gyroscope. */
        fun hasRequiredSensor(context: Context): Boolean {
            // With no SensorManager service the answer is false rather than an exception.
            val manager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return false
            // True only when the system reports a default gyroscope sensor.
            return manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null
        }
    }
}
