/*
 * Shows one tab of keyboard themes as a two-column, paged grid that also holds a top section, feed
 * ads and subscription items, with the data coming from ThemeList2HotViewModel. initViews reads
 * the API key and tab name from the arguments, builds the adapter and RecyclerView, then attaches
 * the view model. initObservers pushes the view model's LiveData into the adapter and routes
 * adapter callbacks to theme detail, subscription, DIY creation or keyboard setup. Ads run in a
 * loop: the adapter reports an empty ad slot, the view model queues it and emits a position to
 * load, and the loaded ad is placed back at that position.
 */
package com.bralerix.ui.main.home2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BindingFragment
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.common.util.launchCompat
import com.quaberia.diy.theme.DiyThemeReporter
import com.quaberia.diy.theme.create.CreateThemeActivity
import com.kk.adpack.cache.EmbeddedAd
import com.kk.adpack.ext.util.AdCoverManager
import com.kk.subscribe.ui.Subscribe
import com.kk.subscribe.ui.SubscribeActivity
import com.kk.subscribe.ui.model.SubscribeFeedItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.ThemePageItem
import com.bralerix.manager.SetupManager
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.databinding.FragmentThemeHomeBinding
import com.bralerix.plugin.track.TrackExtra
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.putExtraSource
import com.bralerix.ext.startActivityCompat
import com.bralerix.ui.common.listeners.OnAdAbsentListener
import com.bralerix.ui.common.listeners.OnCommonItemClickListener
import com.bralerix.ui.common.listeners.ParentFragmentCallBackListener
import com.bralerix.ui.dialog.setup.getKeyboardSetUpBundle
import com.bralerix.ui.main.MainActivityCallBackListener
import com.bralerix.ui.main.home2.data.HomeBannerItem
import com.bralerix.ui.themes.KeyboardTheme2ListAdapter
import com.bralerix.ui.themes.detail.ThemeDetail
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.bralerix.ui.themes.vh.ThemeTopListener

class ThemeList2HotFragment : BindingFragment<FragmentThemeHomeBinding>() {

    /**
     * Nullable because it is created only in initRecyclerView; every use goes through a safe call
     * and does nothing until then.
     */
    private var themeListAdapter: KeyboardTheme2ListAdapter? = null

    private val viewModel by viewModels<ThemeList2HotViewModel>()

    /**
     * Read from the arguments in initViews and empty when absent; used for the tracking page name
     * and passed into the theme detail intent.
     */
    private var tabName: String = ""

