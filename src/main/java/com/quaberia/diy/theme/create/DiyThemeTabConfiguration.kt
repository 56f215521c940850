/*
 * Builds a custom icon view for each tab of a TabLayout linked by TabLayoutMediator, and later
 * moves the selected look from tab to tab. onConfigureTab inflates one item layout per position
 * and picks its selector drawable. Position 0 and any position above 4 start selected with the
 * indicator shown, and the others start unselected. The effect-switch flag is read once at
 * construction, so position 3 shows the effect icon if it was on then and the sound icon
 * otherwise. onPageSelected is not an override: the caller passes the tab layout and the new
 * position, and it restyles every tab that has a custom view.
 */
package com.quaberia.diy.theme.create

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bralerix.inputmethod.keyboard.ui.helper.ButtonEffectHelper
import com.bralerix.plugin.R
import com.bralerix.plugin.R.id as ViewIds
import com.bralerix.plugin.databinding.ItemDiyTabLayoutBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show

class DiyThemeTabConfiguration(
    context: Context,
    private val tabLayout: TabLayout
) : TabLayoutMediator.TabConfigurationStrategy {

    private val inflater = LayoutInflater.from(context)
    /**
     * Captured when the object is built, so a later change of the switch does not change the icon
     * of tab 3.
     */
    private val hasEffectSwitchOn = ButtonEffectHelper.isButtonEffectSwitchOn()

    private fun getTabCustomView(position: Int): View {
        // attachToRoot is false because the returned view is handed to tab.customView rather than
        // added to the tab layout here.
        val binding = ItemDiyTabLayoutBinding.inflate(inflater, tabLayout, false)
        when (position) {
            1 -> {
                binding.ivCompat.setImageResource(R.drawable.bg_diy_tab_button_selector)
                binding.indicator.gone()
                binding.ivCompat.isSelected = false
            }
            2 -> {
                binding.ivCompat.setImageResource(R.drawable.bg_diy_tab_font_selector)
                binding.indicator.gone()
                binding.ivCompat.isSelected = false
            }
            3 -> {
                if (hasEffectSwitchOn) {
                    binding.ivCompat.setImageResource(R.drawable.bg_diy_tab_effect_selector)
                    binding.indicator.gone()
                    binding.ivCompat.isSelected = false
                } else {
                    binding.ivCompat.setImageResource(R.drawable.bg_diy_tab_sound_selector)
                    binding.indicator.gone()
                    binding.ivCompat.isSelected = false
                }
            }
            4 -> {
                binding.ivCompat.setImageResource(R.drawable.bg_diy_tab_sound_selector)
                binding.indicator.gone()
                binding.ivCompat.isSelected = false
            }
            else -> {
                binding.ivCompat.setImageResource(R.drawable.bg_diy_tab_image_selector)
                binding.indicator.show()
                binding.ivCompat.isSelected = true
            }
        }
        return binding.root
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.customView = getTabCustomView(position)
    }

    fun onPageSelected(tabLayout: TabLayout, position: Int) {
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            // Tabs without a custom view are skipped, so only views set through onConfigureTab are
            // restyled.
            val tabView = tabLayout.getTabAt(i)?.customView ?: continue
            val indicator = tabView.findViewById<View?>(
                ViewIds.indicator
            )
            val compatImageView = tabView.findViewById<AppCompatImageView>(ViewIds.ivCompat)
            // Example: with position 2, tab 2 shows its indicator and is selected, while tabs 0,
            // 1, 3 and 4 hide theirs.
            if (i == position) {
                indicator?.show()
                compatImageView?.isSelected = true
            } else {
                indicator?.gone()
                compatImageView?.isSelected = false
            }
        }
    }

    companion object {
        private const val TAG = "DiyThemeTabConfig"
    }
}
