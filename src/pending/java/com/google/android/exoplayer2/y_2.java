/*
 * Lets one object act for player j0_2 as three callbacks: a per-listener event, an
 * iteration-finished event and a playback-info update listener. Only invoke(Object) reads the
 * selector.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

public final class y_2 implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, ExoPlayerImplInternal$PlaybackInfoUpdateListener {
    // Selects which listener callback invoke(Object) delivers.
    public final int b;
    public final j0_2 c;

    public y_2(j0_2 player, int selector) {
        this.b = selector;
        this.c = player;
    }

    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        Player.Listener listener = (Player.Listener) obj;
        listener.onEvents(this.c.e, new Player.Events(flagSet));
    }

    @Override
    public void onPlaybackInfoUpdate(ExoPlayerImplInternal$PlaybackInfoUpdate update) {
        // Posts the update handling to the player's handler.
        this.c.h.post(new com.facebook.internal.n(this.c, update, 3));
    }

    @Override
    public final void invoke(Object obj) {
        int selector = this.b;
        Player.Listener listener = (Player.Listener) obj;
        // Fields Q and O are read when invoke runs, so listeners see the player's values at
        // delivery time; any nonzero selector sends O.
        switch (selector) {
            case 0:
                listener.onPlaylistMetadataChanged(this.c.Q);
                return;
            default:
                listener.onAvailableCommandsChanged(this.c.O);
                return;
        }
    }
}
