/*
 * Binds ZalleRio resource items into cards. Each card gets its preview text, a background that
 * cycles through RecommendHelper.bgArray by position, and a click that opens
 * ZalleRioDetailActivity.
 */
package com.bralerix.ui.themes.download.recommend.zallerio

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.zallerio.ZalleRioDetailActivity
import com.bralerix.zallerio.model.ZalleRioResourceItem
import com.bralerix.data.model.Item
import com.bralerix.ext.startActivityCompat
import com.bralerix.plugin.R
import com.bralerix.ui.themes.download.recommend.BaseNothingAdapter
import com.bralerix.ui.themes.download.recommend.RecommendHelper

class RecommendZalleRioAdapter : BaseNothingAdapter<Item>(R.layout.item_recommend_zallerio) {
    override fun onCreateCustomHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ZalleRioViewHolder.create(parent)
    }

    override fun onBindCustomHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Guards against stale positions outside dataList before indexing.
        if (position < 0 || position >= dataList.size) return
        if (holder is ZalleRioViewHolder) {
            dataList[position].let { bindData ->
                if (bindData !is ZalleRioResourceItem) {
                    return@let
                }
                with(holder.binding) {
                    // A null resource or preview shows empty text.
                    tvName.text = bindData.resource?.mPreview ?: ""
                    root?.apply {
                        val bgArray = RecommendHelper.bgArray
                        // Backgrounds cycle by position: with three entries, position 4 uses index
                        // 4 % 3 = 1.
                        setBackgroundResource(
                            bgArray[position % bgArray.size]
                        )
                        setOnClickListener {
                            val context = holder.itemView.context
                            // The click passes the bound resource and a fixed source tag to the
                            // detail screen, which is started from the item view's context.
                            val intent = ZalleRioDetailActivity.newIntent(
                                context,
                                bindData.resource,
                                "keyboard_page_recommend_cool_font"
                            )
                            context.startActivityCompat(intent)
                        }

                    }
                }
            }
        }
    }
}
