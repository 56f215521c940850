/*
 * Shows a dialog that previews one britenix-style resource and lets the user unlock, download or
 * try it. `showPreviewDialog` packs the key, type and source into the arguments. `initViews` reads
 * them back and builds the list. `initObservers` connects the view model's LiveData to the views
 * and then starts the fetch. An item click goes to keyboard setup, to the unlock sheet, or to
 * `applyResource`. As the `UnlockResourcePage`, the fragment receives the sheet's callbacks and
 * passes download progress to a weakly held listener, while ad calls and `AdCoverManager` run
 * alongside the dialog's lifecycle.
 */
package com.bralerix.ui.britenix.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import android.graphics.Rect
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import base.BindingDialogFragment
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.kk.adpack.ext.util.AdCoverManager
import com.bralerix.zallerio.selectorbar.MarginRectItemDecoration
import com.bralerix.ext.addSource
import com.bralerix.ext.getSource
import com.bralerix.manager.SetupManager
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.plugin.ad.FullscreenAd
import com.bralerix.plugin.ad.britenix.BritenixDetailEnterInterAd
import com.bralerix.plugin.ad.britenix.BritenixDetailExitAd
import com.bralerix.plugin.ad.britenix.BritenixPreviewNativeAd
import com.bralerix.plugin.ad.britenix.BritenixTryoutEnterAd
import com.bralerix.plugin.ad.britenix.BritenixUnlockNativeAd
import com.bralerix.plugin.ad.britenix.BritenixUnlockRewardAd
import com.bralerix.plugin.databinding.DialogBritenixPreviewBinding
import com.bralerix.ui.common.ResourceDownloadListener
import com.bralerix.ui.common.UnlockResourcePage
import com.bralerix.ui.dialog.setup.getKeyboardSetUpBundle
import com.bralerix.ui.britenix.BritenixType
import com.bralerix.ui.britenix.detail.BritenixContentViewItem
import com.bralerix.ui.britenix.detail.BritenixDetailViewModel
import com.bralerix.ui.britenix.list.BritenixViewItem
import com.bralerix.ui.themes.download.recommend.RecommendHelper
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.ui.unlock.UnlockBottomSheetFragment
import com.bralerix.utils.app.DensityUtil
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.tallatro.util.screenHeight
import java.lang.ref.WeakReference

class BritenixPreviewFragment : BindingDialogFragment<DialogBritenixPreviewBinding>(), UnlockResourcePage {

    companion object {
        private const val EXTRA_RES_KEY = "res_key"
        private const val EXTRA_RES_TYPE = "res_type"

        /**
         * Attaches the dialog to the parent's child fragment manager. The source is written with
         * `addSource` so that `initViews` can read it back with `getSource`.
         */
        fun showPreviewDialog(
            parentFragment: Fragment,
            resKey: String,
            britenixType: Int,
            source: String
        ) {
            val args = Bundle().apply {
                putString(EXTRA_RES_KEY, resKey)
                putInt(EXTRA_RES_TYPE, britenixType)
                addSource(source)
            }
            BritenixPreviewFragment()
                .apply { arguments = args }
                .showAllowingStateLoss(
                    parentFragment.childFragmentManager,
                    "BritenixPreviewFragment"
                )
        }
    }

    private var resKey: String? = null

    var resType = BritenixType.BRITENIX.value
        private set

    private val detailViewModel: BritenixDetailViewModel by viewModels()

    /**
     * Maps `resType` to the string passed to the keyboard setup bundle; any type not listed yields
     * "0".
     */
    private val activateType: String
        get() {
            return when (resType) {
                BritenixType.BRITENIX.value -> "britenix"
                BritenixType.TEXT_ART.value -> "textart"
                BritenixType.QUOTE.value -> "quote"
                else -> "0"
            }
        }
    private var listAdapter: BritenixPreviewAdapter? = null
    /**
     * Stays null until `setResourceListener` is called, and the listener is held only weakly.
     * Until it is set, or once the listener is collected, the download callbacks below do nothing.
     */
    private var resourceDownloadListenerRef: WeakReference<ResourceDownloadListener?>? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogBritenixPreviewBinding.inflate(inflater, container, false)

