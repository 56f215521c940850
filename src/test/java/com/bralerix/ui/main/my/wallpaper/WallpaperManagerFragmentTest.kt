/*
 * Saves two wallpapers into WallpapersLocalDataSource before the fragment exists, so its first
 * load already finds them. It then polls until the list holds the group row and both wallpaper
 * rows, and lays the list out by hand so rows are bound. With edit mode on, it taps the delete
 * icon of the first wallpaper row and checks that the store keeps one wallpaper and that the empty
 * view stays hidden.
 */
package com.bralerix.ui.main.my.wallpaper

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.wallpaper.State
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.source.local.WallpapersLocalDataSource
import com.bralerix.plugin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My downloads lists the wallpapers the user set; in edit mode one is deleted from the store. */
@RunWith(RobolectricTestRunner::class)
class WallpaperManagerFragmentTest {

    @Test
    fun listsTheSetWallpapersAndDeletesOneInEditMode() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        WallpapersLocalDataSource.saveWallpaper(Wallpaper("sea", "Sea", 0, null, "", null, null, State()))
        WallpapersLocalDataSource.saveWallpaper(Wallpaper("sky", "Sky", 0, null, "", null, null, State()))
        val fragment = WallpaperManagerFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val end = System.currentTimeMillis() + 10_000
        // The list fills asynchronously, so the loop alternates idling the main looper with short
        // sleeps until three rows appear or ten seconds pass; on a timeout the assertion below
        // fails with the count it saw.
        while (list.adapter!!.itemCount < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Measured and laid out at 1080 by 1920 so that rows are bound and
        // findViewHolderForAdapterPosition can return them.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(3, list.adapter!!.itemCount) // the group row and two wallpapers

        fragment.setEditing(true)
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Position 0 is the group row, so position 1 is the first wallpaper row; "sky" was saved
        // last and only "sea" remains afterwards, so that row holds "sky".
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivDelete)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("sea"), WallpapersLocalDataSource.getWallpapers().map { it.key })
        // One wallpaper is still stored, so the empty placeholder must not be shown.
        assertTrue(fragment.requireView().findViewById<View>(R.id.llEmpty)!!.visibility != View.VISIBLE)
    }
}
