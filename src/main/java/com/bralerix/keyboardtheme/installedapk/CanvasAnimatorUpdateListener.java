/*
 * A per-frame listener for one key and one canvas property. Each update writes the animator's
 * current value into that key's AnimatorValues entry in the config's shared map, creating the
 * entry with its defaults on first use, and then notifies the key listener.
 */
package com.bralerix.keyboardtheme.installedapk;

import android.animation.ValueAnimator;

import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.keyboardtheme.KeyboardTheme;

import java.util.Map;

/** Stores each animated value of a key's canvas animation under the key, then has the key redrawn. */
public class CanvasAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final KeyboardConfig config;
    private final Key key;
    private final String propertyName;
    private final KeyboardTheme.AnimatorListener listener;

    public CanvasAnimatorUpdateListener(KeyboardConfig config, Key key, String propertyName,
            KeyboardTheme.AnimatorListener listener) {
        this.config = config;
        this.key = key;
        this.propertyName = propertyName;
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Map<Key, AnimatorValues> map = KeyboardConfig.getAnimatorValues(config);
        AnimatorValues values = map.get(key);
        // The new entry stays in the map, so later frames and the key's other animated properties
        // share it.
        if (values == null) {
            values = new AnimatorValues();
            map.put(key, values);
        }
        Object v = animation.getAnimatedValue();
        // A non-numeric animated value is read as 0.
        float f = v instanceof Number ? ((Number) v).floatValue() : 0f;
        switch (propertyName) {
            case "translationX": values.translationX = f; break;
            case "translationY": values.translationY = f; break;
            case "pivotX": values.pivotX = f; break;
            case "pivotY": values.pivotY = f; break;
            case "scaleX": values.scaleX = f; break;
            case "scaleY": values.scaleY = f; break;
            case "rotation": values.rotation = f; break;
            // An Integer animator gives the alpha directly. A float is taken as a fraction from 0
            // to 1, so 0.5 becomes 127.5 and truncates to 127.
            case "alpha": values.alpha = (int) (v instanceof Integer ? (Integer) v : f * 255); break;
            // An unknown property name changes nothing, but the listener is still notified.
            default: break;
        }
        if (listener != null) {
            listener.onAnimationUpdate(key);
        }
    }
}