    override fun initViews() {
        val source = arguments?.getSource()
        detailViewModel.attach("popup", source)
        binding.cvContent.layoutParams = binding.cvContent.layoutParams.apply {
            // The content card takes two thirds of the screen height, multiplied before the
            // integer divide; for example, 2400 px gives 1600 px.
            height = requireContext().screenHeight() * 2 / 3
        }
        resKey = arguments?.getString(EXTRA_RES_KEY)
        // getInt already falls back to BRITENIX when the key is absent; the elvis covers only a
        // null arguments bundle.
        resType = arguments?.getInt(EXTRA_RES_TYPE, BritenixType.BRITENIX.value)
            ?: BritenixType.BRITENIX.value
        // Built after `resType` is read because the adapter is constructed with it; every item
        // click goes to `onItemClick`.
        listAdapter =
            BritenixPreviewAdapter(resType) {
                onItemClick()
            }
        binding.rvResList.layoutManager = listAdapter?.createLayoutManager(requireContext())
        binding.rvResList.adapter = listAdapter
        val dp4 = DensityUtil.dp2px(requireContext(), 4f)
        // Every rect gives a 4dp top margin, and only the middle one also adds 4dp at the bottom.
        binding.rvResList.addItemDecoration(
            MarginRectItemDecoration(
                Rect(0, dp4, 0, 0),
                Rect(0, dp4, 0, dp4),
                Rect(0, dp4, 0, 0)
            )
        )
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.viewDetailStatus.setRetryListener {
            // Retry repeats the same fetch that `initObservers` starts, with the key and type read
            // from the arguments.
            detailViewModel.fetchDetail(resKey, resType)
        }

        AdCoverManager.showAdCovered()
        // The layer count is captured once, at the moment the cover is shown, and `getLayers`
        // keeps reporting that value. The matching `hideAdCovered` runs in `onDismiss`.
        val coverCallSize = AdCoverManager.coverCallSize
        AdCoverManager.addObserver(viewLifecycleOwner, object : AdCoverManager.OnCoverPageListener {
            override fun getLayers(): Int {
                return coverCallSize
            }

            override fun onCoverClose() {
                // Uses `realBinding` with safe calls, so a cover event that arrives while there is
                // no binding changes nothing.
                realBinding?.adContainer?.show()
            }

            override fun onCoverShow() {
                realBinding?.adContainer?.gone()
            }
        })
    }

