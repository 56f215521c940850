/*
 * Binds recommended sticker packs as tiles with up to four preview images, a "+N" overflow count
 * and a cycling background. onBindCustomHolder checks the holder type, the position range and the
 * item type. It then passes the pack's stickerConfigs to setPreview once for each preview slot and
 * forwards tile clicks to listener with the bound item.
 */
package com.bralerix.ui.themes.download.recommend.sticker

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralerix.data.model.Item
import com.bralerix.data.model.ResStickerElement
import com.bralerix.plugin.R
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.themes.download.recommend.BaseNothingAdapter
import com.bralerix.ui.themes.download.recommend.RecommendHelper
import com.bralerix.widget.gone
import com.bralerix.widget.show

class RecommendStickerAdapter(val listener: (StickerResViewItem) -> Unit) :
    BaseNothingAdapter<Item>(
        R.layout.item_recommend_sticker
    ) {

    /**
     * Loads elements[index] into preview with Glide and shows it, or hides preview when the list
     * is too short. For a list of two, slots 2 and 3 are hidden.
     */
    private fun setPreview(elements: List<ResStickerElement>, index: Int, preview: ImageView) {
        if (elements.size > index) {
            val preview1 = elements[index]
            Glide.with(preview).load(preview1.url).into(preview)
            preview.show()
        } else {
            preview.gone()
        }
    }

    override fun onCreateCustomHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StickerViewHolder.create(parent)
    }

    override fun onBindCustomHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is StickerViewHolder) return

        if (position < 0 || position >= dataList.size) return

        val item = dataList[position]
        if (item !is StickerResViewItem) return

        // A pack without sticker content returns here and leaves the holder's views as they were.
        val stickerConfigs = item.res.stickerContent?.stickerConfigs ?: return
        holder.binding.run {
            setPreview(stickerConfigs, 0, ivPreview1)
            setPreview(stickerConfigs, 1, ivPreview2)
            setPreview(stickerConfigs, 2, ivPreview3)
            setPreview(stickerConfigs, 3, ivPreview4)

            // flContainer4 and the count label appear only when there are more than four configs.
            // Six configs give "+2", and exactly four give neither.
            flContainer4.visibility = if (stickerConfigs.size <= 4) View.GONE else View.VISIBLE
            if (stickerConfigs.size <= 4) {
                tvCount.gone()
            } else {
                tvCount.show()
                tvCount.text = "+${(stickerConfigs.size - 4)}"
            }
            root.setOnClickListener {
                listener.invoke(item)
            }
            val bgArray = RecommendHelper.bgArray
            // The background cycles by position: with three backgrounds, position 4 uses index 1.
            root.setBackgroundResource(bgArray[position % bgArray.size])

        }

    }
}
