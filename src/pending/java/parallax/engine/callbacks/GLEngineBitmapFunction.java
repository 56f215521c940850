/*
 * Adapts GL engine bitmap callbacks to a Kotlin two-argument function taking an Integer and a
 * Bitmap. A kind of 0 calls onBitmapLoaded; any other value, such as 1, calls onBitmapReady.
 */
package parallax.engine.callbacks;

import android.graphics.Bitmap;

import com.kika.parallax.image.feature.parallax.lib.engine.GLEngine;

import kotlin.jvm.functions.Function2;

public final class GLEngineBitmapFunction implements Function2 {
    public final int kind;
    public final GLEngine glEngine;

    public GLEngineBitmapFunction(GLEngine gLEngine, int i) {
        this.kind = i;
        this.glEngine = gLEngine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        GLEngine gLEngine = this.glEngine;
        // A null first argument throws on unboxing. A non-Bitmap second argument throws
        // ClassCastException.
        int intValue = ((Integer) obj).intValue();
        Bitmap bitmap = (Bitmap) obj2;
        switch (i) {
            case 0:
                return GLEngine.onBitmapLoaded(gLEngine, intValue, bitmap);
            default:
                return GLEngine.onBitmapReady(gLEngine, intValue, bitmap);
        }
    }
}
