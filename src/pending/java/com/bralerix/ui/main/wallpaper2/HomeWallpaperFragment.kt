/*
 * Builds the wallpaper home screen: a collapsing app bar over a tab strip and a ViewPager2 whose
 * pages come from categories loaded by HomeWallpaperViewModel, plus a built-in wallpaper preview
 * and an optional partner entry icon. initObservers uses homePagerAdapter, so it has to run after
 * initViews has called initViewPager. Each categories emission refreshes the adapter and
 * re-registers one tab-selected listener that reports a list page show after a tab switch.
 * onResume applies an optional wallpaper-type argument once, clears it, and preloads the wallpaper
 * detail ads.
 */
package com.bralerix.ui.main.wallpaper2

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import base.BindingFragment
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bralerix.data.model.partner.GalveDexEntry
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.wallpaper.WallpaperDetailNativeAd
import com.bralerix.plugin.ad.wallpaper.WallpaperDetailNativeBannerAd
import com.bralerix.plugin.databinding.FragmentWallpaperHomeBinding
import com.bralerix.plugin.manager.wallpaperId
import com.bralerix.plugin.track.HomeListEntryType
import com.bralerix.plugin.track.HomeListPageReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.common.ViewDataState
import com.bralerix.ui.entry.galvedex.PartnerEntryViewModel
import com.bralerix.ui.main.loadKeyboardBlur
import com.bralerix.ui.settings.AppSettingsActivity
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import com.bralerix.ui.weiget.ScrollHiddenBehavior
import com.bralerix.utils.TabTextSelectedListener
import com.bralerix.utils.configCustomTabView
import com.bralerix.utils.getCommonTabSelectPair
import com.bralerix.utils.getCommonTabTextSizePair
import kotlin.math.abs

class HomeWallpaperFragment : BindingFragment<FragmentWallpaperHomeBinding>() {
    private val homeViewModel by viewModels<HomeWallpaperViewModel>()
    private val partnerEntryViewModel by viewModels<PartnerEntryViewModel> {
        PartnerEntryViewModel.PartnerEntryViewModelFactory(2)
    }

    // Toolbar
    private var bgTabLayoutExpandedDrawable: Drawable? = null
    private var bgViewPagerExpandedColor = 0
    private var bgCollapsedColor = 0

    /**
     * Handed to every custom tab view, so tapping any tab collapses the app bar with animation.
     */
    private val onChildTabClick = View.OnClickListener {
        binding.appActionBar.setExpanded(false, true)
    }
    private lateinit var homePagerAdapter: HomeWallpaperNewPagerAdapter
    private lateinit var tabLayoutMediator: TabLayoutMediator
    private var categoryTabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Maps a wallpaper type to a pager index, e.g. type 3 selects page 1, and any unknown type,
     * including 0, selects page 0.
     */
    private fun getPositionByWallpaperType(type: Int): Int {
        return when (type) {
            1 -> 2
            2 -> 3
            3 -> 1
            else -> 0
        }
    }

    /**
     * Falls back to the plain name while the current item has no page; before categories arrive,
     * itemCount is 0, so currentItem 0 fails the range check.
     */
    private fun getGalveDexPageName(): String {
        val currentItem = binding.viewPager2.currentItem
        if (currentItem < 0 || currentItem >= homePagerAdapter.itemCount)
            return "wallpaper_page"
        return "wallpaper_page_${homePagerAdapter.getPageTitle(currentItem)}"
    }

    /**
     * The apply button opens the detail screen with a one-item list that holds only the internal
     * wallpaper.
     */
    private fun initInternalWallpaper() {
        Glide.with(requireActivity())
            .load(wallpaperId(resources))
            .into(binding.wallpaperIV)
        binding.applyTV.setOnClickListener {
            val wallpaper = Wallpaper.internalWallpaper()
            val wallpapers = arrayListOf(wallpaper)
            startActivity(
                WallpaperDetailNewActivity.newIntent(
                    requireContext(),
                    wallpapers,
                    wallpaper,
                    from = "main_apply"
                )
            )
        }
    }

