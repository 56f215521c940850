/*
 * Binds a fixed card text and hides the whole card while Subscribe reports a subscription; create
 * inflates the layout without attaching it to the parent list.
 */
package com.kk.subscribe.ui.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ItemSubscribeFeedActionBinding
import com.kk.subscribe.ui.Subscribe

/**
 * The subscription card of a theme list; hidden once the user is subscribed.
 */
class SubscribeFeedViewHolder(private val binding: ItemSubscribeFeedActionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.tvContent.setText(R.string.subscribe_feed_content)
        // Recomputed on every bind, so a rebind after subscribing hides the card; isVisible false
        // means GONE, so it takes no space.
        binding.root.isVisible = !Subscribe.isSubscribed()
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            SubscribeFeedViewHolder(ItemSubscribeFeedActionBinding.inflate(inflater, parent, false))
    }
}
