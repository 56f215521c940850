/*
 * Shows a RecyclerView list that mixes DiyBgAiStateItem header rows with DiyFontInfoItem font
 * rows, and tracks the chosen font and the downloading font by changing those items in place.
 * setList replaces the whole list. The other methods reach only the font rows, through fonts(),
 * which keeps their adapter positions, and they refresh only the rows they change. A download
 * usually runs showDownloadLoading on the tapped position, then selectItemUpdateFont when the file
 * arrives, or closeAllLoadingItem when it does not.
 */
package com.quaberia.diy.theme.res.font

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.Item
import com.bralerix.data.model.font.FontInfo
import com.bralerix.plugin.databinding.ItemDiyFontViewHolderBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.quaberia.diy.theme.ai.data.DiyBgAiStateItem
import com.quaberia.diy.theme.ai.vh.BgAiHeaderViewHolder
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.xinmei365.fontsdk.bean.Font

/**
 * The font tab's list: each font shows its name in its own typeface, with the chosen and the
 * downloading marks. One font is chosen at a time; a font being downloaded is in FontInfo status
 * "downloading".
 */
class DiyFontAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the screen. It receives the tapped font and its adapter position, and it is reached
     * through the companion onItemClick.
     */
    var onItemClick: ((DiyFontInfoItem, Int) -> Unit)? = null

    private val inflater = LayoutInflater.from(context)
    /**
     * Holds header and font rows together, so every index in this list is an adapter position; the
     * font methods keep these indexes instead of renumbering them.
     */
    private val items = mutableListOf<Item>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) =
        if (items[position] is DiyBgAiStateItem) VIEW_TYPE_BG_AI_ITEM else VIEW_TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_BG_AI_ITEM) BgAiHeaderViewHolder.create(inflater, parent)
        else FontViewHolder(ItemDiyFontViewHolderBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is BgAiHeaderViewHolder && item is DiyBgAiStateItem) holder.bind(item)
        if (holder is FontViewHolder && item is DiyFontInfoItem) {
            holder.bind(item)
            // The listener is replaced on every bind, so a recycled view never keeps the click of
            // its previous row. bindingAdapterPosition is read at tap time, so the position is
            // still right after the list shifts.
            holder.itemView.setOnClickListener { onItemClick(this, item, holder.bindingAdapterPosition, it) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<Item>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Pairs each font row with its adapter index and skips header rows. With a header at 0, the
     * first font has index 1.
     */
    private fun fonts() = items.withIndex().filter { it.value is DiyFontInfoItem }

    /** Chooses the font at [position]; the others are no longer chosen nor loading. */
    fun selectItem(position: Int) {
        fonts().forEach { (index, value) ->
            val item = value as DiyFontInfoItem
            val select = index == position
            // A row is refreshed only if its chosen flag flips or it was downloading. A
            // downloading row goes back to the download status even when it is the chosen one.
            // Example: with fonts at 1 to 3, 1 chosen and 3 downloading, selectItem(2) refreshes
            // all three.
            if (item.isSelect != select || item.info.status == FontInfo.STATUS_DOWNLOADING) {
                item.isSelect = select
                if (item.info.status == FontInfo.STATUS_DOWNLOADING) item.info.status = FontInfo.STATUS_DOWNLOAD
                notifyItemChanged(index)
            }
        }
    }

    /** Chooses the font whose download just finished. */
    fun selectItemUpdateFont(font: Font) {
        // Matches by Font equality, and an unlisted font does nothing. The row is marked
        // downloaded before selectItem runs, so selectItem does not turn it back into the download
        // status.
        val index = fonts().firstOrNull { (it.value as DiyFontInfoItem).info.font == font }?.index ?: return
        (items[index] as DiyFontInfoItem).info.status = FontInfo.STATUS_DOWNLOADED
        selectItem(index)
    }

    /** The entry of [font], or the chosen one when it is not listed. */
    fun getSelectItem(font: Font): DiyFontInfoItem {
        val all = fonts().map { it.value as DiyFontInfoItem }
        // first throws NoSuchElementException when [font] is not listed and no row is chosen.
        return all.firstOrNull { it.info.font == font } ?: all.first { it.isSelect }
    }

    /**
     * Gives NO_POSITION (-1) when no font row is chosen.
     */
    fun getSelectItemPosition(): Int =
        fonts().firstOrNull { (it.value as DiyFontInfoItem).isSelect }?.index ?: RecyclerView.NO_POSITION

    fun showDownloadLoading(position: Int) {
        // Out-of-range positions and header rows are ignored. The chosen flag is left as it is;
        // bind shows the loading marks in its place.
        val item = items.getOrNull(position) as? DiyFontInfoItem ?: return
        item.info.status = FontInfo.STATUS_DOWNLOADING
        notifyItemChanged(position)
    }

    fun closeAllLoadingItem() {
        // Unlike selectItem, this keeps every chosen flag and only turns downloading rows back
        // into the download status.
        fonts().forEach { (index, value) ->
            val info = (value as DiyFontInfoItem).info
            if (info.status == FontInfo.STATUS_DOWNLOADING) {
                info.status = FontInfo.STATUS_DOWNLOAD
                notifyItemChanged(index)
            }
        }
    }

    private class FontViewHolder(private val binding: ItemDiyFontViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DiyFontInfoItem) {
            val info = item.info
            binding.tvContent.text = info.fontName
            // The typeface is set only when createTypeface returns one.
            info.createTypeface(binding.root.context)?.let { binding.tvContent.typeface = it }
            // Downloading wins over chosen: the chosen marks are hidden while the loading marks
            // show.
            if (info.status == FontInfo.STATUS_DOWNLOADING) {
                binding.bgLoading.show(); binding.loadingBar.show(); binding.bgSelected.gone(); binding.ivSelected.gone()
            } else {
                binding.bgLoading.gone(); binding.loadingBar.gone()
                if (item.isSelect) { binding.bgSelected.show(); binding.ivSelected.show() } else { binding.bgSelected.gone(); binding.ivSelected.gone() }
            }
        }
    }

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_BG_AI_ITEM = 1

        /** A tap on the font at [position]. */
        @JvmStatic
        fun onItemClick(adapter: DiyFontAdapter, item: DiyFontInfoItem, position: Int, view: View) {
            // Static, so Java can call it. It does nothing when no listener is set.
            adapter.onItemClick?.invoke(item, position)
        }
    }
}
