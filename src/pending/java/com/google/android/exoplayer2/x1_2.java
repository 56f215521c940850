/*
 * Packages a SimpleBasePlayer.State and a boolean into a Guava Supplier, so one of three static
 * SimpleBasePlayer helpers runs only when get() is called.
 */
package com.google.android.exoplayer2;

import com.google.common.base.Supplier;

public final class x1_2 implements Supplier {
    // Selects which state supplier runs in get().
    public final int b;
    public final SimpleBasePlayer.State c;
    public final boolean d;

    public x1_2(SimpleBasePlayer.State state, boolean flag, int selector) {
        this.b = selector;
        this.c = state;
        this.d = flag;
    }

    @Override
    public final Object get() {
        // Only 0 and 1 have their own branches; 2 or any other value takes the default.
        switch (this.b) {
            case 0:
                return SimpleBasePlayer.P(this.c, this.d);
            case 1:
                return SimpleBasePlayer.x(this.c, this.d);
            default:
                return SimpleBasePlayer.J(this.c, this.d);
        }
    }
}
