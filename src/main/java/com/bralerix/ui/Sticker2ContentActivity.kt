/*
 * Shows one sticker pack passed in the intent and drives its unlock, download and add through
 * Sticker2ContentViewModel. onCreate fills the header and grid straight from the passed group,
 * then attaches the view model, whose progress, status and exit LiveData feed the static companion
 * handlers that rewrite the binding. A tap on the download button shows the shared rewarded ad or
 * starts the download, depending on the current status, and the ad's listener unlocks on close.
 * The binding and the stickers list are shared by the activity, its adapter and those handlers, so
 * the handlers must only run after onCreate has inflated the binding.
 */
package com.bralerix.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.model.Sticker2
import com.bralerix.plugin.ad.sticker.StickerRewardAd
import com.bralerix.plugin.databinding.ActivitySticker2ContentBinding
import com.bralerix.plugin.databinding.ItemViewSticker2ContentItemBinding
import com.bralerix.ui.viewmodel.Sticker2ContentViewModel
import com.bralerix.ui.viewmodel.Sticker2Status
import com.bumptech.glide.Glide
import com.kk.adpack.ext.util.RewardAdListener

/**
 * One sticker pack of the store: its icon, name and stickers, and adding it. A locked pack is
 * unlocked only by a rewarded ad that grants its reward; an added pack goes back to the store in
 * the result ("group").
 */
