/*
 * Feeds a RecyclerView with a mixed list of sound entries and native ad slots, using layout
 * resource ids as view types so that onCreateViewHolder and onBindViewHolder pick the holder by
 * item class. The item list and the current sound setting are adapter state. setList replaces the
 * items and rereads the setting through updateCurrentSound, and each bound sound row receives that
 * setting to decide its selected mark. An empty ad slot asks onAdListener for an ad when it is
 * bound, and updateFeedAd later puts the loaded ad into the same position. selectItem, hideAllAds
 * and showOrHideFeedAd change items in place and refresh only what changed where they can.
 */
package com.bralerix.sound.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kk.adpack.cache.EmbeddedAd
import com.bralerix.application.ApplicationHelper
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.inputmethod.keyboard.service.SettingService
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.plugin.R
import com.bralerix.sound.model.SoundItem
import com.bralerix.sound.ui.adapter.holder.ItemSoundViewHolder
import com.bralerix.ui.common.NativeAdViewHolder
import com.bralerix.ui.common.listeners.OnAdAbsentListener
import com.bralerix.ui.common.listeners.OnCommonItemClickListener

@SuppressLint("NotifyDataSetChanged")
class SoundListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    private val items = arrayListOf<Item>()
    /**
     * Stored sound setting name that is handed to every sound row at bind time; it stays empty
     * until updateCurrentSound runs.
     */
    private var currentSoundPkg = ""

    var onItemClickListener: OnCommonItemClickListener<SoundItem>? = null
    var onAdListener: OnAdAbsentListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type, and an out-of-range position yields null, which
        // falls to the sound layout.
        return when (items.getOrNull(position) as Any?) {
            is NativeAdItem -> R.layout.native_ad_item
            else -> R.layout.item_sound_view
        }
    }

    fun hideAllAds() {
        val positions = items.mapIndexedNotNull { i, item ->
            if (item is NativeAdItem) {
                // Replaces each ad slot with an empty NativeAdItem and collects its index for a
                // per-row refresh, so rebinding these slots calls onAdRequest again.
                items[i] = NativeAdItem(null)
                i
            } else {
                null
            }
        }
        positions.forEach { notifyItemChanged(it) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NativeAdViewHolder -> {
                (items.getOrNull(position) as? NativeAdItem)?.let {
                    holder.bind(it)
                    // An unfilled slot asks the listener for an ad on every bind and passes the
                    // adapter position that updateFeedAd expects back.
                    if (it.ad == null) {
                        onAdListener?.onAdRequest(position)
                    }
                }
            }

            is ItemSoundViewHolder -> {
                (items.getOrNull(position) as? SoundItem)?.let {
                    holder.bind(it, currentSoundPkg)
                    // The listener captures the item bound now, so a recycled view reports its
                    // latest item.
                    holder.itemView.setOnClickListener { _ ->
                        onItemClickListener?.onItemClick(it)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.native_ad_item -> {
                NativeAdViewHolder.create(inflater, parent)
            }

            else -> {
                ItemSoundViewHolder.create(inflater, parent)
            }
        }
    }

    fun selectItem(soundItem: SoundItem) {
        val unselectPos = arrayListOf<Int>()
        val selectPos = arrayListOf<Int>()
        // Clears any previous selection and marks each entry whose sound equals the argument. With
        // row 1 selected and row 3 matching, rows 1 and 3 are refreshed. A row that was selected
        // and also matches is refreshed twice.
        items.forEachIndexed { index, it ->
            if (it is SoundItem) {
                val sound = it.sound
                if (sound.isSelect) {
                    unselectPos.add(index)
                    sound.isSelect = false
                }
                if (sound == soundItem.sound) {
                    selectPos.add(index)
                    sound.isSelect = true
                }
            }
        }
        unselectPos.forEach { if (it >= 0) notifyItemChanged(it) }
        selectPos.forEach { if (it >= 0) notifyItemChanged(it) }
    }

    fun setList(list: List<Item>) {
        items.clear()
        items.addAll(list)
        // Resets the setting before rereading it and passes false, so the single
        // notifyDataSetChanged below covers both changes.
        currentSoundPkg = ""
        updateCurrentSound(false)
        notifyDataSetChanged()
    }

    fun showOrHideFeedAd(isShow: Boolean) {
        // Flips hasShow on the ad slots and rebuilds the list only if at least one flag actually
        // changed.
        if (items.isEmpty()) return
        var isUpdate = false
        items.filterIsInstance<NativeAdItem>().forEach {
            if (it.hasShow != isShow) {
                it.hasShow = isShow
                isUpdate = true
            }
        }
        if (isUpdate) {
            notifyDataSetChanged()
        }
    }

    fun updateCurrentSound(refresh: Boolean) {
        val defaultSettingName = arrayOf("Sound Off", "Default")
        val theme = ThemeManager.getInstance().currentTheme
        // Reads the persisted key sound setting, which falls back to Sound Off when none is
        // stored.
        var soundPkg = SettingService.readKeySoundSettingName(
            ApplicationHelper.getInstance().context,
            defaultSettingName[0]
        )
        // A theme sound is selected but the current theme has none: fall back
        if ((theme?.hasSound() != true) && soundPkg == "Theme.Sound") {
            soundPkg = defaultSettingName[1]
            // Persists the fallback so that later reads also get Default instead of the theme
            // sound.
            SettingService.writeKeySoundSettingName(
                ApplicationHelper.getInstance().context,
                "Default"
            )
        }
        currentSoundPkg = soundPkg

        if (refresh) {
            notifyDataSetChanged()
        }
    }

    fun updateFeedAd(position: Int, embeddedAd: EmbeddedAd) {
        // Accepts the ad only for an in-range position that still holds an ad slot; on an empty
        // list the range 0..-1 is empty, so the method returns.
        if (position !in 0..items.lastIndex || items[position] !is NativeAdItem) return
        items[position] = NativeAdItem(embeddedAd)
        notifyItemChanged(position)
    }
}
