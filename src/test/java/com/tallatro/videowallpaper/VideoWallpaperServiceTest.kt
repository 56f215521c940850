/*
 * Two Robolectric tests cover VideoEngine with Robolectric's MediaPlayer shadow. The first checks
 * that start() with no stored video info leaves the player null. Once a video is stored, the same
 * call prepares a looping, silent player positioned at the stored offset. The second checks that
 * the visibility change arriving while preparation is pending does not push the player into an
 * error state.
 */
package com.tallatro.videowallpaper

import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoWallpaperServiceTest {

    @Test
    fun engineLoopsTheStoredVideoMutedFromItsPosition() {
        val service = Robolectric.buildService(VideoWallpaperService::class.java).create().get()
        val engine = service.onCreateEngine() as VideoWallpaperService.VideoEngine
        engine.start(null)
        assertNull(engine.player)

        val uri = Uri.fromFile(File(service.filesDir, "clip.mp4"))
        // MediaInfo(5000, 0) gives a 5000 ms duration and no preparation delay; the shadow serves
        // this info, so clip.mp4 never has to exist on disk.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(service, uri), ShadowMediaPlayer.MediaInfo(5000, 0))
        // The stored 1200 is the offset the player is expected to seek to below.
        setVideoWallpaperInfoForService(service, 1, uri, 1200)
        engine.start(null)
        // Idling the main looper lets the shadow finish preparing and run the engine's prepared
        // callback.
        shadowOf(Looper.getMainLooper()).idle()
        val player = shadowOf(engine.player)
        assertEquals(ShadowMediaPlayer.State.PREPARED, player.state)
        assertTrue(engine.player!!.isLooping)
        // The test reads a left volume of 0 as the muted check.
        assertEquals(0f, player.leftVolume, 0f)
        assertEquals(1200, engine.player!!.currentPosition)
    }

    @Test
    fun becomingVisibleWhileThePlayerPreparesKeepsItPlayable() {
        val service = Robolectric.buildService(VideoWallpaperService::class.java).create().get()
        val engine = service.onCreateEngine() as VideoWallpaperService.VideoEngine
        val uri = Uri.fromFile(File(service.filesDir, "clip.mp4"))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(service, uri), ShadowMediaPlayer.MediaInfo(5000, 0))
        setVideoWallpaperInfoForService(service, 0, uri, 0)
        engine.start(null)
        // The shadow is taken before any idling, so the player is still preparing when visibility
        // changes.
        val player = shadowOf(engine.player)
        // With EMULATE, a call made in a wrong state moves the shadow player to ERROR instead of
        // being ignored, so the PREPARED check below would fail on such a call.
        player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE) // as a device does
        engine.onVisibilityChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShadowMediaPlayer.State.PREPARED, player.state)
    }
}
