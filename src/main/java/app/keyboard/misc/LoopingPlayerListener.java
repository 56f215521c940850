/*
 * Starts a prepared MediaPlayer in endless loop mode as soon as preparation finishes.
 */
package app.keyboard.misc;

import android.media.MediaPlayer;

public final class LoopingPlayerListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }
}
