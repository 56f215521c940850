/*
 * Shows the try-out chat rows from a list of Multiple items. Items are mapped to three view types:
 * ads and the make-your-own row get plain holders, and everything else gets the title layout.
 * setChatList replaces the whole list and redraws. The super-theme flag only picks the title's
 * wording. The click listener is read at tap time, so it may be set before or after the list.
 */
package com.bralerix.ui.tryout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.Multiple
import com.bralerix.data.model.keyboard.TryoutDiyKeyboard
import com.bralerix.data.model.keyboard.TryoutKeyboardAd
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.TryoutCharAdItemBinding
import com.bralerix.plugin.databinding.TryoutCharDiyKeyboardItemBinding
import com.bralerix.plugin.databinding.TryoutCharTitleItemBinding

/**
 * The chat shown above the keyboard on the try-out page: greeting rows (title), an ad row and the
 * "make your own keyboard" row. A tap on a row goes to [setItemClick]'s listener.
 */
class TryoutChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<Multiple>()
    private var itemClick: ((Multiple) -> Unit)? = null
    private var superTheme = false

    fun setItemClick(click: (Multiple) -> Unit) {
        itemClick = click
    }

    /** A theme pack's try-out greets with the pack's wording. */
    fun setSuperTheme(isSuperTheme: Boolean) {
        superTheme = isSuperTheme
    }

    fun setChatList(list: List<Multiple>) {
        items.clear()
        // The items are copied into this adapter's own list, and every change redraws all rows.
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any item that is neither an ad nor a make-your-own row gets the title layout, even if it is
     * not a TryoutKeyboardTitle.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is TryoutKeyboardAd -> TYPE_AD
        is TryoutDiyKeyboard -> TYPE_DIY
        else -> TYPE_TITLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The binding is not kept here. onBindViewHolder binds the view again to reach
            // adContainer.
            TYPE_AD -> Holder(TryoutCharAdItemBinding.inflate(inflater, parent, false).root)
            TYPE_DIY -> Holder(TryoutCharDiyKeyboardItemBinding.inflate(inflater, parent, false).root)
            else -> TitleHolder(TryoutCharTitleItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is TryoutKeyboardTitle -> (holder as? TitleHolder)?.binding?.let {
                it.tvChatTime.text = item.time
                it.tvChatTitle.setText(if (superTheme) R.string.tryout_chat_title_pack else R.string.tryout_chat_title)
            }

            is TryoutKeyboardAd -> {
                val container = TryoutCharAdItemBinding.bind(holder.itemView).adContainer
                // Clearing first stops a recycled row from keeping the previous ad. The row is
                // shown only when show returns true, so a null ad or a failed show hides it.
                container.removeAllViews()
                val shown = item.ad?.show(container, null) == true
                container.isVisible = shown
            }

            is TryoutDiyKeyboard -> holder.itemView.isVisible = item.show
        }
        // Set on every bind, so the listener gets the item now in this row.
        holder.itemView.setOnClickListener { itemClick?.invoke(item) }
    }

    private class Holder(view: android.view.View) : RecyclerView.ViewHolder(view)

    private class TitleHolder(val binding: TryoutCharTitleItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_AD = 1
        private const val TYPE_DIY = 2
    }
}