    override fun initObservers() {
        detailViewModel.loading.observe(this) {
            onLoadingChanged(it)
        }

        detailViewModel.error.observe(this) {
            onErrorChanged(it)
        }

        detailViewModel.detailItem.observe(this) {
            onDetailItemChanged(it)
        }
        detailViewModel.downloadProgress.observe(this) {
            onDownloadProgressChanged(it)
        }
        detailViewModel.resStatus.observe(this) {
            onResStatusChanged(it)
        }

        // The fetch starts only after every observer is registered, so the first loading, error
        // and detail values reach the handlers below.
        detailViewModel.fetchDetail(resKey, resType)
        BritenixDetailEnterInterAd.from(resType).showAd(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preloads the `TextArt` variants whatever `resType` is, matching the `TEXT_ART` ads
        // returned by `getUnlockAd` and `getEmbeddedAd`.
        activity?.let {
            BritenixTryoutEnterAd.TextArtAd.loadAd(it)
            BritenixUnlockRewardAd.TextArtAd.loadAd(it)
            BritenixUnlockNativeAd.TextArtAd.loadAd(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The exit ad is requested before `super.onDismiss`, and the cover is hidden only
        // afterwards.
        activity?.let { BritenixDetailExitAd.TextArtAd.showAd(it) }
        super.onDismiss(dialog)
        AdCoverManager.hideAdCovered()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the native ad is requested again each time the dialog returns
        // to the foreground.
        BritenixPreviewNativeAd.TextArtAd.show(binding.adContainer, requireActivity())
    }

    private fun onItemClick() {
        // When this check passes, keyboard setup starts and the lock status is never consulted.
        if (SetupManager.checkInputMethod(requireContext())) {
            startActivity(
                SetupKeyboardActivity.newIntent(
                    requireContext(),
                    getKeyboardSetUpBundle(activateType)
                )
            )
        } else {
            // 1: needs unlock, 3: ready to apply, otherwise unlock and download
            when (detailViewModel.lockStatus) {
                1 -> {
                    detailViewModel.reportUnlockClick()
                    showUnlockDialog(0)
                    detailViewModel.reportUnlockDialogShow()
                }
                3 -> applyResource()
                else -> {
                    // Any status other than 1 or 3 (for example 2) opens the sheet in mode 1 and
                    // starts the unlock at once, without waiting for the sheet.
                    showUnlockDialog(1)
                    detailViewModel.unlockResource()
                }
            }
        }
    }

    override fun getUnlockedTitle(): String = getString(R.string.keyboards_unlock_title)

    /**
     * Called back by the unlock sheet; it reports the unlock before asking the view model to
     * perform it.
     */
    override fun unlockResource() {
        detailViewModel.reportUnlocked()
        detailViewModel.unlockResource()
    }

    override fun reportAction(action: String) {
        detailViewModel.reportUnlockDialogAction(action)
    }

    /**
     * Always the `TEXT_ART` variant, whatever `resType` this dialog was opened with.
     */
    override fun getUnlockAd(): FullscreenAd = BritenixUnlockRewardAd.from(BritenixType.TEXT_ART.value)

    override fun getEmbeddedAd(): EmbeddedAd = BritenixUnlockNativeAd.from(BritenixType.TEXT_ART.value)

    override fun setResourceListener(listener: ResourceDownloadListener?) {
        resourceDownloadListenerRef = WeakReference(listener)
    }

    override fun getResourcePage(): FragmentActivity {
        return requireActivity()
    }

    private fun onLoadingChanged(loading: Boolean) {
        binding.viewDetailStatus.setLoadingVisible(loading)
        // `INVISIBLE` rather than `GONE`, so the content keeps its layout space while the status
        // view shows loading.
        binding.flContentLayout.visibility =
            if (loading) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
    }

    private fun onErrorChanged(error: Boolean) {
        // Hides the content even when `error` is false; it becomes visible again only through the
        // loading or detail handlers.
        binding.flContentLayout.visibility = View.INVISIBLE
        binding.viewDetailStatus.setErrorVisible(error)
    }

    /**
     * A null item hides the content, clears the title and submits a null list, emptying the
     * adapter.
     */
    private fun onDetailItemChanged(item: BritenixViewItem?) {
        binding.flContentLayout.visibility =
            if (item == null) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        binding.tvTitle.text = item?.title
        listAdapter?.submitList(item?.content?.map { BritenixContentViewItem(it) })
    }

    private fun onDownloadProgressChanged(progress: Int) {
        updateDownloadProgress(progress)
        // Completion fires only on exactly 100; every value, including 100, is first forwarded as
        // progress.
        if (progress == 100) {
            completeDownload()
        }
    }

    private fun onResStatusChanged(status: Int?) {
        // status 2 starts the download
        if (status == 2) {
            startDownload()
        }
    }

    fun showUnlockDialog(mode: Int) {
        activity?.let {
            // The sheet goes on the activity's fragment manager, not the child manager, and
            // receives this page through `newInstance(this)`. Its mode is read under
            // `"key_mode_params"`: 0 for a locked resource, 1 when the unlock has already started.
            val fragment = UnlockBottomSheetFragment.newInstance(this)
            fragment.arguments = bundleOf().apply {
                putInt("key_mode_params", mode)
            }
            fragment.showAllowingStateLoss(it.supportFragmentManager, "UnlockSheetFragment")
        }
    }

    fun startDownload() {
        resourceDownloadListenerRef?.get()?.onStartDownload()
    }

    fun updateDownloadProgress(progress: Int) {
        resourceDownloadListenerRef?.get()?.onProgress(progress)
    }

    fun completeDownload() {
        resourceDownloadListenerRef?.get()?.onDownloaded()
    }

    override fun applyResource() {
        // Does nothing when the fragment has no activity. Otherwise it reports, launches the
        // tryout screen, sends the close event and dismisses, in that order.
        activity?.let {
            detailViewModel.reportApplied()
            val intent = TryoutKeyboardActivity.newIntent(
                it,
                when (resType) {
                    // The three known types map to 16, 17 and 18, and any other value to 15, as
                    // the code passed to `TryoutKeyboardActivity`.
                    BritenixType.BRITENIX.value -> 16
                    BritenixType.TEXT_ART.value -> 17
                    BritenixType.QUOTE.value -> 18
                    else -> 15
                },
                ""
            )
            intent.putExtra(
                "extra_britenix_group_key",
                detailViewModel.detailItem.value?.kbGroupKey
            )
            it.startActivity(intent)
            RecommendHelper.sendCloseDownloadEvent(it.applicationContext)
            dismissAllowingStateLoss()
        }
    }
}
