/*
 * Defers a call on a player State and a float behind a Guava Supplier; selector 0 uses ExoPlayer's
 * SimpleBasePlayer, any other value the other SimpleBasePlayer.
 */
package com.google.android.exoplayer2;

import com.google.common.base.Supplier;

public final class y1_2 implements Supplier {
    // Selects which player implementation supplies the state.
    public final int b;
    /**
     * Typed as Object because each branch casts it to a different State class; a mismatch fails in
     * get().
     */
    public final Object d;
    public final float c;

    public y1_2(Object state, float value, int selector) {
        this.b = selector;
        this.d = state;
        this.c = value;
    }

    @Override
    public final Object get() {
        switch (this.b) {
            case 0:
                return SimpleBasePlayer.a((SimpleBasePlayer.State) this.d, this.c);
            default:
                return io.bidmachine.media3.common.SimpleBasePlayer.d((io.bidmachine.media3.common.SimpleBasePlayer.State) this.d, this.c);
        }
    }
}