    override fun initObservers() {
        super.initObservers()
        viewModel.loading.observe(viewLifecycleOwner) {
            showLoadingStatus(it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            showErrorStatus(it)
        }
        viewModel.items.observe(viewLifecycleOwner) {
            showThemeList(it)
        }
        viewModel.moreItems.observe(viewLifecycleOwner) {
            appendMoreItems(it)
        }
        viewModel.loadingFeedAd.observe(viewLifecycleOwner) {
            loadFeedAd(it)
        }
        viewModel.feedAdLoaded.observe(viewLifecycleOwner) {
            applyFeedAd(it)
        }

        // A ThemePageItem opens its detail page, and a SubscribeFeedItem opens the subscription
        // page tracked with source "banner"; any other item type is ignored.
        themeListAdapter?.onItemClickListener = object : OnCommonItemClickListener<Item> {
            override fun onItemClick(item: Item) {
                if (item is ThemePageItem) {
                    onClickThemeItem(item)
                } else if (item is SubscribeFeedItem) {
                    val activity = requireActivity()
                    val track = TrackSpec().apply {
                        pageName = TrackExtra.keyboardThemePageTab(tabName)
                        putExtraSource("banner")
                    }
                    activity.startActivityCompat(
                        SubscribeActivity.newIntent(activity, track = track, secondaryModel = 0)
                    )
                }
            }
        }
        // The view model queues the position and later emits it through loadingFeedAd, which leads
        // to loadFeedAd, then viewModel.loadAd, then feedAdLoaded and finally applyFeedAd.
        themeListAdapter?.onAdAbsentListener = object : OnAdAbsentListener {
            override fun onAdRequest(position: Int) {
                viewModel.enqueueAdRequest(position)
            }
        }
        // Cleared in onDestroyView, because this listener hands out viewLifecycleOwner, which only
        // exists while the view does.
        themeListAdapter?.onThemeTopListener = object : ThemeTopListener {
            override fun getLifecycleOwner(): LifecycleOwner? {
                return viewLifecycleOwner
            }

            override fun onAppThemeItemClick() {
                applyKeyboard(false)
            }

            override fun onDiyClick(isAiStyle: Boolean) {
                val trackSpec = DiyThemeReporter.buildOriginTrackSpec("Home")
                // The group is "1" for the AI style and "0" otherwise.
                trackSpec.putExtra("test_group", if (isAiStyle) "1" else "0")
                val activity = requireActivity()
                val intent = CreateThemeActivity.newIntent(activity, trackSpec)
                startActivityCompat(intent)
            }

            override fun onThemeItemClick(item: ThemePageItem) {
                onClickThemeItem(item)
            }

            override fun onBannerItemClick(item: HomeBannerItem) {
                val parentFragment = parentFragment
                // The banner click is forwarded only when the parent is KeyboardHome2Fragment;
                // under any other parent it is dropped.
                if (parentFragment is KeyboardHome2Fragment) {
                    parentFragment.onBannerItemClick(item)
                }
            }
        }
        binding.statusPage.setRetryListener { onRetryRequested() }
        // Feed ads are hidden while an ad cover page is showing and shown again when it closes,
        // but only while this fragment is not hidden.
        AdCoverManager.addObserver(viewLifecycleOwner, object : AdCoverManager.OnCoverPageListener {
            override fun onCoverShow() {
                if (!isHidden) {
                    themeListAdapter?.showOrHideFeedAd(false)
                }
            }

            override fun onCoverClose() {
                if (!isHidden) {
                    themeListAdapter?.showOrHideFeedAd(true)
                }
            }
        })
    }

    private fun appendMoreItems(list: List<Item>) {
        themeListAdapter?.appendItems(list)
    }

    private fun setThemeList(themeList: List<Item>?) {
        themeListAdapter?.setThemeList(themeList.orEmpty())
    }

    /**
     * hasButton has no effect; every call goes to toApply.
     */
    private fun applyKeyboard(hasButton: Boolean) {
        toApply()
    }

    private fun onSetupKeyboardResult(result: ActivityResult) {
        // A non-OK result does nothing, and an OK result whose "source" extra is "diy" stops here;
        // every other OK result opens the app theme detail.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data?.getStringExtra("source") == "diy") {
                return
            }
            toDetail()
        }
    }

    private fun toApply() {
        val activity = requireActivity()
        // When checkInputMethod returns true, keyboard setup is launched first and its result
        // comes back through onSetupKeyboardResult; otherwise the detail page opens directly.
        if (SetupManager.checkInputMethod(activity)) {
            val keyboardBundle = getKeyboardSetUpBundle(
                "keyboard",
                "keyboard"
            )
            val intent = SetupKeyboardActivity.newIntent(activity, keyboardBundle)
            openSetupKeyboardLauncher.launchCompat(intent)
        } else {
            toDetail()
        }
    }

    private fun toDetail() {
        // Returns silently if the fragment is no longer attached, for example when a setup result
        // arrives late.
        val activity = activity ?: return
        ThemeDetailActivity.newAppThemeIntent(activity, source = "keyboard").let {
            startActivityCompat(it)
        }
    }

    private fun onRetryRequested() {
        viewModel.retry()
    }

    private fun initRecyclerView() {
        val activity = requireActivity()
        themeListAdapter = KeyboardTheme2ListAdapter(activity)
        binding.recyclerList.let {
            it.layoutManager = GridLayoutManager(activity, 2)
            it.adapter = themeListAdapter
        }
        // use two span
        val layoutManager = binding.recyclerList.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanCount = 2
            // A ThemePageItem takes one of the two columns, so two themes share a row; any other
            // item, or a position for which the adapter returns null, fills the whole row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val item = themeListAdapter?.getItem(position)
                    if (item is ThemePageItem) {
                        return 1
                    }
                    return 2
                }

            }
        }
        binding.recyclerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager
                // GridLayoutManager extends LinearLayoutManager, so this check passes for the
                // grid.
                if (lm is LinearLayoutManager) {
                    val totalItemCount: Int = lm.getItemCount()
                    val lastVisibleItem: Int = lm.findLastVisibleItemPosition()
                    val visibleItemCount: Int = lm.getChildCount()
                    // Example: with 40 items, the last visible at 33 and 8 children, 8 + 33 = 41
                    // >= 40, so loading starts. The call is posted because RecyclerView forbids
                    // changing the adapter inside a scroll callback.
                    if (visibleItemCount + lastVisibleItem >= totalItemCount) {
                        realBinding?.recyclerList?.post {
                            loadMoreItems()
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Acts only once scrolling settles, and waits 200 ms so the layout is final before
                // the first visible position is read.
                if (!isAdded || newState != RecyclerView.SCROLL_STATE_IDLE) return
                recyclerView.postDelayed({ updateTopVisibility(recyclerView) }, 200)
            }

            private fun loadMoreItems() {
                // The view model decides whether more can load; the adapter's loading row is shown
                // only when a request is really made.
                if (viewModel.unableLoadMore()) return
                themeListAdapter?.showItemLoading()
                viewModel.loadMore()
            }

            private fun updateTopVisibility(view: RecyclerView) {
                val layoutManager = view.layoutManager
                if (layoutManager !is LinearLayoutManager) return
                val position = layoutManager.findFirstVisibleItemPosition()
                // The top section counts as visible only when position 0 is the first visible
                // item.
                themeListAdapter?.topViewHolder?.onVisible(position == 0)
            }
        })
    }

    private fun showErrorStatus(show: Boolean) {
        binding.statusPage.setErrorVisible(show)
    }

    private fun showLoadingStatus(show: Boolean) {
        // The list is hidden while loading so the status page's loading view shows alone.
        binding.recyclerList.visibility = if (show) View.GONE else View.VISIBLE
        binding.statusPage.setLoadingVisible(show)
    }

    private fun showThemeList(list: List<Item>?) {
        setThemeList(list)
    }

    private fun loadFeedAd(position: Int?) {
        // A null position, or a detached fragment, skips the ad load.
        position ?: return
        val activity = activity ?: return
        viewModel.loadAd(activity, position)
    }

    private fun applyFeedAd(adPair: Pair<Int, EmbeddedAd?>) {
        // A null ad returns early, so the slot keeps its current content.
        themeListAdapter?.updateFeedAd(adPair.first, adPair.second ?: return)
    }

    private fun onClickThemeItem(item: ThemePageItem) {
        val pageItem = item.pageItem
        val activity = requireActivity()
        // FLAG_ACTIVITY_CLEAR_TOP is set so an existing detail activity already in the task is
        // reused and the activities above it are cleared, rather than another copy being stacked.
        val detail = ThemeDetail.newIntent(
            activity,
            pageItem.toItem(),
            tabName,
            "more_apps",
            0,
            ""
        ).also {
            it.putExtra("page_name", TrackExtra.keyboardThemePageTab(tabName))
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        requireActivity().startActivity(detail)
    }

    override fun initViews() {
        super.initViews()
        // Missing arguments give empty strings rather than null.
        val apiKey = arguments?.getString(KEY_REQUEST_API) ?: ""
        tabName = arguments?.getString(TAB_NAME) ?: ""
        // The adapter must exist before showBottom is set and before the view model starts sending
        // data.
        initRecyclerView()
        themeListAdapter?.showBottom = true
        viewModel.attach(apiKey)
    }

    override fun onDestroyView() {
        // The adapter is kept across view recreation, so dropping this listener stops it from
        // asking for viewLifecycleOwner, which throws once the view is gone.
        themeListAdapter?.onThemeTopListener = null
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentThemeHomeBinding {
        return FragmentThemeHomeBinding.inflate(inflater, parent, false)
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, which registerForActivityResult requires before the STARTED state.
     */
    private val openSetupKeyboardLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSetupKeyboardResult(it)
        }

    override fun onResume() {
        super.onResume()

    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        // When visible, the top holder resumes only if the activity's current tab and the parent's
        // selected position are both 0; ads are hidden once the subscription state has changed to
        // subscribed. When not visible, the top holder pauses.
        if (isVisibleToUser) {
            val activityListener = activity as? MainActivityCallBackListener
            val parentListener = parentFragment as? ParentFragmentCallBackListener
            if (BuildConfig.DEV) {
                val tab = activityListener?.currentTab
                val position = parentListener?.selectPosition
                Log.i(
                    "ThemeList2HotFragment",
                    "activityListener.tab: $tab , parentListener.position: $position"
                )
            }
            if (activityListener != null && activityListener.currentTab == 0) {
                if (parentListener != null && parentListener.selectPosition == 0) {
                    themeListAdapter?.topViewHolder?.onResume()
                }
            }
            if (Subscribe.hasSubscribeStateChange() && Subscribe.isSubscribed()) {
                // User is subscribed, hide all ads
                themeListAdapter?.hideAllAds()
            }
        } else {
            themeListAdapter?.topViewHolder?.onPause()
        }
    }

    companion object {
        private const val KEY_REQUEST_API = "request_api_key"
        private const val TAB_NAME = "tab_name"

        /**
         * Puts the API key and tab name in the arguments bundle so initViews can read them back
         * after the fragment is recreated.
         */
        fun newInstance(apiKey: String, tabName: String): ThemeList2HotFragment {
            val bundle = Bundle()
            bundle.putString(KEY_REQUEST_API, apiKey)
            bundle.putString(TAB_NAME, tabName)
            return ThemeList2HotFragment().apply {
                arguments = bundle
            }
        }
    }
}
