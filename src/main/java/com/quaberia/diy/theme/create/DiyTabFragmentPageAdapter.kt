/*
 * Supplies ViewPager2 with the DIY resource tabs: background, button, font, an optional effect tab
 * and sound. Whether the effect tab exists is read once at construction, which fixes both the page
 * count and how positions map to resource types and fragments. Every created fragment is
 * registered with the same change listener.
 */
package com.quaberia.diy.theme.create

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.quaberia.diy.theme.res.DiyResBaseFragment
import com.quaberia.diy.theme.res.OnDiyResChangedListener
import com.quaberia.diy.theme.res.bg.DiyBackgroundFragment
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.button.DiyButtonFragment
import com.quaberia.diy.theme.res.effect.DiyEffectFragment
import com.quaberia.diy.theme.res.font.DiyFontFragment
import com.quaberia.diy.theme.res.sound.DiySoundFragment
import com.bralerix.inputmethod.keyboard.ui.helper.ButtonEffectHelper

class DiyTabFragmentPageAdapter(
    fragmentActivity: FragmentActivity,
    private val changedListener: OnDiyResChangedListener,
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Read once, so toggling the switch later does not change this adapter's pages.
     */
    private val hasEffectSwitchOn = ButtonEffectHelper.isButtonEffectSwitchOn()
    var bgCurrentThemeItem: BackgroundCurrentThemeItem? = null

    companion object {
        private const val ALL_COUNT = 5
    }

    override fun getItemCount(): Int {
        // Five pages with effects on, four without.
        return if (hasEffectSwitchOn) ALL_COUNT else ALL_COUNT - 1
    }

    /**
     * Only position 3 is remapped: with effects off it is the sound tab, so it returns 4, the type
     * sound has when effects are on. For example, with effects off position 3 gives 4; with
     * effects on it gives 3.
     */
    fun getDiyResType(position: Int): Int {
        var realType = position
        if (realType == 3) {
            realType = if (hasEffectSwitchOn) {
                3
            } else {
                // 没有开关的情况下 真正的数量 & pos 需要 -1
                4
            }
        }
        return realType
    }

    override fun createFragment(position: Int): Fragment {
        // Positions outside 0 to 4 fall back to a background fragment.
        val fragment: DiyResBaseFragment = when (position) {
            0 -> DiyBackgroundFragment.newInstance(bgCurrentThemeItem)
            1 -> DiyButtonFragment.newInstance()
            2 -> DiyFontFragment.newInstance()
            3 -> {
                if (hasEffectSwitchOn) DiyEffectFragment.newInstance()
                else DiySoundFragment.newInstance()
            }
            4 -> DiySoundFragment.newInstance()
            else -> DiyBackgroundFragment.newInstance(bgCurrentThemeItem)
        }
        return fragment.apply {
            registerResChangedListener(changedListener)
        }
    }
}
