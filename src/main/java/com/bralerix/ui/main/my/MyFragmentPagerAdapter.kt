/*
 * Supplies MyFragment's ViewPager2 with eight pages, and getPageTitle gives their tab titles.
 * createFragment and getPageTitle use the same position order, so position 0 is the theme page and
 * title, 3 is the sticker page, and so on. Every page that is created receives the editManager
 * passed in by MyFragment.
 */
package com.bralerix.ui.main.my

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bralerix.zallerio.ui.fragment.ZalleRioManagementFragment
import com.bralerix.emoticon.ui.fragment.EmoticonManagementFragment
import com.bralerix.plugin.R
import com.bralerix.sound.ui.fragment.SoundManagementFragment
import com.bralerix.ui.fragment.DiyManagementFragment
import com.bralerix.ui.fragment.ResourceEditManager
import com.bralerix.ui.fragment.Sticker2ManagementFragment
import com.bralerix.ui.fragment.ThemeManagementFragment
import com.bralerix.ui.britenix.mydownload.TextartManagementFragment
import com.bralerix.ui.main.my.wallpaper.WallpaperManagerFragment

class MyFragmentPagerAdapter(
    val fragment: Fragment,
    private val editManager: ResourceEditManager,
) : FragmentStateAdapter(fragment) {

    /**
     * Must match the cases in createFragment and getPageTitle. Positions 0 to 6 are explicit and 7
     * falls to the else branch.
     */
    override fun getItemCount(): Int {
        return 8
    }

    // Return a NEW fragment instance in createFragment(int)
    override fun createFragment(position: Int): Fragment {
        // FragmentStateAdapter expects a fresh instance on each call, so no page is cached here.
        val f = when (position) {
            0 -> ThemeManagementFragment()
            1 -> WallpaperManagerFragment.newInstance()
            2 -> DiyManagementFragment()
            3 -> {
                // The sticker page is the only one given arguments here: extra_source_type is set
                // to 2, and the page starts outside editing.
                val stickerFo = Sticker2ManagementFragment()
                if (stickerFo.arguments == null) {
                    stickerFo.arguments = Bundle()
                }
                stickerFo.arguments?.putInt("extra_source_type", 2)
                stickerFo.setEditing(false)
                stickerFo
            }
            4 -> ZalleRioManagementFragment()
            5 -> TextartManagementFragment()
            6 -> SoundManagementFragment()
            else -> EmoticonManagementFragment()

        }
        // Attaching the same manager to every page connects each page to MyFragment's edit-button
        // state.
        f.attachEditManager(editManager)
        return f
    }

    /**
     * Any position outside 0 to 6, including out-of-range values, gets the emotion title, which
     * matches the else page in createFragment.
     */
    fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> {
                fragment.getString(R.string.title_theme)
            }
            1 -> fragment.getString(R.string.wallpaper_text)
            2 -> {
                fragment.getString(R.string.group_name_custom)
            }
            3 -> {
                fragment.getString(R.string.title_sticker_store)
            }
            4 -> {
                fragment.getString(R.string.title_zallerio)
            }
            5 -> {
                fragment.getString(R.string.title_textart)
            }
            6 -> {
                fragment.getString(R.string.title_sound)
            }
            else -> fragment.getString(R.string.title_emotion)
        }
    }
}
