/*
 * Shows one cool font chosen elsewhere. The sample strings and the typed text are rewritten
 * through CoolFontsManager with that font, and a single action button's label follows the view
 * model's status. newIntent packs the font and the page name, and initViews reads the font back;
 * it must succeed before initObservers wires the status, the download progress and the unlock
 * reward ad. A tap on the button is routed by onAction to the reward ad, to add, or to apply. A
 * reward earned when that ad closes tells the view model the font is unlocked. The reward listener
 * is added in initObservers and removed in onDestroy.
 */
package com.bralerix.zallerio

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BindingActivity
import com.bralerix.ext.addSource
import com.bralerix.ext.getSource
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.zallerio.ZalleRioDetailNativeAd
import com.bralerix.plugin.ad.zallerio.ZalleRioUnlockRewardAd
import com.bralerix.plugin.databinding.ActivityZalleRioDetailBinding
import com.bralerix.plugin.databinding.ItemZalleRioActionBinding
import com.bralerix.plugin.databinding.ItemZalleRioPreviewBinding
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.zallerio.ui.ZalleRioStatus
import com.bralerix.zallerio.ui.viewmodel.ZalleRioDetailViewModel
import com.kk.adpack.ext.util.RewardAdListener

/**
 * One cool font: sample texts in the font, a field to try it, and the action it allows (unlock,
 * add, apply).
 */
class ZalleRioDetailActivity : BindingActivity<ActivityZalleRioDetailBinding>() {

    private val viewModel: ZalleRioDetailViewModel by viewModels()
    private lateinit var resource: ZalleRioResouce
    private val adapter = PreviewAdapter()

    /**
     * Counts as an unlock only when the ad closes with its reward earned; closing it early changes
     * nothing.
     */
    private val rewardListener = object : RewardAdListener() {
        override fun onAdClosed(oid: String) {
            if (rewardEarned) viewModel.onUnlocked()
        }
    }

    override fun getViewBinding(): ActivityZalleRioDetailBinding =
        ActivityZalleRioDetailBinding.inflate(layoutInflater)

    override fun initViews() {
        // Returns null when the extra is absent, and the screen then closes before anything reads
        // resource.
        @Suppress("DEPRECATION")
        val item = intent.getParcelableExtra<ZalleRioResouce>(EXTRA_RESOURCE)
        if (item == null) {
            finish()
            return
        }
        resource = item
        binding.tvZalleRioTitle.text = item.preview
        // Each sample string is converted once here; share() later sends these same converted
        // strings.
        adapter.samples = resources.getStringArray(R.array.cool_font_samples)
            .map { CoolFontsManager.getInstance().getZalleRioString(it, item) }
        binding.recyclerList.layoutManager = LinearLayoutManager(this)
        binding.recyclerList.adapter = adapter
        // The try field rewrites what is typed with the same font as the samples.
        binding.editInput.converter = { CoolFontsManager.getInstance().getZalleRioString(it.toString(), item) }
        binding.cardTryInput.setOnClickListener { focusEditAndShowIme(this) }
        binding.ivClose.setOnClickListener { finish() }
        binding.ivShare.setOnClickListener { share() }
    }

    override fun initObservers() {
        // When initViews closed early, resource is still unset and reading a lateinit then would
        // throw, so nothing is observed, loaded or preloaded.
        if (!::resource.isInitialized) return
        // The action button is always the last row, since the adapter has one row per sample plus
        // one; with five samples it sits at position 5.
        viewModel.zalleRioStatus.observe(this) { adapter.status = it; adapter.notifyItemChanged(adapter.itemCount - 1) }
        viewModel.downloadingProgress.observe(this) { adapter.progress = it; adapter.notifyItemChanged(adapter.itemCount - 1) }
        // Starts the status lookup for this font; its results reach the button through the
        // observers above.
        viewModel.loadStatus(resource)
        // The listener is registered before the ad loads so its close is heard; onDestroy removes
        // it again.
        ZalleRioUnlockRewardAd.addAdListener(rewardListener)
        ZalleRioUnlockRewardAd.loadAd(this)
    }

    override fun onResume() {
        super.onResume()
        ZalleRioDetailNativeAd.show(binding.adContainer, this)
    }

    override fun onDestroy() {
        ZalleRioUnlockRewardAd.removeAdListener(rewardListener)
        super.onDestroy()
    }

    /**
     * The page name is the source that newIntent attached with addSource.
     */
    override fun getPageName(): String = intent.getSource()

    private fun onAction() {
        // DOWNLOADING, APPLIED and a status not yet known do nothing, so a tap while adding starts
        // no second add.
        when (viewModel.zalleRioStatus.value) {
            // showAd returning false means no ad could be shown, and a short toast says so
            // instead.
            ZalleRioStatus.LOCKED -> if (!ZalleRioUnlockRewardAd.showAd(this)) {
                Toast.makeText(this, R.string.cool_font_ad_not_ready, Toast.LENGTH_SHORT).show()
            }
            ZalleRioStatus.ADD -> viewModel.add(resource)
            ZalleRioStatus.APPLY -> viewModel.apply(this, resource)
            else -> Unit
        }
    }

    private fun share() {
        // Shares the converted samples, one per line, through the system chooser.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, adapter.samples.joinToString("\n"))
        startActivity(Intent.createChooser(send, null))
    }

    /**
     * Rows re-bind the generated view binding to the item view on each bind, so the holder keeps
     * no fields.
     */
    private inner class PreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var samples: List<String> = emptyList()
        var status: ZalleRioStatus? = null
        var progress = 0

        override fun getItemCount() = samples.size + 1

        /**
         * Type 0 is a sample row; type 1 is the single trailing action row.
         */
        override fun getItemViewType(position: Int) = if (position < samples.size) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = if (viewType == 0) {
                ItemZalleRioPreviewBinding.inflate(inflater, parent, false).root
            } else {
                ItemZalleRioActionBinding.inflate(inflater, parent, false).root
            }
            return object : RecyclerView.ViewHolder(root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (position < samples.size) {
                ItemZalleRioPreviewBinding.bind(holder.itemView).tvContent.text = samples[position]
                return
            }
            val button = ItemZalleRioActionBinding.bind(holder.itemView).btnAction
            // While downloading, the label is the progress number, e.g. 40 becomes "40%"; before
            // any status arrives the label is blank.
            button.text = when (status) {
                ZalleRioStatus.LOCKED -> getString(R.string.unlock)
                ZalleRioStatus.ADD -> getString(R.string.add)
                ZalleRioStatus.DOWNLOADING -> "$progress%"
                ZalleRioStatus.APPLY -> getString(R.string.apply)
                ZalleRioStatus.APPLIED -> getString(R.string.cool_font_applied)
                null -> ""
            }
            // The listener is set on every bind, and onAction reads the status at tap time rather
            // than the one bound here.
            button.setOnClickListener { onAction() }
        }
    }

    companion object {
        private const val EXTRA_RESOURCE = "extra_zallerio_resource"

        fun newIntent(context: Context, resource: ZalleRioResouce, pageName: String): Intent =
            Intent(context, ZalleRioDetailActivity::class.java)
                .putExtra(EXTRA_RESOURCE, resource)
                .addSource(pageName)

        /** Puts the cursor in the try field and opens the keyboard for it. */
        @JvmStatic
        fun focusEditAndShowIme(activity: ZalleRioDetailActivity) {
            val edit = activity.binding.editInput
            // The field takes focus first, since the input method shows the keyboard for the
            // focused view.
            edit.requestFocus()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
