/*
 * Plays the stored wallpaper video on each engine's surface in a loop and follows the wallpaper's
 * visibility. A player is built when the surface appears and released when the surface or the
 * engine goes away. Playback begins only after asynchronous preparation has finished, which a flag
 * records; every release clears that flag. A surface that comes back reads the stored settings
 * again and starts over from the stored position.
 */
package com.tallatro.videowallpaper

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

/** Live wallpaper that loops the stored video on the wallpaper surface. */
class VideoWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        var player: MediaPlayer? = null
            private set
        private var prepared = false

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            start(holder)
        }

        fun start(holder: SurfaceHolder?) {
            // Without stored settings nothing changes, and any existing player is left as it is.
            val info = getVideoWallpaperInfo(applicationContext) ?: return
            release()
            player = MediaPlayer().apply {
                holder?.surface?.let { setSurface(it) }
                setDataSource(applicationContext, info.uri)
                isLooping = true
                if (info.mode == 1) setVolume(0f, 0f)
                setOnPreparedListener {
                    prepared = true
                    it.seekTo(info.position)
                    // Started here only when the wallpaper is visible; otherwise
                    // onVisibilityChanged starts it later.
                    if (isVisible) it.start()
                }
                prepareAsync()
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // Until preparation finishes, start and pause are skipped; an IllegalStateException
            // from the player is ignored.
            val player = player?.takeIf { prepared } ?: return
            try {
                if (visible) player.start() else player.pause()
            } catch (e: IllegalStateException) {
            }
        }

        private fun release() {
            player?.release()
            player = null
            prepared = false
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            release()
        }

        override fun onDestroy() {
            super.onDestroy()
            release()
        }
    }
}
