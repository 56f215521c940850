/*
 * A keyboard-shaped preview that writes a to z in a cool font. The 26 letter views are bound once
 * and kept in alphabetical order. updateZalleRio turns each letter through CoolFontsManager, and
 * two setters adjust the card's corners and background.
 */
package com.bralerix.ui.themes.group.zallerio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bralerix.plugin.databinding.LayoutThemePackZallerioLayoutBinding
import com.bralerix.zallerio.CoolFontsManager
import com.bralerix.zallerio.model.ZalleRioResouce

/** A keyboard preview whose letter keys are written in a theme pack's cool font. */
class ThemePackZalleRioLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = LayoutThemePackZallerioLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Index i shows letter 'a' + i, so the order matters: tv1 is a and tv26 is z.
     */
    private val letters = with(binding) {
        listOf(tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv13, tv14, tv15, tv16,
            tv17, tv18, tv19, tv20, tv21, tv22, tv23, tv24, tv25, tv26)
    }

    /** Writes the letters a to z in [resource]; with none, the plain letters. */
    fun updateZalleRio(resource: ZalleRioResouce?) {
        letters.forEachIndexed { i, view ->
            val letter = ('a' + i).toString()
            // A null resource, or a null string from the manager, leaves the plain letter, so
            // every view always shows some text.
            view.text = resource?.let { CoolFontsManager.getInstance().getZalleRioString(letter, it) } ?: letter
        }
    }

    fun setCornerRadius(radius: Float) {
        binding.rootLayout.radius = radius
    }

    /** Colours the preview's background with [color], taken from the pack's keyboard. */
    fun updateZalleRioBg(color: Int?) {
        // A null colour leaves whatever background was set before.
        color ?: return
        binding.background.setBackgroundColor(color)
    }
}
