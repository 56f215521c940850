/*
 * Shows the wallpaper home screen: a row of category tabs over a ViewPager2, plus a settings
 * button, a subscribe icon and a partner-entry icon. The view model's category list is handed to
 * the pager adapter, and TabLayoutMediator builds one custom tab view per page from the adapter's
 * titles and tags. The subscription observable and visibility changes re-evaluate both icons. Tab
 * switches, categories arriving and the fragment becoming visible each report a list-page-show
 * event named after the current page title. A title passed to selectTab before its page exists is
 * kept until categories load.
 */
package com.bralerix.ui.main.wallpaper2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kk.subscribe.ui.Subscribe
import com.kk.subscribe.ui.SubscribeActivity
import com.bralerix.data.model.partner.GalveDexEntry
import com.bralerix.ext.startActivityCompat
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.FragmentWallpaperHomeNewBinding
import com.bralerix.plugin.databinding.TabItemHomeWallpaperBinding
import com.bralerix.plugin.remote.RemoteTest
import com.bralerix.plugin.track.HomeListEntryType
import com.bralerix.plugin.track.HomeListPageReporter
import com.bralerix.plugin.track.ResType
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.putExtraSource
import com.bralerix.ui.common.ViewDataState
import com.bralerix.ui.entry.galvedex.PartnerEntryViewModel
import com.bralerix.ui.main.MainTabFragment
import com.bralerix.ui.settings.AppSettingsActivity
import com.bralerix.utils.TabWallpaperTextSelectedListener

