/*
 * A vertical, centred LinearLayout holding an icon and a label. setup fills them, and setSelected
 * also switches the label colour.
 */
package com.bralerix.ui.main.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.LayoutNavigationItemViewBinding

/** One entry of the bottom navigation: an icon over a label, drawn selected or not. */
class NavigationItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the icon and label live inside it.
     */
    private val binding = LayoutNavigationItemViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Set in code after the super constructor, so these override any orientation or gravity
        // given in XML.
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun setup(@StringRes label: Int, @DrawableRes icon: Int) {
        binding.tvContent.setText(label)
        binding.ivIcon.setImageResource(icon)
    }

    override fun setSelected(selected: Boolean) {
        // super passes the selected state on to the children; the label colour is set separately.
        super.setSelected(selected)
        binding.tvContent.setTextColor(
            ContextCompat.getColor(context, if (selected) R.color.navigation_selected else R.color.navigation_normal)
        )
    }
}
