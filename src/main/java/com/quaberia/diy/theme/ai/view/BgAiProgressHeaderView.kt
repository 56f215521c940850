/*
 * Shows the state of one AI background generation job as a header card. refreshItem picks the
 * visible views, the status text and the image source from the item's status. refreshProgress
 * writes a percent label and the bar value, but only while the shared generating item in
 * DiyAiHelper has status 1. Both methods return early until onFinishInflate has set the flag,
 * which happens when the view is inflated from layout XML.
 */
package com.quaberia.diy.theme.ai.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quaberia.diy.theme.ai.DiyAiHelper
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ItemDiyBgAiProgressHeaderBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show

class BgAiProgressHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "BgAiProgressHeaderView"
    }

    private val inflater = LayoutInflater.from(context)
    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * and the returned binding reaches them directly.
     */
    private val binding = ItemDiyBgAiProgressHeaderBinding.inflate(inflater, this, true)

    /**
     * Gate for both refresh methods; calls made before it is set are dropped, not queued.
     */
    private var isFinishInflater: Boolean = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        isFinishInflater = true
    }

    /**
     * Each branch sets visibility for the same six views and always sets tvState. A status other
     * than 1, 2 or 3 leaves every view as it was.
     */
    fun refreshItem(data: DiyBgAiItem) {
        if (!isFinishInflater) return
        if (BuildConfig.DEV) {
            Log.i(TAG, "refreshItem: data: $data")
        }
        // status: 1 = generating, 2 = success, 3 = failed
        when (data.status) {
            1 -> {
                binding.tvCheckNow.gone()
                binding.ivFailed.gone()
                binding.bgContentCover.show()
                binding.loadingGeneral.show()
                binding.tvProgressText.show()
                binding.progressBar.show()
                // The original image skips both disk and memory cache, so every refresh loads it
                // again; the placeholder color shows until it arrives.
                Glide.with(this)
                    .load(data.originalUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.color.diy_ai_holder_color)
                    .into(binding.ivContent)
                binding.tvState.text = context.getString(R.string.diy_ai_state_generating_text)
            }

            2 -> {
                binding.bgContentCover.gone()
                binding.loadingGeneral.gone()
                binding.tvProgressText.gone()
                binding.ivFailed.gone()
                binding.progressBar.gone()
                binding.tvCheckNow.show()
                // The result image uses Glide's default caching, unlike the other two branches.
                Glide.with(this)
                    .load(data.targetOnlineUrl)
                    .placeholder(R.color.diy_ai_holder_color)
                    .into(binding.ivContent)
                binding.tvState.text = context.getString(R.string.diy_ai_state_success_text)
            }

            3 -> {
                binding.bgContentCover.gone()
                binding.loadingGeneral.gone()
                binding.tvProgressText.gone()
                binding.tvCheckNow.gone()
                binding.progressBar.gone()
                binding.ivFailed.show()
                Glide.with(this)
                    .load(data.originalUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.color.diy_ai_holder_color)
                    .into(binding.ivContent)
                binding.tvState.text = context.getString(R.string.diy_ai_state_failed_text)
            }
        }
    }

    fun refreshProgress(progress: Int) {
        if (!isFinishInflater) return
        // Reads the shared generating item, not the item last passed to refreshItem, so updates
        // are ignored unless that shared item is generating.
        val item = DiyAiHelper.generateItem.value ?: return
        if (item.status != 1) return
        val progressInt = progress
        val innerString = progressInt.toString()
        val span = SpannableStringBuilder("$innerString%")
        // enlarge the number, leaving the percent sign at normal size
        val relativeSizeSpan = RelativeSizeSpan(2f)
        // Example: progress 42 gives "42%"; innerString.length is 2, so the span covers indices 0
        // and 1 and only "42" is doubled.
        span.setSpan(relativeSizeSpan, 0, innerString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvProgressText.text = span
        binding.progressBar.progress = progress
    }
}
