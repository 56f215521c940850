/*
 * Hosts the customize page: a ViewPager2 of category pages (zallerio, sticker, textart, sound,
 * textface) whose tabs carry custom views with icons that swap between selected and normal
 * drawables. initViews reads the arguments, wires the settings and subscribe buttons, then builds
 * the pager and its tab listeners. Lifecycle callbacks (onResume, onHiddenChanged,
 * onUserVisibleChanged) then drive show reporting, ad preloading and the subscribe icon's
 * visibility. The tab index fields, the adapter's position switch, onSwitchChildTab and the icon
 * lookups all assume one ordering of the categories, so they must change together.
 */
package com.bralerix.ui.fragment

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kk.subscribe.ui.Subscribe
import com.kk.subscribe.ui.SubscribeActivity
import com.bralerix.zallerio.ui.fragment.ZalleRioListFragment
import com.bralerix.emoticon.ui.fragment.EmoticonFragment
import com.bralerix.ext.startActivityCompat
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.zallerio.ZalleRioDetailNativeAd
import com.bralerix.plugin.ad.britenix.BritenixFeedNativeAd
import com.bralerix.plugin.databinding.FragmentStickerStoreBinding
import com.bralerix.plugin.databinding.TabItemHomeStickerBinding
import com.bralerix.plugin.remote.RemoteTest
import com.bralerix.plugin.track.HomeListEntryType
import com.bralerix.plugin.track.HomeListPageReporter
import com.bralerix.plugin.track.MultiReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.imeExtra
import com.bralerix.plugin.track.putExtraSource
import com.bralerix.plugin.track.putSpec
import com.bralerix.sound.ui.fragment.SoundListFragment
import com.bralerix.ui.britenix.BritenixType
import com.bralerix.ui.britenix.list.BritenixListFragment
import com.bralerix.ui.list.StickerListFragment
import com.bralerix.ui.main.MainTabFragment
import com.bralerix.ui.settings.AppSettingsActivity

class StickerStoreFragment : MainTabFragment<FragmentStickerStoreBinding>() {
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var fragmentPagerAdapter: StickerFragmentPagerAdapter? = null
    private var source = ""
    /**
     * Pager position of the selected tab, starting at 0 (zallerio); only the first tab-selected
     * listener updates it, and the page and is-tab getters read it.
     */
    private var currentPosition = 0
    /**
     * Category positions in the pager; the adapter factory and icon lookups hardcode the same
     * numbers, so changing one of these alone misroutes selection checks and reporting.
     */
    private var tabZalleRioIndex = 0
    private var tabStickerIndex = 1
    private var tabTextartIndex = 2
    private var tabSoundIndex = 3
    private var tabEmoticonIndex = 4

    /**
     * Returns the report title of the selected tab, or null when the view binding is gone, the
     * adapter is not built yet, or no tab is selected (TabLayout reports -1 then).
     */
    private val currentTabName: String?
        get() {
            val binding = realBinding ?: return null
            val adapter = fragmentPagerAdapter ?: return null
            val index = binding.tabLayout.selectedTabPosition
            if (index in 0 until adapter.itemCount) {
                return adapter.getReportPageTitle(index).toString()
            }
            return null
        }

    private fun initViewPager() {
        // Builds the page fragment for each tab position
        val adapter = StickerFragmentPagerAdapter(this) { position: Int ->
            when (position) {
                // Positions mirror the tab index fields; 0 and any unmatched position fall through
                // to the ZalleRio list.
                1 -> StickerListFragment.newInstance(null, "customize_page_Sticker")
                2 -> BritenixListFragment.create("", BritenixType.TEXT_ART.value, "customize_page_textart")
                3 -> SoundListFragment.newInstance()
                4 -> EmoticonFragment()
                else -> ZalleRioListFragment.create("", "")
            }
        }
        // Stored before the mediator is attached, because attach runs the tab callback at once and
        // that callback reads page titles through this field.
        fragmentPagerAdapter = adapter
        binding.viewPager2.adapter = adapter

        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab: TabLayout.Tab, position: Int ->
            val itemBd = TabItemHomeStickerBinding.inflate(LayoutInflater.from(context), tab.parent, false)
            itemBd.tabTitle.text = fragmentPagerAdapter?.getPageTitle(position) ?: ""
            // Position 0 starts with the selected icon because the pager opens on its first page;
            // every other tab starts normal.
            if (position == 0) {
                itemBd.tabIcon.setImageResource(getCategorySelectedIcon(position))
            } else {
                itemBd.tabIcon.setImageResource(getCategoryNormalIcon(position))
            }
            tab.customView = itemBd.root
        }.attach()

