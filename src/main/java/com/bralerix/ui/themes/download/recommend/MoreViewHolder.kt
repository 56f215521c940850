/*
 * Holds the inflated "more" item of a recommendation list; the companion create helper inflates
 * any view binding for a parent.
 */
package com.bralerix.ui.themes.download.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bralerix.plugin.databinding.ItemRecommendMoreBinding

internal class MoreViewHolder(val binding: ItemRecommendMoreBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        inline fun <reified T : ViewBinding> create(
            parent: ViewGroup,
            delegate: (LayoutInflater, ViewGroup, Boolean) -> T
        ): T {
            val inflater = LayoutInflater.from(parent.context)
            // Passing false leaves the view detached, because RecyclerView attaches item views
            // itself.
            return delegate.invoke(inflater, parent, false)
        }
    }
}
