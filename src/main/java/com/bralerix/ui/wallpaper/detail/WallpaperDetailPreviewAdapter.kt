/*
 * Feeds wallpaper detail previews to a ViewPager2. It creates one WallpaperDetailPreviewFragment
 * per Wallpaper in an internal list, which setWallpapers replaces wholesale.
 */
package com.bralerix.ui.wallpaper.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bralerix.data.model.wallpaper.Wallpaper

class WallpaperDetailPreviewAdapter(
    private val fragmentActivity: FragmentActivity,
) : FragmentStateAdapter(fragmentActivity) {
    private val wallpaperList = mutableListOf<Wallpaper>()

    override fun createFragment(position: Int): Fragment {
        val wallpaper = wallpaperList[position]
        // Falls back to false, and the page name to null, when the host activity is not a
        // WallpaperDetailNewActivity.
        val isDefaultPreview = (fragmentActivity as? WallpaperDetailNewActivity)?.isDefaultWallpaper(position)
            ?: false
        val pageName = (fragmentActivity as? WallpaperDetailNewActivity)?.intent?.getStringExtra("page_name")
        return WallpaperDetailPreviewFragment.newInstance(wallpaper, isDefaultPreview, pageName)
    }

    override fun getItemCount(): Int {
        return wallpaperList.size
    }

    fun setWallpapers(list: List<Wallpaper>) {
        // Copies the given elements, so later changes to the caller's list do not reach the pager.
        wallpaperList.clear()
        wallpaperList.addAll(list)
        notifyItemRangeChanged(0, wallpaperList.size)
    }
}
