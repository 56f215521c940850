/*
 * Wraps one volume level as a listener event that either of two ListenerSet types can deliver,
 * with the selector choosing the listener interface.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet;

public final class x_2 implements ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event {
    // Selects which listener type receives the volume.
    public final int b;
    public final float c;

    public x_2(float volume, int selector) {
        this.b = selector;
        this.c = volume;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.b) {
            case 0:
                ((Player.Listener) obj).onVolumeChanged(this.c);
                return;
            // Every nonzero selector lands here and casts obj to the other Player.Listener type.
            default:
                io.bidmachine.media3.exoplayer.n.y(this.c, (io.bidmachine.media3.common.Player.Listener) obj);
                return;
        }
    }
}