class Sticker2ContentActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivitySticker2ContentBinding
    private val viewModel: Sticker2ContentViewModel by viewModels()
    /**
     * The grid's backing list; onStickersChanged clears and refills this same instance, so the
     * adapter never needs a new list reference.
     */
    private val stickers = mutableListOf<Sticker2>()

    /**
     * Registered with the shared StickerRewardAd in onCreate and removed in onDestroy; closing an
     * ad unlocks the pack only when rewardEarned is set, so leaving the ad early keeps the pack
     * locked.
     */
    private val rewardListener = object : RewardAdListener() {
        override fun onAdClosed(oid: String) {
            if (rewardEarned) viewModel.unlock()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val group = intent.getParcelableExtra<Sticker2.StickerGroup>(EXTRA_GROUP)
        // Without a group there is nothing to show, so the page closes before the binding is
        // inflated; nothing that touches binding may run on this path.
        if (group == null) {
            finish()
            return
        }
        binding = ActivitySticker2ContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.onClickListener = this
        if (intent.getBooleanExtra(EXTRA_HIDE_PREVIEW, false)) binding.cardStickerPreview.visibility = View.GONE
        Glide.with(this).load(group.icon).into(binding.ivSticker2Icon)
        binding.rvSticker2Content.layoutManager = GridLayoutManager(this, 4)
        binding.rvSticker2Content.adapter = StickerAdapter()
        // Title and grid are filled from the passed group at once, before the view model reports
        // anything.
        onTitleChanged(this, group.name)
        onStickersChanged(this, group.stickers)

        // Attached before the observers are added, so the values they receive belong to this
        // group.
        viewModel.attach(group)
        viewModel.downloadingProgress.observe(this) { onProgressChanged(this, it) }
        viewModel.status.observe(this) { onStatusChanged(this, it) }
        // An exit Intent only sets the activity result; the page stays open until it is closed or
        // applied.
        viewModel.exitData.observe(this) { onStartIntent(this, it) }
        // The ad is loaded up front so it is ready when a locked pack's download button is tapped.
        StickerRewardAd.addAdListener(rewardListener)
        StickerRewardAd.loadAd(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        StickerRewardAd.removeAdListener(rewardListener)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.ivSticker2ContentClose -> finish()
            binding.tvSticker2Download -> {
                // Reported on every tap, before the choice: a LOCKED pack shows the rewarded ad,
                // while any other status, including null before the first one arrives, starts the
                // download.
                viewModel.reportDownloadUnlock()
                if (viewModel.status.value == Sticker2Status.LOCKED) StickerRewardAd.showAd(this) else viewModel.download()
            }
            // Apply only closes the page; a result set earlier by onStartIntent goes back with it.
            binding.tvSticker2Apply -> finish()
        }
    }

    override fun getPageName(): String = "sticker2_content"

    private inner class StickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = stickers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = ItemViewSticker2ContentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : RecyclerView.ViewHolder(item.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val sticker = stickers[position]
            // The full image is preferred and the preview is the fallback, e.g. a sticker with no
            // image but a preview loads the preview URL.
            val url = sticker.image?.url ?: sticker.preview?.url
            // The holder keeps no binding, so the item binding is re-bound from its view on every
            // bind.
            Glide.with(holder.itemView).load(url).into(ItemViewSticker2ContentItemBinding.bind(holder.itemView).image)
        }
    }

    companion object {
        private const val EXTRA_GROUP = "group"
        private const val EXTRA_HIDE_PREVIEW = "view_need_hide"

        fun newIntent(context: Context, group: Sticker2.StickerGroup, viewNeedHide: Boolean): Intent =
            Intent(context, Sticker2ContentActivity::class.java)
                .putExtra(EXTRA_GROUP, group)
                .putExtra(EXTRA_HIDE_PREVIEW, viewNeedHide)

        /** Change handlers of Sticker2ContentDispatcher (indices 0 to 7); each returns Unit as an object. */
        @JvmStatic
        fun onProgressChanged(activity: Sticker2ContentActivity, progress: Int?): Any {
            // A null progress shows as zero; e.g. 42 sets the bar to 42 and the label to "42%".
            activity.binding.downloadProgress = progress ?: 0
            activity.binding.downloadPercent = "${progress ?: 0}%"
            return Unit
        }

        @JvmStatic
        fun onTitleChanged(activity: Sticker2ContentActivity, title: String?): Any {
            activity.binding.tvSticker2Name.text = title
            return Unit
        }

        /** The page shows no author line. */
        @JvmStatic
        fun onAuthorChanged(activity: Sticker2ContentActivity, author: String?): Any = Unit

        @JvmStatic
        fun onDescriptionChanged(activity: Sticker2ContentActivity, description: String?): Any {
            // The description is not shown as text; it becomes the accessibility description of
            // the name view.
            activity.binding.tvSticker2Name.contentDescription = description
            return Unit
        }

        @JvmStatic
        fun onStickersChanged(activity: Sticker2ContentActivity, list: List<Sticker2>?): Any {
            activity.stickers.clear()
            list?.let { activity.stickers.addAll(it) }
            activity.binding.rvSticker2Content.adapter?.notifyDataSetChanged()
            return Unit
        }

        @JvmStatic
        fun onStatusChanged(activity: Sticker2ContentActivity, status: Sticker2Status?): Any {
            val b = activity.binding
            // DOWNLOADING shows only the progress group; LOCKED or DOWNLOAD shows only the
            // download button; ADDED shows the applied label and the complete icon; a null status
            // hides all of them.
            b.isProgressGroupVisible = status == Sticker2Status.DOWNLOADING
            b.tvSticker2Download.visibility =
                if (status == Sticker2Status.LOCKED || status == Sticker2Status.DOWNLOAD) View.VISIBLE else View.GONE
            b.tvSticker2Applied.visibility = if (status == Sticker2Status.ADDED) View.VISIBLE else View.GONE
            // The complete icon mirrors the applied label's visibility.
            b.ivDownloadComplete.visibility = b.tvSticker2Applied.visibility
            return Unit
        }

        /** The added pack goes back to the store page, with the result code its pages read (32768). */
        @JvmStatic
        fun onStartIntent(activity: Sticker2ContentActivity, data: Intent?): Any {
            // The view model's intent is passed through as it is; a null data sets only the code.
            activity.setResult(32768, data)
            return Unit
        }

        @JvmStatic
        fun onLoadingChanged(activity: Sticker2ContentActivity, loading: Boolean?): Any {
            // Only an explicit true hides the content, while null and false show it; INVISIBLE
            // keeps the layout space during loading.
            activity.binding.svContentContainer.visibility = if (loading == true) View.INVISIBLE else View.VISIBLE
            return Unit
        }
    }
}
