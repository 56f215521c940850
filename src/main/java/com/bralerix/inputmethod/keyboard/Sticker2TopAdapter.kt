/*
 * Adapter for a row of top sticker packs, where each item shows small sticker thumbnails followed
 * by an overflow tile with a "+N" count. The number of columns depends on orientation: 6 in
 * landscape and 4 in portrait. Tapping an item passes it to the listener.
 */
package com.bralerix.inputmethod.keyboard

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralerix.data.model.ResStickerElement
import com.bralerix.inputmethod.keyboard.service.SettingService
import com.bralerix.plugin.R
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.themes.download.recommend.BaseNothingAdapter
import com.bralerix.widget.gone
import com.bralerix.widget.hide
import com.bralerix.widget.show

class Sticker2TopAdapter(val listener: (StickerResViewItem) -> Unit) :
    BaseNothingAdapter<StickerResViewItem>(R.layout.item_top_sticker, 0, R.drawable.bg_shape_top_sticker_item) {

    /**
     * Slots at index maxSize-1 and above are gone, because that column belongs to the overflow
     * tile. Inside that range, a slot with no sticker is hidden but keeps its space. In portrait,
     * maxSize is 4, so indices 0 to 2 can show stickers while 3 and 4 are gone.
     */
    private fun setPreview(data: List<ResStickerElement>, index: Int, preview: ImageView, maxSize: Int) {
        if (index >= maxSize - 1) {
            preview.gone()
            return
        }

        if (data.size > index) {
            val resStickerElement = data[index]
            Glide.with(preview).load(resStickerElement.url).into(preview)
            preview.show()
        } else {
            preview.hide()
        }
    }

    override fun onCreateCustomHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TopStickerViewHolder.create(parent)
    }

    override fun onBindCustomHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TopStickerViewHolder) {
            val item = dataList[position]
            // Items without sticker configs bind as empty, so a recycled holder keeps nothing of
            // the item it last showed.
            val stickerConfigs = item.res.stickerContent?.stickerConfigs ?: emptyList()
            // With 6 columns in landscape, all five thumbnail slots (0 to 4) pass the check in
            // setPreview, and the sixth column is the overflow tile.
            val maxSize: Int = if (SettingService.isKbLandscape()) 6 else 4
            holder.binding.apply {
                val list = arrayListOf(ivPreview1, ivPreview2, ivPreview3, ivPreview4, ivPreview5)
                for (i in 0..4) {
                    setPreview(stickerConfigs, i, list[i], maxSize)
                }

                val totalSize = stickerConfigs.size
                // When there are fewer configs than columns, the overflow container is invisible,
                // so its count and image are left unchanged.
                flContainer.visibility = if (totalSize < maxSize) View.INVISIBLE else View.VISIBLE
                if (totalSize >= maxSize) {
                    tvCount.run {
                        // For example, 7 configs in portrait give the text "+3": three thumbnails
                        // plus the tile showing the fourth sticker make 4 shown, and 3 remain.
                        if (totalSize > maxSize) {
                            show()
                            text = "+${totalSize - maxSize}"
                        } else {
                            gone()
                        }
                    }
                    ivPreview.show()
                    Glide.with(ivPreview).load(stickerConfigs[maxSize - 1].url).into(ivPreview)
                }

                root.setOnClickListener { listener.invoke(item) }
            }
        }
    }

}