class HomeWallpaperNewFragment : MainTabFragment<FragmentWallpaperHomeNewBinding>() {
    companion object {

        private const val TAG = "HomeWallpaperFragment"

        const val FRAGMENT_TAG_NAME = "WallpaperFragment"

        fun newInstance(): HomeWallpaperNewFragment {
            val args = Bundle()
            val fragment = HomeWallpaperNewFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Maps category type 0..4 to child tab codes 6..10, and any other value to 6; for example,
         * type 3 gives 9.
         */
        fun getChildTabForType(type: Int): Int {
            return when (type) {
                0 -> 6
                1 -> 7
                2 -> 8
                3 -> 9
                4 -> 10
                else -> 6
            }
        }

        /**
         * Inverse of getChildTabForType: code 9 gives position 3, and unknown codes fall back to
         * position 0, so types 0..4 round-trip exactly.
         */
        fun getPositionByChildTab(childTab: Int): Int {
            return when (childTab) {
                6 -> 0
                7 -> 1
                8 -> 2
                9 -> 3
                10 -> 4
                else -> 0
            }
        }
    }

    private val homeViewModel by viewModels<HomeWallpaperViewModel>()
    private var homePagerAdapter: HomeWallpaperNewPagerAdapter? = null
    private val partnerEntryViewModel by viewModels<PartnerEntryViewModel> {
        PartnerEntryViewModel.PartnerEntryViewModelFactory(2)
    }

    private fun initPartnerEntry(galveDexEntry: GalveDexEntry) {
        // Returns before loading anything when there is no creative or source, so the icon's
        // visibility is left as it was.
        val imageSrc = galveDexEntry.creative?.src ?: return
        Glide.with(this)
            .load(imageSrc)
            .into(binding.ivPartnerEntry)
        // Subscribed users never see the icon; refreshSubscribeVisible applies the same rule again
        // when subscription changes, once hasShowGalveDex is set.
        binding.ivPartnerEntry.isVisible = !Subscribe.isSubscribed()
        binding.ivPartnerEntry.setOnClickListener {
            val activity = requireActivity()
            val spec = TrackSpec()
            spec.putExtra("enter_type", "icon")
            spec.putExtra("oid", "0")

            partnerEntryViewModel.openPartnerPage(activity, "wallpaper_page", spec)
        }
    }

    /**
     * Holds a title requested through selectTab while no matching page existed; onCategoriesLoaded
     * retries it.
     */
    private var selectTitle: String? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWallpaperHomeNewBinding {
        return FragmentWallpaperHomeNewBinding.inflate(inflater, container, false)
    }

    override fun initObservers() {
        binding.categoryStatusView.setRetryListener { fetchHomeCategories() }
        // The category observers are bound to the fragment's lifecycle, while the subscription and
        // partner observers are bound to the view lifecycle.
        homeViewModel.dataState.observe(this, ::onCategoryStateChanged)
        homeViewModel.categories.observe(this, ::onCategoriesLoaded)
        Subscribe.changeSubscribeObservable.observe(
            viewLifecycleOwner,
            ::onSubscribeChanged
        )
        // The fetch is started after the observers are registered, so its loading, error and list
        // updates reach them.
        fetchHomeCategories()
        partnerEntryViewModel.galveDexEntry.observe(
            viewLifecycleOwner,
            ::handleGalveDexEntry
        )
        partnerEntryViewModel.fetchPartnerEntry()
    }

    private fun handleGalveDexEntry(entry: GalveDexEntry?) {
        initPartnerEntry(entry!!)
    }

    private fun onCategoryStateChanged(state: ViewDataState?) {
        // Both indicators are cleared first so at most one shows; any state other than LOADING or
        // ERROR leaves both hidden.
        binding.categoryStatusView.setErrorVisible(false)
        binding.categoryStatusView.setLoadingVisible(false)
        when (state) {
            ViewDataState.LOADING -> {
                binding.categoryStatusView.setLoadingVisible(true)
            }
            ViewDataState.ERROR -> {
                binding.categoryStatusView.setErrorVisible(true)
            }
            else -> {}
        }
    }

    private fun onCategoriesLoaded(categories: List<com.bralerix.data.model.wallpaper.WallpaperCategory>?) {
        // The tab row becomes visible only once a category list has arrived.
        binding.tabContainer.isVisible = true
        homePagerAdapter?.updatePagerCategories(categories!!)
        // Reports the current page right away and installs the listener that reports later tab
        // switches.
        onCategoryTabAttached()
        // Completes a selection that was requested before this page title existed.
        selectTitle?.let { selectTab(it) }
    }

    private fun fetchHomeCategories() {
        homeViewModel.fetchWallpaperHomeCategories()
    }

    override fun initViews() {
        initViewPager()
        binding.appMore.setOnClickListener {
            AppSettingsActivity.start(requireActivity())
        }
        binding.ivSubscribe.setOnClickListener {
            val activity = requireActivity()
            val spec = TrackSpec()
            spec.pageName = "wallpaper_page"
            spec.putExtraSource("icon")
            activity.startActivityCompat(SubscribeActivity.newIntent(activity, spec, 0))
        }
        refreshSubscribeVisible()
    }

    private fun initViewPager() {
        homePagerAdapter = HomeWallpaperNewPagerAdapter(this)
        binding.viewPager2.adapter = homePagerAdapter
        // The mediator calls configureTab for each adapter position, so tab views follow the
        // adapter's contents.
        val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            configureTab(tab, position)
        }
        binding.tabLayout.addOnTabSelectedListener(
            TabWallpaperTextSelectedListener(
                binding.tabLayout
            )
        )
        mediator.attach()
    }

