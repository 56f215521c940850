/*
 * Builds custom text views for TabLayout tabs and supplies the shared color and size pairs that
 * the tab listeners apply when the selection changes. Each configCustomTabView overload inflates a
 * layout holding tv_tab_content, sets the tab's text and optionally its color, and some also
 * replace the click listener on the tab's own view. Each Pair holds the selected value first and
 * the unselected value second, which is the order TabTextSelectedListener and
 * TabTextSelectedListener2 read them in.
 */
package com.bralerix.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.bralerix.application.ApplicationHelper
import com.bralerix.plugin.databinding.LayoutTabTextView2Binding
import com.bralerix.plugin.databinding.LayoutTabTextViewBinding
import com.bralerix.plugin.track.ResType
import sg.bigo.ads.R

/**
 * Both sizes are 14sp, so a listener given commonTabTextSizePair changes only color, not size,
 * between states.
 */
private const val SELECT_TEXT_SIZE = 14.0f
private const val UN_SELECT_TEXT_SIZE = 14.0f

val commonTabTextSizePair = Pair(SELECT_TEXT_SIZE, UN_SELECT_TEXT_SIZE)
/**
 * The colors are resolved once, on first read, from the context ApplicationHelper returns at that
 * moment, and the cached ints never change afterwards.
 */
val commonTabSelectPair by lazy {
    val context = ApplicationHelper.getInstance().context
    Pair(ContextCompat.getColor(context, com.bralerix.plugin.R.color.tab_text_selected_color),
        ContextCompat.getColor(context, com.bralerix.plugin.R.color.tab_text_normal_color))
}

val commonTabSelectPair2 by lazy {
    val context = ApplicationHelper.getInstance().context
    Pair(ContextCompat.getColor(context, R.color.white),
        ContextCompat.getColor(context, com.bralerix.plugin.R.color.home_tab_unselect_text_color))
}


/**
 * 用于 Tab文本要做点击反馈的 Tab
 */
fun configCustomTabView(
    context: Context,
    tab: TabLayout.Tab,
    content: CharSequence,
    onClick: View.OnClickListener
) {
    tab.customView = createTextView(context, content)
    // If the tab has no view, the ?. skips this call and onClick is never attached.
    tab.view?.setOnClickListener(onClick)
}

fun configCustomTabView(
    context: Context,
    tab: TabLayout.Tab,
    content: CharSequence,
    textColor: Int? = null
) {
    // With a null textColor the layout's own text color stays; a call passing a non-null Int
    // resolves to the @ColorInt overload below instead of this one.
    tab.customView = createTextView(context, content, textColor)
}

private fun createTextView(
    context: Context,
    content: CharSequence,
    textColor: Int? = null
): View {
    val binding = LayoutTabTextViewBinding.inflate(LayoutInflater.from(context), null, false)
    binding.tvTabContent.text = content
    textColor?.let { binding.tvTabContent.setTextColor(it) }
    return binding.root
}

private fun createTextView2(
    context: Context,
    content: CharSequence,
    tab: TabLayout.Tab,
    textColor: Int? = null
): View {
    val binding = LayoutTabTextView2Binding.inflate(LayoutInflater.from(context), null, false)
    binding.tvTabContent.text = content
    // The tag must be set on the tab before configCustomTabView2 runs, or a theme-pack tab keeps
    // the layout's default color; a non-null textColor below still overrides this color.
    if (tab.tag == ResType.SUPERTHEM.typeName) {
        binding.tvTabContent.setTextColor(
            ResourcesCompat.getColor(
                binding.tvTabContent.context.resources,
                com.bralerix.plugin.R.color.home_themepack_tab_color,
                null
            )
        )
    }
    textColor?.let { binding.tvTabContent.setTextColor(it) }
    return binding.root
}

fun configCustomTabView(
    context: Context,
    tab: TabLayout.Tab,
    content: CharSequence,
    @ColorInt textColor: Int
) {
    tab.customView = createTextView(context, content, textColor)
}

fun configCustomTabView(
    context: Context,
    tab: TabLayout.Tab,
    content: CharSequence,
    @ColorInt textColor: Int?,
    onClick: View.OnClickListener
) {
    tab.customView = createTextView(context, content, textColor)
    tab.view?.setOnClickListener(onClick)
}

private fun createTextView(
    context: Context,
    content: CharSequence,
    @ColorInt textColor: Int
): View {
    val binding = LayoutTabTextViewBinding.inflate(LayoutInflater.from(context), null, false)
    binding.tvTabContent.text = content
    binding.tvTabContent.setTextColor(textColor)
    return binding.root
}

fun configCustomTabView2(
    context: Context,
    tab: TabLayout.Tab,
    content: CharSequence,
    onClick: View.OnClickListener
) {
    tab.customView = createTextView2(context, content, tab)
    tab.view?.setOnClickListener(onClick)
}