        // Tracks the current tab and swaps its icon between selected and normal
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                currentPosition = tab.position
                // Re-binds the existing custom view to reach its icon; a tab without a custom view
                // is left unchanged.
                tab.customView?.let {
                    TabItemHomeStickerBinding.bind(it).tabIcon
                        .setImageResource(getCategorySelectedIcon(tab.position))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                tab.customView?.let {
                    TabItemHomeStickerBinding.bind(it).tabIcon
                        .setImageResource(getCategoryNormalIcon(tab.position))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Reporting is posted to the tab layout so it runs after the selection settles and
        // currentTabName reads the new tab; it is skipped while HomeListEntryType.isJumpEntryType
        // is true for this fragment.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (!HomeListEntryType.isJumpEntryType(this@StickerStoreFragment)) {
                    binding.tabLayout.post(::reportTabSelected)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private val page: String
        get() {
            // Branches are checked in order against the index fields, and unmatched positions give
            // an empty string; with the default indices, position 4 yields "textface".
            return when (currentPosition) {
                tabStickerIndex -> {
                    "sticker"
                }

                tabZalleRioIndex -> {
                    "zallerio"
                }

                tabTextartIndex -> {
                    "textart"
                }

                tabSoundIndex -> {
                    "sound"
                }

                tabEmoticonIndex -> {
                    "textface"
                }

                else -> ""
            }
        }

    private fun reportClick(page: String) {
    }

    private fun reportTabSelected() {
        // Marks the entry as a tab switch before reporting, so the list-show report carries that
        // entry type.
        HomeListEntryType.switchTabEntry(this)
        reportListPageShow()
    }

    private fun reportPageShow() {
        // Deferred by 50 ms; reportPageShowNow checks the lifecycle when it runs, so a report
        // scheduled while the fragment is not resumed is dropped.
        postDelay(::reportPageShowNow, 50L)
    }

    private fun reportPageShowNow() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val extra = imeExtra(requireContext())
            extra.putSpec(TrackSpec())
            // Falls back to an empty source when no tab title is available.
            extra.put("key_source", currentTabName ?: "")
            MultiReporter.customEvent("customize_page", "show", extra)
        }
    }

    private fun preAds() {
        // Preloads both native ads on every resume; nothing loads while the fragment has no
        // activity.
        activity?.let {
            ZalleRioDetailNativeAd.loadAd(it)
            BritenixFeedNativeAd.TextArtAd.loadAd(it)
        }
    }

