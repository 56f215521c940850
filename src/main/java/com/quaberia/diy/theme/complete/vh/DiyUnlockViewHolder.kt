/*
 * Renders one unlockable DIY item row in a RecyclerView: a preview chosen by the item's type, a
 * label, and an unlock area. Each bind first resets every preview view through hideAllChildView.
 * It then hands off to exactly one per-type binder, which shows only the views it needs and sets
 * the label text. Last, it toggles the unlock button, loading indicator and completion icon, and
 * rewires the click callback. Because holders are recycled, the reset has to come first, or views
 * from an earlier item would leak into this one.
 */
package com.quaberia.diy.theme.complete.vh

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quaberia.diy.theme.complete.OnUnlockItemClickListener
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import com.quaberia.diy.theme.res.model.getLocalSoundDrawable
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ItemDiyUnlockViewBinding
import com.bralerix.widget.gone
import com.bralerix.widget.hide
import com.bralerix.widget.show
import com.tallatro.util.getDp

/**
 * The item is not stored as a field; each bind captures it in the click closure instead.
 */
class DiyUnlockViewHolder(
    private val binding: ItemDiyUnlockViewBinding,
    private val onItemClickListener: OnUnlockItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context = binding.root.context
    /**
     * An empty imgUrl means a local image at localImageUri. Memory and disk caching are skipped
     * for it, so Glide reloads from the uri on each bind instead of reusing a cached copy.
     */
    private fun bindBackgroundView(item: DiyUnlockItem) {
        binding.ivBgImage.show()
        if (item.imgUrl.isEmpty()) {
            Glide.with(context)
                .load(item.localImageUri)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.color.diy_item_res_place_holder)
                .error(R.color.diy_item_res_place_holder)
                .into(binding.ivBgImage)
        } else {
            Glide.with(context)
                .load(item.imgUrl)
                .placeholder(R.color.diy_item_res_place_holder)
                .error(R.color.diy_item_res_place_holder)
                .into(binding.ivBgImage)
        }
        binding.ivCustomBgTag.isVisible = item.hasCustomBackground
        binding.tvResText.text = context.getString(R.string.diy_unlock_item_background)
    }

    /**
     * ivButton is only shown from onResourceReady, so the button preview appears only once a real
     * drawable has loaded.
     */
    private fun bindButtonView(item: DiyUnlockItem) {
        binding.ivButton.hide()
        Glide.with(context)
            .load(item.imgUrl)
            .placeholder(R.color.diy_item_res_place_holder)
            .error(R.color.diy_item_res_place_holder)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.ivButton.setImageDrawable(resource)
                    binding.ivButton.show()
                    return true
                }
            })
            .into(binding.ivButton)
        binding.tvResText.text = context.getString(R.string.diy_unlock_item_button)
    }

    /**
     * imgUrl is parsed as a Uri here, unlike the other types, which pass the string straight to
     * Glide.
     */
    private fun bindEffectView(item: DiyUnlockItem) {
        binding.ivContent.show()
        Glide.with(context)
            .load(Uri.parse(item.imgUrl))
            .placeholder(R.color.diy_item_res_place_holder)
            .error(R.color.diy_item_res_place_holder)
            .into(binding.ivContent)
        binding.tvResText.text = context.getString(R.string.diy_unlock_item_effect)
    }

    private fun bindFontView(item: DiyUnlockItem) {
        // With no thumbnail URL, the font is previewed as text drawn in its own typeface.
        // Otherwise it uses the same hide-until-ready image pattern as the button.
        if (item.imgUrl.isEmpty()) {
            setFontTypefaceView(item)
        } else {
            binding.ivFontThumb.hide()
            Glide.with(context)
                .load(item.imgUrl)
                .placeholder(R.color.diy_item_res_place_holder)
                .error(R.color.diy_item_res_place_holder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.ivFontThumb.setImageDrawable(resource)
                        binding.ivFontThumb.show()
                        return true
                    }
                })
                .into(binding.ivFontThumb)
        }
        binding.tvResText.text = context.getString(R.string.diy_unlock_item_font)
    }

    private fun bindSoundView(item: DiyUnlockItem) {
        // With no sound the method returns early, so ivContent stays gone from the reset.
        val sound = item.sound ?: return
        binding.ivContent.show()
        // Type 5 loads a preview image. Every other sound type gets a locally built drawable with
        // 7dp padding.
        if (sound.type == 5) {
            Glide.with(context)
                .load(sound.preview)
                .placeholder(R.color.diy_item_res_place_holder)
                .error(R.color.diy_item_res_place_holder)
                .into(binding.ivContent)
        } else {
            binding.ivContent.setPadding(7.getDp().toInt())
            // Clearing cancels any pending Glide request on this recycled view, so it cannot later
            // overwrite the drawable set directly below.
            Glide.with(context).clear(binding.ivContent)
            val drawable = sound.getLocalSoundDrawable(context)
            binding.ivContent.setImageDrawable(drawable)
        }
        binding.tvResText.text = context.getString(R.string.diy_unlock_item_sound)
    }

    /**
     * Every binder that shows a view relies on this reset having hidden the rest.
     */
    private fun hideAllChildView() {
        binding.ivBgImage.gone()
        binding.ivCustomBgTag.gone()
        binding.ivButton.gone()
        binding.ivFontThumb.gone()
        binding.tvFontThumb.gone()
        binding.ivContent.gone()
        // The sound branch adds padding to ivContent, and the effect type reuses that same view,
        // so the padding must be zeroed here.
        binding.ivContent.setPadding(0)
    }

    /**
     * 获取字体，设置字体
     */
    private fun setFontTypefaceView(item: DiyUnlockItem) {
        binding.tvFontThumb.show()
        val typeface = item.fontInfo?.createTypeface(context)
        if (typeface != null) {
            binding.tvFontThumb.typeface = typeface
        }
    }

    fun bind(item: DiyUnlockItem) {
        hideAllChildView()
        // Types 1–4 map to button, font, effect and sound. Any other value, including unknown
        // ones, is treated as a background.
        when (item.type) {
            1 -> {
                bindButtonView(item)
            }

            2 -> {
                bindFontView(item)
            }

            3 -> {
                bindEffectView(item)
            }

            4 -> {
                bindSoundView(item)
            }

            else -> {
                bindBackgroundView(item)
            }
        }
        // An unlocked item shows only the completion icon. Otherwise exactly one of the button or
        // the loading view is visible, chosen by hasLoading. For example, hasLoading = true shows
        // llLoading and hides btnUnlockAd.
        if (item.hasUnlocked) {
            binding.btnUnlockAd.gone()
            binding.llLoading.gone()
            binding.ivComplete.show()
        } else {
            binding.ivComplete.gone()
            binding.btnUnlockAd.isEnabled = item.enabledUnlock
            binding.btnUnlockAd.isVisible = !item.hasLoading
            binding.llLoading.isVisible = item.hasLoading
        }
        // The listener is replaced on every bind so that a click reports the currently bound item,
        // not one from an earlier use of this holder.
        binding.btnUnlockAd.setOnClickListener {
            onItemClickListener.onUnlock(item)
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            onItemClickListener: OnUnlockItemClickListener
        ): DiyUnlockViewHolder {
            // attachToParent is false because RecyclerView attaches the item view itself.
            val binding = ItemDiyUnlockViewBinding.inflate(inflater, parent, false)
            return DiyUnlockViewHolder(
                binding, onItemClickListener
            )
        }
    }
}