    /**
     * Nothing happens when the entry has no creative src, so the icon keeps its previous state;
     * each emission with a src sets a fresh click listener and a fresh ScrollHiddenBehavior.
     */
    private fun initPartnerEntry(entry: GalveDexEntry) {
        entry.creative?.src?.let { src ->
            Glide.with(this)
                .load(src)
                .into(binding.ivPartnerEntry)
            binding.ivPartnerEntry.isVisible = true
            binding.ivPartnerEntry.setOnClickListener {
                partnerEntryViewModel.openPartnerPage(
                    requireActivity(), getGalveDexPageName(),
                    TrackSpec().apply {
                        putExtra("enter_type", "icon")
                        putExtra("oid", "0")
                    }
                )
            }
            binding.ivPartnerEntry.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                behavior = ScrollHiddenBehavior()
            }
        }
    }

    private fun initToolBar() {
        val ctx = activity ?: return
        bgTabLayoutExpandedDrawable =
            ContextCompat.getDrawable(ctx, R.drawable.bg_shape_home_tablayout_expanded)
        bgViewPagerExpandedColor = ContextCompat.getColor(ctx, R.color.bg_home_expanded_color)
        bgCollapsedColor = ContextCompat.getColor(ctx, R.color.neon_bg_color)
        // Offsets delivered while the fragment is below STARTED are ignored.
        binding.appActionBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return@OnOffsetChangedListener
            }
            // AppBarLayout reports zero when expanded and negative values as it collapses, so the
            // magnitude is used.
            val offset = abs(verticalOffset)
            val max = binding.appActionBar.totalScrollRange
            when {
                // This branch is tested first, so when totalScrollRange is 0, offset 0 equals max
                // and the division in the else branch never sees a zero max.
                offset == max -> {
                    // Collapsed
                    binding.tabLayout.setBackgroundColor(bgCollapsedColor)
                    binding.viewPager2.setBackgroundColor(bgCollapsedColor)
                    binding.categoryStatusView.setBackgroundColor(bgCollapsedColor)
                }
                verticalOffset == 0 -> {
                    // Expanded
                    binding.tabLayout.background = bgTabLayoutExpandedDrawable
                    binding.viewPager2.setBackgroundColor(bgViewPagerExpandedColor)
                    binding.categoryStatusView.setBackgroundColor(bgViewPagerExpandedColor)
                }
                else -> {
                    // Integer math scales the offset to 0..255, e.g. offset 50 with max 200 gives
                    // 12750 / 200 = 63; only the toolbar is tinted here, while the tab and pager
                    // keep their last end-state backgrounds.
                    val alpha = offset * 255 / max
                    val color = Color.argb(alpha, 0, 0, 0)
                    binding.toolbarLayout.setBackgroundColor(color)
                }
            }
        })
    }

    private fun initViewPager() {
        homePagerAdapter = HomeWallpaperNewPagerAdapter(this)
        binding.viewPager2.adapter = homePagerAdapter
        // Each tab gets a custom view built from the adapter's page title for its position.
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout, binding.viewPager2
        ) { tab, position ->
            configCustomTabView(
                requireActivity(),
                tab,
                homePagerAdapter.getPageTitle(position),
                onChildTabClick
            )
        }
        binding.tabLayout.addOnTabSelectedListener(
            TabTextSelectedListener(
                binding.tabLayout,
                getCommonTabSelectPair(),
                getCommonTabTextSizePair()
            )
        )
        // Attaching creates the tabs, so the text-style listener added just before also sees the
        // first selection.
        tabLayoutMediator.attach()
    }

    /**
     * Reports immediately for the newly attached tabs, then swaps in one listener for later tab
     * switches.
     */
    private fun onCategoryTabAttached() {
        reportListPageShow()
        // Each categories emission replaces the listener from the previous one, so only one is
        // registered.
        categoryTabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selections caused by an external jump are skipped here, since onResume marks
                // that case through jumpTagEntry.
                if (!HomeListEntryType.isJumpEntryType(holder = this@HomeWallpaperFragment)) {
                    // Posting defers the switch and report until every tab listener, the
                    // mediator's included, has handled the selection, so the report reads the new
                    // currentItem.
                    binding.tabLayout.post {
                        HomeListEntryType.switchTabEntry(holder = this@HomeWallpaperFragment)
                        reportListPageShow()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }
        categoryTabSelectedListener = listener
        binding.tabLayout.addOnTabSelectedListener(listener)
    }

    private fun preAds() {
        activity?.let {
            WallpaperDetailNativeAd.loadAd(it)
            WallpaperDetailNativeBannerAd.loadAd(it)
        }
    }

    /**
     * Does nothing unless resumed, when the binding is gone, or before any tab exists; after a
     * report the entry type is cleared so the next one starts from the default.
     */
    fun reportListPageShow() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        realBinding?.run {
            if (tabLayout.tabCount > 0) {
                val categoryId = homePagerAdapter.getPageTitle(viewPager2.currentItem)
                HomeListPageReporter.reportHomeListPageShow(
                    holder = this@HomeWallpaperFragment,
                    "wallpaper_page_${categoryId}"
                )
                HomeListEntryType.clearEntryType(holder = this@HomeWallpaperFragment)
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        binding.categoryStatusView.retryListener = {
            homeViewModel.fetchWallpaperHomeCategories()
        }
        // Both indicators are reset first, so at most one shows and any other state hides both.
        homeViewModel.dataState.observe(this) { state ->
            binding.categoryStatusView.isErrorVisible = false
            binding.categoryStatusView.isLoadingVisible = false
            when (state) {
                ViewDataState.LOADING -> {
                    binding.categoryStatusView.isLoadingVisible = true
                }
                ViewDataState.ERROR -> {
                    binding.categoryStatusView.isErrorVisible = true
                }
                else -> Unit
            }
        }
        // A new categories list rebuilds the pages and the tab listener together.
        homeViewModel.categories.observe(viewLifecycleOwner) { categories ->
            homePagerAdapter.updatePagerCategories(categories)
            onCategoryTabAttached()
        }
        // The same fetch serves as the retry action set above.
        homeViewModel.fetchWallpaperHomeCategories()

        // The partner entry is tied to the view lifecycle, unlike the data state observer, which
        // uses the fragment lifecycle.
        partnerEntryViewModel.galveDexEntry.observe(viewLifecycleOwner) {
            initPartnerEntry(it)
        }
        partnerEntryViewModel.fetchPartnerEntry()
    }

    /**
     * initViewPager runs here, which creates the adapter and mediator that later observers and
     * reports depend on.
     */
    override fun initViews() {
        super.initViews()
        binding.appMore.setOnClickListener {
            AppSettingsActivity.start(requireActivity())
        }
        loadKeyboardBlur(requireActivity(), binding.bgIV)
        initToolBar()
        initViewPager()
        initInternalWallpaper()
    }

    override fun onResume() {
        super.onResume()
        // A type of -1 means the argument is absent; removing it after use stops the pager from
        // jumping back on every resume.
        arguments?.run {
            val extraWallpaperType = getInt("extra_wallpaper_type", -1)
            if (extraWallpaperType >= 0) {
                // 此时为外部跳转
                HomeListEntryType.jumpTagEntry(holder = this@HomeWallpaperFragment)
                val position = getPositionByWallpaperType(extraWallpaperType)
                binding.viewPager2.currentItem = position
                remove("extra_wallpaper_type")
            }
        }
        preAds()
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        if (isVisibleToUser)
            // The report is deferred through postDelay rather than made during the visibility
            // change itself.
            postDelay({ reportListPageShow() }, 0L)
    }

    companion object {
        const val FRAGMENT_TAG_NAME = "WallpaperFragment"

        /**
         * An empty Bundle is set so that arguments is never null when onResume reads it.
         */
        fun newInstance(): HomeWallpaperFragment {
            val args = Bundle()
            val fragment = HomeWallpaperFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentWallpaperHomeBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentWallpaperHomeBinding.inflate(inflater, container, false)
    }
}