    private val onChildTabClick = View.OnClickListener { }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val tabItemBinding = TabItemHomeWallpaperBinding.inflate(
            LayoutInflater.from(context), tab.parent, false
        )
        tabItemBinding.tabTitle.text = homePagerAdapter?.getPageTitle(position)
        // The whole custom view is clickable; it selects the tab and then runs onChildTabClick,
        // whose body is empty.
        tabItemBinding.root.setOnClickListener {
            tab.select()
            onChildTabClick.onClick(it)
        }
        // The tag is an empty string when the adapter is missing or has no tag, and it chooses the
        // unselected text colour below.
        tab.tag = homePagerAdapter?.getTag(position).orEmpty()
        // Puzzle and auto tabs get their own unselected colours; every other tag uses the common
        // home colour.
        when (tab.tag) {
            ResType.PUZZLE_WALLPAPER.typeName -> {
                tabItemBinding.tabTitle.setTextColor(
                    ResourcesCompat.getColor(
                        tabItemBinding.tabTitle.context.resources,
                        R.color.wallpaper_tab_diy_unselect_color,
                        null
                    )
                )
            }
            ResType.AUTO_WALLPAPER.typeName -> {
                tabItemBinding.tabTitle.setTextColor(
                    ResourcesCompat.getColor(
                        tabItemBinding.tabTitle.context.resources,
                        R.color.wallpaper_tab_auto_unselect_color,
                        null
                    )
                )
            }
            else -> {
                tabItemBinding.tabTitle.setTextColor(
                    ResourcesCompat.getColor(
                        tabItemBinding.tabTitle.context.resources,
                        R.color.home_tab_unselect_text_color,
                        null
                    )
                )
            }
        }
        tab.customView = tabItemBinding.root
    }

    private fun navPuzzle() {
        Toast.makeText(context, R.string.puzzle_guide_hint, Toast.LENGTH_SHORT).show()
        // Child tab 10 maps to pager position 4.
        onSwitchChildTab(10)
    }

    private fun onCategoryTabAttached() {
        reportListPageShow()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // When the entry type counts as a jump entry, no switch or report happens here;
                // otherwise the post runs them after the selection has been applied.
                if (!HomeListEntryType.isJumpEntryType(this@HomeWallpaperNewFragment)) {
                    binding.tabLayout.post {
                        switchTabEntryAndReport()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // No-op
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // No-op
            }
        })
    }

    private fun refreshSubscribeVisible() {
        // The icon shows only when the build flag, the remote flag and a non-subscribed state all
        // hold.
        binding.ivSubscribe.isVisible =
            BuildConfig.SUBSCRIBE_ENABLED &&
            RemoteTest.hasOpenSubscribeAction && !Subscribe.isSubscribed()
        // The partner icon is only touched once it has been shown, so an entry that never loaded
        // stays in its initial state.
        if (partnerEntryViewModel.hasShowGalveDex) {
            binding.ivPartnerEntry.isVisible = !Subscribe.isSubscribed()
        }
    }

    private fun onSubscribeChanged(b: Boolean?) {
        refreshSubscribeVisible()
    }

    override fun onSwitchChildTab(childTab: Int) {
        super.onSwitchChildTab(childTab)
        // For example, child tab 8 gives position 2; before the adapter exists the count is 0 and
        // the call returns.
        val newPosition = getPositionByChildTab(childTab)
        val count = homePagerAdapter?.itemCount ?: 0
        if (BuildConfig.DEV) {
            Log.i(
                TAG,
                "onSwitchChildTab: tab: $childTab, position: $newPosition , count: $count"
            )
        }
        if (newPosition < 0 || newPosition >= count) {
            return
        }

        // realBinding is null once the view is gone, making this a no-op; posting lets any pending
        // pager layout finish before the page changes.
        realBinding?.viewPager2?.post { switchChildTabPosition(newPosition) }
    }

    private fun switchChildTabPosition(newPosition: Int) {
        realBinding?.viewPager2?.setCurrentItem(newPosition)
    }

    override fun onUserVisibleChanged(visible: Boolean) {
        super.onUserVisibleChanged(visible)
        if (visible) {
            refreshSubscribeVisible()
            // Even with zero delay, the report runs on a later pass rather than inside the
            // visibility callback.
            postDelay({ reportVisibleListPage() }, 0L)
        }
    }

    private fun reportVisibleListPage() {
        reportListPageShow()
    }

    fun selectTab(title: String) {
        // -1 covers both a missing adapter and a title not found, and either case stores the title
        // for later.
        val position = homePagerAdapter?.getPosByTitle(title) ?: -1
        if (position >= 0) {
            selectTitle = null
            // The pending title is cleared before the post, so a later category load does not
            // select it again.
            realBinding?.viewPager2?.post {
                realBinding?.viewPager2?.setCurrentItem(position)
            }
        } else {
            selectTitle = title
        }
    }

    private fun switchTabEntryAndReport() {
        HomeListEntryType.switchTabEntry(this)
        reportListPageShow()
    }

    fun reportListPageShow() {
        // Reports only while resumed, so calls made during creation or while hidden are dropped.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }

        realBinding?.let {
            // With no tabs there is no current page title to report.
            if (it.tabLayout.tabCount <= 0) {
                return
            }

            val position = it.viewPager2.currentItem
            // A missing title gives the page name "wallpaper_page_".
            val title = homePagerAdapter?.getPageTitle(position)?.toString().orEmpty()
            HomeListPageReporter.reportHomeListPageShow(this, "wallpaper_page_$title")
            // The entry type is cleared only after a report has actually been sent.
            HomeListEntryType.clearEntryType(this)
        }
    }
}