    private fun refreshSubscribeVisible() {
        // Visible only when the build flag and the remote switch are both on and the user is not
        // subscribed, so a subscribed user always gets GONE.
        val visible = BuildConfig.SUBSCRIBE_ENABLED &&
                RemoteTest.hasOpenSubscribeAction && !Subscribe.isSubscribed()
        binding.ivSubscribe.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getPageName(): String {
        return "sticker2_store_in_navigation_activity"
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentStickerStoreBinding {
        return FragmentStickerStoreBinding.inflate(inflater, container, false)
    }

    override fun initObservers() {
        super.initObservers()
        // Observed on the view lifecycle, so subscription changes stop refreshing the icon once
        // the view is destroyed.
        Subscribe.changeSubscribeObservable.observe(viewLifecycleOwner) {
            refreshSubscribeVisible()
        }
    }

    override fun initViews() {
        super.initViews()
        val bd = arguments
        if (bd != null) {
            // A missing bundle or missing key leaves source as an empty string.
            source = bd.getString("key_source") ?: ""
        }
        binding.appMore.setOnClickListener {
            AppSettingsActivity.start(requireActivity())
        }

        binding.ivSubscribe.setOnClickListener {
            val activity = requireActivity()
            // Opens the subscribe screen with page name customize_page and source "icon" in its
            // track spec.
            startActivityCompat(
                activity,
                SubscribeActivity.newIntent(activity, TrackSpec().apply {
                    pageName = "customize_page"
                    putExtraSource("icon")
                }, 0)
            )
        }

        initViewPager()
        refreshSubscribeVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            // Only the transition to shown reports; hiding reports nothing.
            reportPageShow()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a return from settings or subscribe also reports a show and
        // preloads ads again.
        reportPageShow()
        preAds()
    }

    override fun onSwitchChildTab(tab: Int) {
        super.onSwitchChildTab(tab)
        // External child tab codes differ from pager positions: 2 selects textart (2), 3 emoticon
        // (4), 4 sound (3), 5 sticker (1); 0, 1 and any other code select zallerio (0).
        selectTabAt(
            when (tab) {
                2 -> tabTextartIndex
                3 -> tabEmoticonIndex
                4 -> tabSoundIndex
                5 -> tabStickerIndex
                else -> tabZalleRioIndex
            }
        )
    }

    private fun selectTabAt(index: Int) {
        // Posted to the main handler, then the index is checked against itemCount and the binding
        // is re-read when it runs, so a destroyed view or an out-of-range index is ignored; smooth
        // scrolling is off, so the pager jumps straight to the page.
        handler.post {
            fragmentPagerAdapter?.takeIf { index in 0 until it.itemCount }?.let {
                realBinding?.run { viewPager2.setCurrentItem(index, false) }
            }
        }
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)

        if (isVisibleToUser) {
            refreshSubscribeVisible()
            // Posted with zero delay so the list-show report runs after the visibility change
            // finishes, and it still has to pass the resumed check there.
            postDelay(Runnable {
                reportListPageShow()
            }, 0L)
        }
    }

    /**
     * These getters read currentPosition, so they reflect the last tab-selected event rather than
     * the pager's scroll state.
     */
    val isTabZalleRio get() = currentPosition == tabZalleRioIndex

    val isTabSound get() = currentPosition == tabSoundIndex

    val isTabEmoticon: Boolean get() = currentPosition == tabEmoticonIndex

    private fun reportListPageShow() {
        // Elvis binds tighter than the comparison, so a null binding counts as zero tabs and
        // nothing is reported.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
            realBinding?.tabLayout?.tabCount ?: 0 > 0
        ) {
            // The page name is "customize_page_" plus the selected tab's title, with an empty
            // suffix when no tab is selected; the entry type is cleared after each report.
            HomeListPageReporter.reportHomeListPageShow(this, "customize_page_${currentTabName ?: ""}")
            HomeListEntryType.clearEntryType(this)
        }
    }

    companion object {
        const val TAG: String = "StickerStoreFragment"
        const val FRAGMENT_TAG_NAME = "StickerStoreFragment"

        /**
         * Sets key_source to an empty string, so initViews reads "" unless a caller replaces the
         * arguments.
         */
        fun newInstance(): StickerStoreFragment {
            val args = bundleOf(
                "key_source" to ""
            )
            return StickerStoreFragment().apply {
                arguments = args
            }
        }

        private fun getCategoryNormalIcon(position: Int): Int {
            // Positions 0 to 3 map explicitly; 4 and any other position fall to the textface icon.
            return when (position) {
                0 -> R.drawable.ic_theme_tab_zallerio_normal
                1 -> R.drawable.ic_theme_tab_sticker_normal
                2 -> R.drawable.ic_theme_tab_textart_normal
                3 -> R.drawable.ic_theme_tab_sound_normal
                else -> R.drawable.ic_theme_tab_textface_normal
            }

        }

        private fun getCategorySelectedIcon(position: Int): Int {
            // Must keep the same position order as getCategoryNormalIcon, or a tab shows a
            // mismatched icon when its selection toggles.
            return when (position) {
                0 -> R.drawable.ic_theme_tab_zallerio_selected
                1 -> R.drawable.ic_theme_tab_sticker_selected
                2 -> R.drawable.ic_theme_tab_textart_selected
                3 -> R.drawable.ic_theme_tab_sound_selected
                else -> R.drawable.ic_theme_tab_textface_selected
            }
        }
    }
}
