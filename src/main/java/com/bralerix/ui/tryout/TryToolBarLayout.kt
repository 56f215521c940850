/*
 * Builds the try-out page's bar in code, with no layout file: a padded back icon on the left and
 * the theme name filling the rest. setNavigationListener wires the back icon. initToolBarView
 * looks the name up in ThemeManager and keeps it in themeName, which callers can read but not set.
 */
package com.bralerix.ui.tryout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.plugin.R

/** The try-out page's bar: a back button and the name of the theme being tried. */
class TryToolBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val backView = ImageView(context).apply {
        setImageResource(R.drawable.ic_close_button)
        // 12 dp in pixels. At a density of 3 this is 36 pixels on every side.
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }
    private val titleView = TextView(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        textSize = 18f
    }

    /** The name shown, that of the theme being tried. */
    var themeName: String = ""
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // A width of 0 with weight 1 gives the title all the width the back icon leaves.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setNavigationListener(listener: View.OnClickListener) {
        backView.setOnClickListener(listener)
    }

    /** Shows the name of theme [packageName], looked up among the downloaded, made, app and built-in themes. */
    fun initToolBarView(packageName: String?) {
        val manager = ThemeManager.getInstance()
        val pkg = packageName.orEmpty()
        // The first non-null name wins, in the order pack, custom, installed, built-in. A theme
        // found with a null name falls through to the next source. If none matches, the raw
        // package is shown, and a null packageName shows an empty title.
        themeName = manager.getPackTheme(pkg)?.name
            ?: manager.getCustomTheme(pkg)?.name
            ?: manager.getInstalledApkTheme(pkg)?.name
            ?: manager.getInnerTheme(pkg)?.name
            ?: pkg
        titleView.text = themeName
    }
}
