/*
 * Forwards accelerometer readings to one of two gravity presenters, chosen by kind. The presenter
 * field is typed as Object because kind 0 casts it to the plugin's GravityKeyboardPresenter, while
 * any other kind casts it to the keyboard function GravityKeyboardPresenter. The second path
 * remaps the x and y axes for the current screen orientation before passing them to the
 * presenter's sensor handler. Events from any other sensor type are ignored.
 */
package plugin.gravity.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.bralerix.plugin.gravity.GravityKeyboardPresenter;
import com.bralerix.utils.app.CommonUtils;

public final class GravitySensorListener implements SensorEventListener {
    public final int kind;
    /**
     * The runtime type of this object must match the kind, or the cast in onSensorChanged throws.
     */
    public final Object presenter;

    public GravitySensorListener(Object obj, int i) {
        this.kind = i;
        this.presenter = obj;
    }

    private final void updateSensorLevel(Sensor sensor, int i) {
    }

    private final void updateSensorOrientation(Sensor sensor, int i) {
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int i) {
        int i2 = this.kind;
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        boolean isOrientationPortrait;
        float f;
        float f2;
        switch (this.kind) {
            case 0:
                // Type 1 is Sensor.TYPE_ACCELEROMETER. Here x is negated and y is passed as is,
                // with no orientation handling.
                if (sensorEvent.sensor.getType() == 1) {
                    float[] fArr = sensorEvent.values;
                    // Accuracy is capped at 2, so a high-accuracy reading of 3 is reported as 2.
                    // Lower values pass through unchanged.
                    GravityKeyboardPresenter.getGravityView((GravityKeyboardPresenter) this.presenter).onSensorChanged(-fArr[0], fArr[1], Math.min(sensorEvent.accuracy, 2));
                    return;
                }
                return;
            default:
                if (sensorEvent.sensor.getType() == 1) {
                    isOrientationPortrait = CommonUtils.isOrientationPortrait();
                    com.bralerix.inputmethod.keyboard.ui.presenter.function.GravityKeyboardPresenter gravityKeyboardPresenter = (com.bralerix.inputmethod.keyboard.ui.presenter.function.GravityKeyboardPresenter) this.presenter;
                    // In portrait the pair is (-x, y). In reversed landscape it is (y, x). In
                    // normal landscape it is (-y, -x). For example, readings of x = 0 and y = 9.8
                    // become (-9.8, -0.0) in normal landscape and (9.8, 0.0) in reversed
                    // landscape.
                    if (isOrientationPortrait) {
                        float[] fArr2 = sensorEvent.values;
                        f = -fArr2[0];
                        f2 = fArr2[1];
                    } else if (com.bralerix.inputmethod.keyboard.ui.presenter.function.GravityKeyboardPresenter.isLandscapeReversed(gravityKeyboardPresenter)) {
                        float[] fArr3 = sensorEvent.values;
                        f = fArr3[1];
                        f2 = fArr3[0];
                    } else {
                        float[] fArr4 = sensorEvent.values;
                        f = -fArr4[1];
                        f2 = -fArr4[0];
                    }
                    int i = sensorEvent.accuracy;
                    com.bralerix.inputmethod.keyboard.ui.presenter.function.GravityKeyboardPresenter.getSensorHandler(gravityKeyboardPresenter)
                            .onSensorChanged(f, f2, Math.min(i, 2));
                    return;
                }
                return;
        }
    }
}
