/*
 * Adapts two engine bitmap callbacks to a Kotlin two-argument function. The first argument is an
 * Integer and the second a Bitmap. A kind of 0 routes them to onBitmapLoaded; any other kind
 * routes them to onBitmapReady.
 */
package parallax.engine.callbacks;

import android.graphics.Bitmap;

import com.kika.parallax.image.feature.parallax.lib.engine.Engine;

import kotlin.jvm.functions.Function2;

public final class EngineBitmapFunction implements Function2 {
    public final int kind;
    public final Engine engine;

    public EngineBitmapFunction(Engine engine, int i) {
        this.kind = i;
        this.engine = engine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Engine engine = this.engine;
        // The casts throw ClassCastException if the caller passes other types. A null first
        // argument throws NullPointerException on unboxing.
        int intValue = ((Integer) obj).intValue();
        Bitmap bitmap = (Bitmap) obj2;
        switch (i) {
            case 0:
                return Engine.onBitmapLoaded(engine, intValue, bitmap);
            default:
                return Engine.onBitmapReady(engine, intValue, bitmap);
        }
    }
}
