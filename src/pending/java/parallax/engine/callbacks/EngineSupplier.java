/*
 * Adapts engine calls to a Kotlin no-argument function. A kind of 0 calls prepare, any other kind
 * calls reset, and either call's return value is passed back.
 */
package parallax.engine.callbacks;

import com.kika.parallax.image.feature.parallax.lib.engine.Engine;

import kotlin.jvm.functions.Function0;

public final class EngineSupplier implements Function0 {
    public final int kind;
    public final Engine engine;

    public EngineSupplier(Engine engine, int i) {
        this.kind = i;
        this.engine = engine;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Engine.prepare(this.engine);
            default:
                return Engine.reset(this.engine);
        }
    }
}
