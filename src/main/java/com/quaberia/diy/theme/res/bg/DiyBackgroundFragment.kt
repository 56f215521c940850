/*
 * Shows a grid of background choices backed by an activity-scoped BackgroundViewModel and passes
 * the chosen one to onResChangedListener as a DiyBgSelectItem. The choices are gallery and camera
 * action tiles, downloadable backgrounds, AI-generated items and the current-theme item. initViews
 * builds the adapter and grid, and initObservers wires the image bridge and the LiveData
 * observers, then starts the first fetch. initObservers uses backgroundAdapter, which only
 * initViews assigns, so initViews must run first. A click either forwards an already available
 * image directly or asks the view model to fetch it, and view-model results come back through the
 * observers. Picked photos return through the bridge and are routed by viewModel.isUploadAi, which
 * is set just before the gallery or camera is launched.
 */
package com.quaberia.diy.theme.res.bg

import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kika.kikaguide.moduleBussiness.Lock
import com.quaberia.diy.theme.DiyThemeReporter
import com.quaberia.diy.theme.ai.AiChooseStyleActivity
import com.quaberia.diy.theme.ai.DiyAiHelper
import com.quaberia.diy.theme.ai.data.BgAiSaveResult
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.quaberia.diy.theme.res.DiyResBaseFragment
import com.quaberia.diy.theme.res.bg.birdge.DiyGetImageBridge
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.BgCurrentSaveResult
import com.quaberia.diy.theme.res.bg.model.BgDownloadResult
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import com.bralerix.data.model.Item
import com.bralerix.ext.getApplicationFactory
import com.bralerix.plugin.R
import com.tallatro.util.toStringOrEmpty
import kotlin.math.abs

class DiyBackgroundFragment : DiyResBaseFragment() {

