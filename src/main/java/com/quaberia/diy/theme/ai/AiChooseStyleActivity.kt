/*
 * Previews the picture given as the intent's data URI, lists AI styles from AiChooseStyleViewModel
 * in a three-column grid, and opens the unlock dialog when a style is tapped. The view model
 * receives the picture through attach. Its loading, error and item LiveData drive the status view
 * and the adapter, and retry fetches the list again. newInstance builds the intent with the data
 * URI this screen requires.
 */
package com.quaberia.diy.theme.ai

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import base.BindingActivity
import com.bralerix.plugin.ad.ai.DiyAiStyleNativeAd
import com.bralerix.plugin.databinding.ActivityAiStyleChooseBinding
import com.bumptech.glide.Glide
import com.quaberia.diy.theme.DiyThemeReporter
import com.quaberia.diy.theme.ai.adapter.BgAiStyleAdapter
import com.quaberia.diy.theme.ai.dialog.AiUnlockDialogFragment
import com.quaberia.diy.theme.ai.viewmodel.AiChooseStyleViewModel

/**
 * Chooses the AI style for a picture picked in the background tab: the picture on top, the styles
 * of the AI server below. Choosing a style opens the unlock sheet, which starts the generation.
 */
class AiChooseStyleActivity : BindingActivity<ActivityAiStyleChooseBinding>() {

    /**
     * The viewModels() delegate keeps the same view model across configuration changes.
     */
    private val viewModel: AiChooseStyleViewModel by viewModels()
    private val styleAdapter = BgAiStyleAdapter()

    override fun getPageName() = "AiChooseStyle"

    override fun getViewBinding() = ActivityAiStyleChooseBinding.inflate(layoutInflater, null, false)

    override fun initViews() {
        super.initViews()
        val uri = intent?.data
        // Without a picture the screen closes before any view or view-model setup.
        if (uri == null) {
            finish()
            return
        }
        Glide.with(this).load(uri).into(binding.ivPreview)
        binding.ivBack.setOnClickListener { finish() }
        binding.rvStyle.layoutManager = GridLayoutManager(this, SPAN_COUNT)
        binding.rvStyle.adapter = styleAdapter
        // The view model is updated before the report reads its clickItem value, and only then
        // does the unlock dialog open.
        styleAdapter.onItemClick = { item ->
            viewModel.update(item)
            DiyThemeReporter.reportAiStyleChooseClick(viewModel.clickItem.value, item.featureName)
            AiUnlockDialogFragment().showAllowingStateLoss(supportFragmentManager, TAG_UNLOCK)
        }
        binding.statusView.setRetryListener { viewModel.fetchStyleList() }
        DiyAiStyleNativeAd.show(binding.adContainer, this)
        // Attached last, after the adapter, click and retry handlers are in place.
        viewModel.attach(uri.toString())
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.getLoading().observe(this) { binding.statusView.setLoadingVisible(it) }
        viewModel.getError().observe(this) { binding.statusView.setErrorVisible(it) }
        viewModel.getItems().observe(this) { styleAdapter.setList(it) }
    }

    companion object {
        const val KEY_GENERATE_ITEM = "key_generate_item"
        private const val TAG_UNLOCK = "AiUnlock"
        private const val SPAN_COUNT = 3

        @JvmStatic
        fun newInstance(context: Context, uri: Uri): Intent =
            Intent(context, AiChooseStyleActivity::class.java).apply { data = uri }
    }
}