    companion object {

        private const val TAG = "DiyBackgroundFragment"

        private const val LAST_SELECT_URL = "last_select_url"
        private const val LAST_SELECT_LOCAL_PATH = "last_select_local_path"
        private const val CURRENT_THEME = "current_theme"

        /**
         * Stores the theme item, which may be null, in the arguments under CURRENT_THEME;
         * initViews reads it back and passes it to viewModel.attach.
         */
        fun newInstance(themeItem: BackgroundCurrentThemeItem?): DiyBackgroundFragment {
            return DiyBackgroundFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(CURRENT_THEME, themeItem)
                }
            }
        }

    }

    /**
     * Scoped to the activity, so the same view model instance is shared with anything else in that
     * activity that requests it, and it outlives recreation of this fragment.
     */
    val viewModel: BackgroundViewModel by activityViewModels(
        factoryProducer = { getApplicationFactory() }
    )

    private var imageBridge: DiyGetImageBridge? = null

    lateinit var backgroundAdapter: BackgroundAdapter

    /**
     * Filled by onRecoverLastItem and used by setBackgroundList, which reselects only when both
     * this and lastSelectLocalPath are non-empty.
     */
    var lastSelectUrl = ""
    var lastSelectLocalPath = ""

    override fun initViews() {
        super.initViews()
        viewModel.attach(arguments?.getParcelable(CURRENT_THEME))
        val context = requireActivity()
        backgroundAdapter = BackgroundAdapter(context).apply {
            onItemClick = {
                onItemClick(it)
            }
            // For AI tiles, any status other than 2 opens the style dialog. For action tiles, a
            // new upload starts only when there is no generation, or when the existing one is
            // neither status 1 nor status 3 nor finished but unselected. For example, status 2
            // with isSelected true opens the picker, while status 2 with isSelected false shows
            // the dialog.
            onAiListener = (object : BgAiListener {
                override fun onItemClick(item: Any) {
                    if (item is DiyBgAiItem) {
                        // status 2: generation finished
                        if (item.status == 2) {
                            onBackgroundAiItemClick(item)
                        } else {
                            onResChangedListener?.onShowAiStyleDialog()
                        }
                    } else {
                        if (item is BackgroundActionItem) {
                            val generateItem = DiyAiHelper.generateItem.value
                            if (generateItem == null) {
                                // Marks the coming picker result for the AI flow, so
                                // onGetLocalImageResult opens AiChooseStyleActivity instead of
                                // applying the image.
                                viewModel.isUploadAi = true
                                if (item.type == 0) {
                                    openGallery()
                                    DiyThemeReporter.reportAiPhotoClick()
                                } else {
                                    openCamera()
                                    DiyThemeReporter.reportAiCameraClick()
                                }
                            } else {
                                if (generateItem.status == 1
                                    || generateItem.status == 3
                                    || (generateItem.status == 2 && !generateItem.isSelected)
                                ) {
                                    onResChangedListener?.onShowAiStyleDialog()
                                } else {
                                    viewModel.isUploadAi = true
                                    if (item.type == 0) {
                                        openGallery()
                                        DiyThemeReporter.reportAiPhotoClick()
                                    } else {
                                        openCamera()
                                        DiyThemeReporter.reportAiCameraClick()
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
        // With spaceCount 3, ordinary items sit three to a row, while view types 0, 3 and 5 each
        // take a whole row.
        val layoutManager = GridLayoutManager(context, spaceCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // These view types take the full row
                return when (backgroundAdapter.getItemViewType(position)) {
                    0,
                    3,
                    5 -> spaceCount

                    else -> 1
                }
            }
        }
        binding.recyclerList.run {
            setPadding(
                resources.getDimensionPixelSize(R.dimen.diy_res_background_padding_horizontal),
                0,
                resources.getDimensionPixelSize(R.dimen.diy_res_background_padding_horizontal),
                resources.getDimensionPixelSize(R.dimen.diy_res_content_padding_bottom)
            )
            this.layoutManager = layoutManager
            itemAnimator = null
            adapter = backgroundAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        onResChangedListener?.onStopScroll()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls of more than scrollSlop pixels are reported; for
                    // example, with a slop of 8, dy 10 is reported and dy -10 is not.
                    if (abs(dy) > scrollSlop && dy > 0) {
                        onResChangedListener?.onScrollingUp(dy)
                    }
                    // Triggers when visible children plus the last visible index reach the item
                    // count; for example, 6 children with the last visible at 14 of 20 items gives
                    // 20 >= 20. This can fire on every qualifying scroll event.
                    if (layoutManager.childCount + layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount) {
                        // Posting defers loadMore out of the scroll callback, because RecyclerView
                        // rejects adapter changes made while it is dispatching a scroll.
                        binding.recyclerList.post {
                            viewModel.loadMore()
                        }
                    }
                }
            })
        }
    }

    override fun initObservers() {
        super.initObservers()
        // The bridge lives from here until onDestroy, and every gallery or camera result arrives
        // in onGetLocalImageResult.
        imageBridge = DiyGetImageBridge(this).apply {
            initBridge("Diy", object : DiyGetImageBridge.OnGetImageResultListener {
                override fun onGetImageResult(uri: Uri?) {
                    onGetLocalImageResult(uri)
                }
            })
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.statusPage.setLoadingVisible(it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            binding.statusPage.setErrorVisible(it)
        }
        viewModel.backgrounds.observe(viewLifecycleOwner) {
            setBackgroundList(it)
        }
        viewModel.downloadItems.observe(viewLifecycleOwner) {
            onDownloadItems(it)
        }
        viewModel.saveCurrentThemeItem.observe(viewLifecycleOwner) {
            onSelectCurrentThemeItem(it)
        }
        viewModel.saveAiThemeItem.observe(viewLifecycleOwner) {
            onSelectAiThemeItem(it)
        }
        // A null item or status 0 leaves the adapter's AI tile unchanged.
        DiyAiHelper.generateItem.observe(viewLifecycleOwner) { item ->
            if (item != null && item.status != 0) {
                backgroundAdapter.updateAiStatus(item.status)
            }
        }
        // The emitted value is ignored: each emission re-applies whatever generateItem currently
        // holds, and nothing happens if that is null.
        DiyAiHelper.apply.observe(viewLifecycleOwner) {
            DiyAiHelper.generateItem.value?.let {
                onBackgroundAiItemClick(it)
            }
        }
        applyRetry {
            viewModel.retry()
        }
        // The initial load is requested only after all observers above are registered.
        viewModel.fetchBackground()
    }

    /**
     * Nothing is saved when there is no current selection, and a null resourceURL is saved as an
     * empty string.
     */
    override fun saveLastSelectItem(outState: Bundle) {
        val selectBackgroundItem = viewModel.currentSelectItem ?: return
        outState.putString(
            LAST_SELECT_URL,
            selectBackgroundItem.diyContent.resourceURL ?: ""
        )
        outState.putString(LAST_SELECT_LOCAL_PATH, selectBackgroundItem.imageLocalUri)
    }

    /**
     * A null bundle leaves both fields empty, so no reselection happens later.
     */
    override fun onRecoverLastItem(savedInstanceState: Bundle?) {
        lastSelectUrl = savedInstanceState?.getString(LAST_SELECT_URL, "") ?: ""
        lastSelectLocalPath = savedInstanceState?.getString(LAST_SELECT_LOCAL_PATH, "") ?: ""
    }

    override val bgAiHeaderEnabled = false

    /**
     * Action type 0 opens the gallery and type 1 the camera, and any other type is ignored.
     * Clearing isUploadAi sends the picked image down the plain background path rather than the AI
     * one.
     */
    fun onItemClick(any: Item) {
        when (any) {
            is BackgroundActionItem -> {
                when (any.type) {
                    0 -> {
                        viewModel.isUploadAi = false
                        openGallery()
                        DiyThemeReporter.reportPhotoClick()
                    }

                    1 -> {
                        viewModel.isUploadAi = false
                        openCamera()
                        DiyThemeReporter.reportCameraClick()
                    }
                }
            }

            is DiyBackgroundItem -> {
                onBackgroundItemClick(any)
            }

            is BackgroundCurrentThemeItem -> {
                onBackgroundCurrentThemeItemClick(any)
                DiyThemeReporter.reportRsClick(0, any.groupTitle, any.title)
            }
        }
    }

    private fun openCamera() {
        imageBridge?.launchCamera(true)
    }

    private fun openGallery() {
        imageBridge?.launchGallery(true)
    }

    private fun onGetLocalImageResult(uri: Uri?) {
        // A null uri, as from a cancelled pick, changes nothing.
        if (uri == null) {
            return
        }
        if (viewModel.isUploadAi) {
            startActivity(AiChooseStyleActivity.newInstance(requireContext(), uri))
        } else {
            // Built with an empty online URL, Lock.VIDEO and preview enabled. The grid is then
            // deselected, and report event 0 is cleared.
            val item = DiyBgSelectItem(uri, "", Lock.VIDEO, true)
            item.hasCustomBackground = true
            onResChangedListener?.onSelectBgItem(item)
            backgroundAdapter.deselectAll()
            DiyThemeReporter.clearReportEvent(0)
        }
    }

    /**
     * The saved selection is applied in a post so it runs after the new list is bound. The saved
     * fields are not cleared here, so each later list delivery repeats this selection.
     */
    fun setBackgroundList(backgrounds: List<Item>) {
        backgroundAdapter.setList(backgrounds)
        if (lastSelectUrl.isNotEmpty() && lastSelectLocalPath.isNotEmpty()) {
            binding.recyclerList.post {
                backgroundAdapter.selectItem(lastSelectLocalPath, lastSelectUrl, false)
            }
        }
    }

    /**
     * Highlights the item that matches the downloaded file or URL, with a null local uri matched
     * as an empty string. It then forwards the selection using the adapter's selected item's lock,
     * or Lock.DEFAULT when nothing is selected.
     */
    fun onDownloadItems(result: BgDownloadResult) {
        val selectFilePath = result.imgLocalUri.toStringOrEmpty()
        val selectImageUrl = result.downloadUrl
        backgroundAdapter.selectItem(
            selectFilePath,
            selectImageUrl,
            false
        )
        onResChangedListener?.onSelectBgItem(
            DiyBgSelectItem(
                result.imgLocalUri,
                result.downloadUrl,
                backgroundAdapter.getSelectBackgroundItem()?.lock ?: Lock.DEFAULT,
                result.hasShowPreview
            )
        )
    }

    /**
     * Results whose targetUri is null or empty are dropped. Otherwise the item is selected and
     * forwarded flagged as aiTheme, with a null online URL passed as an empty string.
     */
    fun onSelectAiThemeItem(result: BgAiSaveResult) {
        if (result.item.targetUri.isNullOrEmpty()) {
            return
        }
        backgroundAdapter.selectItem(result.item, false)
        val item = DiyBgSelectItem(
            result.item.targetUri?.let {
                Uri.parse(it)
            },
            result.item.targetOnlineUrl ?: "",
            Lock.DEFAULT,
            result.hasShowPreview
        )
        item.aiTheme = true
        onResChangedListener?.onSelectBgItem(item)
    }

    /**
     * Results without a uri are dropped. Otherwise the item is selected and forwarded flagged as
     * currentTheme, with an empty online URL.
     */
    fun onSelectCurrentThemeItem(result: BgCurrentSaveResult) {
        if (result.item.uri == null) {
            return
        }
        backgroundAdapter.selectItem(result.item, false)
        val item = DiyBgSelectItem(
            result.item.uri,
            "",
            Lock.DEFAULT,
            result.hasShowPreview
        )
        item.currentTheme = true
        onResChangedListener?.onSelectBgItem(item)
    }

    /**
     * Ignored while viewModel.hasAlreadyDownload is set. An item that is unselected or has no
     * local file shows a loading state and goes to the view model. An item that is selected and
     * has a local file is forwarded at once with its own lock and preview enabled.
     */
    private fun onBackgroundItemClick(item: DiyBackgroundItem) {
        if (viewModel.hasAlreadyDownload) {
            return
        }
        DiyThemeReporter.reportRsClick(0, item.groupTitle, item.title)
        if (!item.hasSelect || item.imageLocalUri.isEmpty()) {
            backgroundAdapter.showDownloadLoading(item)
            viewModel.onBgItemClick(item)
        } else {
            onResChangedListener?.onSelectBgItem(
                DiyBgSelectItem(
                    item.imageLocalUri.toUri(),
                    item.diyContent.resourceURL ?: "",
                    item.lock,
                    true
                )
            )
        }
    }

    /**
     * Same gating as onBackgroundItemClick. A null or empty targetUri, or an unselected item, is
     * handed to viewModel.onAiBgItemClick; otherwise the stored target is forwarded with
     * Lock.DEFAULT and the aiTheme flag.
     */
    fun onBackgroundAiItemClick(item: DiyBgAiItem) {
        if (viewModel.hasAlreadyDownload) {
            return
        }
        DiyThemeReporter.reportRsClick(
            0,
            item.category,
            item.title
        )
        if (!item.isSelect || item.targetUri == null || item.targetUri?.isEmpty() == true) {
            backgroundAdapter.showDownloadLoading(item)
            viewModel.onAiBgItemClick(item)
        } else {
            val diyBgSelectItem = DiyBgSelectItem(
                item.targetUri?.toUri(),
                (item.targetOnlineUrl ?: ""),
                Lock.DEFAULT,
                true
            )
            diyBgSelectItem.aiTheme = true
            onResChangedListener?.onSelectBgItem(diyBgSelectItem)
        }
    }

    /**
     * Same gating again. A missing uri or an unselected item goes to viewModel.onBgItemClick;
     * otherwise the uri is forwarded with an empty online URL and the currentTheme flag.
     */
    private fun onBackgroundCurrentThemeItemClick(item: BackgroundCurrentThemeItem) {
        if (viewModel.hasAlreadyDownload) {
            return
        }
        if (!item.hasSelect || item.uri == null) {
            backgroundAdapter.showDownloadLoading(item)
            viewModel.onBgItemClick(item)
        } else {
            val diyBgSelectItem = DiyBgSelectItem(
                item.uri,
                "",
                Lock.DEFAULT,
                true
            )
            diyBgSelectItem.currentTheme = true
            onResChangedListener?.onSelectBgItem(diyBgSelectItem)
        }
    }

    override fun onDestroy() {
        // The bridge is released before the base class tears down.
        imageBridge?.onDestroy()
        super.onDestroy()
    }

}
