/*
 * Runs the keyboard home screen: a tab strip bound to a ViewPager2 whose pages are theme-list
 * fragments built per category, plus settings, subscribe and partner-entry icons.
 * KeyboardHomeViewModel supplies the load state and the categories, and each categories emission
 * refills the pager adapter and hooks up page-show reporting on tab changes. homePagerAdapter is
 * lateinit and is created in initViewPager, so anything that touches it needs initViews to have
 * run first. The page callback keeps currentPosition, which getSelectPosition returns, and icon
 * visibility is recomputed on subscription changes and whenever the fragment becomes visible.
 */
package com.bralerix.ui.main.home2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kk.subscribe.ui.Subscribe
import com.kk.subscribe.ui.SubscribeActivity
import com.bralerix.data.model.keyboard.HomeCategory
import com.bralerix.data.model.partner.GalveDexEntry
import com.bralerix.ext.post
import com.bralerix.ext.startActivityCompat
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.ad.diy.DiyThemeCreateEnterId
import com.bralerix.plugin.ad.diy.DiyThemeCreateExitId
import com.bralerix.plugin.ad.keyboard.KeyboardDetailEnterAd
import com.bralerix.plugin.databinding.FragmentKeyboardHome2Binding
import com.bralerix.plugin.remote.RemoteTest
import com.bralerix.plugin.track.HomeListEntryType
import com.bralerix.plugin.track.HomeListPageReporter
import com.bralerix.plugin.track.ResType
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.putExtraSource
import com.bralerix.ui.common.ViewDataState
import com.bralerix.ui.common.listeners.ParentFragmentCallBackListener
import com.bralerix.ui.entry.galvedex.PartnerEntryViewModel
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.main.home.HomePagerAdapter
import com.bralerix.ui.main.home2.data.HomeBannerItem
import com.bralerix.ui.settings.AppSettingsActivity
import com.bralerix.ui.themes.group.ThemePackListFragment
import com.bralerix.utils.TabTextSelectedListener2
import com.bralerix.utils.configCustomTabView2
import com.bralerix.utils.getCommonTabSelectPair2
import com.bralerix.utils.getCommonTabTextSizePair

class KeyboardHome2Fragment : BaseKeyboardHomeFragment<FragmentKeyboardHome2Binding>(),
    ParentFragmentCallBackListener {

    companion object {
        const val FRAGMENT_TAG_NAME = "KeyboardHomeNewFragment"
        /**
         * Attaches an empty Bundle, so arguments is never null for fragments made here.
         */
        fun newInstance(): KeyboardHome2Fragment {
            val arg = Bundle()
            val fragment = KeyboardHome2Fragment()
            fragment.arguments = arg
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentKeyboardHome2Binding {
        return FragmentKeyboardHome2Binding.inflate(
            inflater,
            container,
            false
        )
    }

    private val homeViewModel: KeyboardHomeViewModel by viewModels()
    /**
     * Scoped to this fragment, with the factory built from the argument 1.
     */
    private val partnerEntryViewModel: PartnerEntryViewModel by viewModels(factoryProducer = {
        PartnerEntryViewModel.PartnerEntryViewModelFactory(1)
    })
    private lateinit var homePagerAdapter: HomePagerAdapter
    private lateinit var tabLayoutMediator: TabLayoutMediator
    // No extra action on child tab click.
    private val onChildTabClick = View.OnClickListener {
    }
    /**
     * Starts at 0 and changes only through pageCallBack, which initViewPager registers.
     */
    private var currentPosition = 0
    private val pageCallBack = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPosition = position
        }
    }

    override fun getSelectPosition(): Int {
        return currentPosition
    }

    override fun initViews() {
        super.initViews()
        binding.appMore.setOnClickListener {
            AppSettingsActivity.start(requireActivity())
        }
        binding.ivSubscribe.setOnClickListener {
            val activity = requireActivity()
            // The page name is empty when no tabs exist yet, and the extra source marks the tap as
            // coming from the icon.
            val spec = TrackSpec().apply {
                pageName = getCurrentPageName()
                putExtraSource("icon")
            }
            activity.startActivityCompat(SubscribeActivity.newIntent(activity, spec, 0))
        }
        initViewPager()
    }

    override fun initObservers() {
        super.initObservers()
        binding.categoryStatusView.setRetryListener {
            homeViewModel.fetchKeyboardHomeCategories()
        }
        homeViewModel.dataState.observe(viewLifecycleOwner) {
            // Both indicators are cleared first, so any state other than LOADING or ERROR leaves
            // the status view hidden.
            binding.categoryStatusView.isErrorVisible = false
            binding.categoryStatusView.isLoadingVisible = false
            when (it) {
                ViewDataState.LOADING -> {
                    binding.categoryStatusView.isLoadingVisible = true
                }

                ViewDataState.ERROR -> {
                    binding.categoryStatusView.isErrorVisible = true
                }

                else -> {}
            }
        }
        // Every emission replaces the adapter's categories and calls onCategoryTabAttached, which
        // reports a page show and adds one more tab-selected listener each time.
        homeViewModel.categories.observe(viewLifecycleOwner) {
            homePagerAdapter.updatePagerCategories(it)
            onCategoryTabAttached()
        }
        // The fetch starts only after the dataState and categories observers are registered, so
        // its results reach them.
        homeViewModel.fetchKeyboardHomeCategories()
        Subscribe.changeSubscribeObservable.observe(viewLifecycleOwner) {
            refreshSubscribeVisible()
        }
        partnerEntryViewModel.galveDexEntry.observe(viewLifecycleOwner) {
            // A null entry is ignored, which leaves the partner icon as it was.
            initPartnerEntry(it ?: return@observe)
        }
        partnerEntryViewModel.fetchPartnerEntry()
    }

    private fun initPartnerEntry(entry: GalveDexEntry) {
        // Without a creative src the icon is neither loaded, shown nor made clickable.
        val src = entry.creative?.src ?: return
        Glide.with(this).load(src).into(binding.ivPartnerEntry)
        binding.ivPartnerEntry.isVisible = !Subscribe.isSubscribed()
        binding.ivPartnerEntry.setOnClickListener {
            val galveDexViewModel = partnerEntryViewModel
            val activity = requireActivity()
            galveDexViewModel.openPartnerPage(activity, getGalveDexPageName(), TrackSpec().apply {
                putExtra("enter_type", "icon")
                putExtra("oid", "0")
            })
        }
    }

    private fun getGalveDexPageName(): String {
        val currentItem = binding.viewPager2.currentItem
        // Guards the index against the adapter's size; with itemCount 0 the name falls back to
        // "keyboard_page".
        if (currentItem in 0..<homePagerAdapter.itemCount) {
            return "keyboard_page_${homePagerAdapter.getPageTitle(currentItem)}"
        }
        return "keyboard_page"
    }

    private fun getCurrentPageName(): String {
        // Reads the nullable realBinding and returns an empty string until the tab layout has at
        // least one tab; for example, a current tab titled Hot gives "keyboard_page_Hot".
        val currentBinding = realBinding
        if ((currentBinding?.tabLayout?.tabCount ?: 0) > 0) {
            val pos = currentBinding?.viewPager2?.currentItem ?: 0
            return "keyboard_page_${homePagerAdapter.getPageTitle(pos)}"
        }
        return ""
    }

    private fun initViewPager() {
        // Picks each page's fragment from its position and category. With isSuperForYou true, page
        // 0 is a pack list for SUPERTHEM categories and a ThemeList2 otherwise, page 1 is the hot
        // list, and later pages are ThemeList2. With it false, page 0 is the hot list and later
        // pages are pack lists or ThemeList2 by category type.
        homePagerAdapter = HomePagerAdapter(this) { position: Int, category: HomeCategory ->
            return@HomePagerAdapter when (RemoteTest.isSuperForYou) {
                true -> when (position) {
                    0 -> {
                        if (category.type == ResType.SUPERTHEM.typeName) {
                            ThemePackListFragment.newInstance(category.key, category.title)
                        } else {
                            ThemeList2Fragment.newInstance(category.key, category.title)
                        }
                    }

                    1 -> ThemeList2HotFragment.newInstance(category.key, category.title)
                    else -> ThemeList2Fragment.newInstance(category.key, category.title)
                }

                false -> when (position) {
                    0 -> ThemeList2HotFragment.newInstance(category.key, category.title)
                    else -> {
                        when (category.type) {
                            ResType.SUPERTHEM.typeName -> {
                                ThemePackListFragment.newInstance(category.key, category.title)
                            }

                            else -> {
                                ThemeList2Fragment.newInstance(category.key, category.title)
                            }
                        }
                    }

                }
            }
        }
        binding.viewPager2.adapter = homePagerAdapter
        binding.viewPager2.registerOnPageChangeCallback(pageCallBack)
        // Gives each tab the adapter's tag for its index and a custom view showing the page title.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, index ->
            tab.tag = homePagerAdapter.getTag(index)
            configCustomTabView2(
                requireActivity(),
                tab,
                homePagerAdapter.getPageTitle(index),
                onChildTabClick
            )
        }
        // Restyles tab text and size on selection, using the shared select and text-size pairs.
        binding.tabLayout.addOnTabSelectedListener(
            TabTextSelectedListener2(
                binding.tabLayout,
                getCommonTabSelectPair2(),
                getCommonTabTextSizePair()
            )
        )
        // Attaching after the adapter is set makes the mediator build tabs from the adapter and
        // rebuild them when its data changes.
        tabLayoutMediator.attach()
    }

    private fun onCategoryTabAttached() {
        reportListPageShow()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Posting moves the entry switch and the report until after the current selection
                // dispatch, so they read the page that the tab change selected.
                binding.tabLayout.post {
                    HomeListEntryType.switchTabEntry(this@KeyboardHome2Fragment)
                    reportListPageShow()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun refreshSubscribeVisible() {
        // Shown only when the build enables subscribing, the remote flag allows it and the user is
        // not subscribed.
        binding.ivSubscribe.isVisible =
            BuildConfig.SUBSCRIBE_ENABLED && RemoteTest.hasOpenSubscribeAction && !Subscribe.isSubscribed()
        // The partner icon is touched only after the partner entry has been shown, so a missing
        // entry stays hidden.
        if (partnerEntryViewModel.hasShowGalveDex) {
            binding.ivPartnerEntry.isVisible = !Subscribe.isSubscribed()
        }
    }

    fun onBannerItemClick(item: HomeBannerItem) {
        // Keyboard banners switch to the tab whose title matches pageName, and a negative position
        // (no match) is ignored; other banner types are passed to MainActivity when it hosts this
        // fragment.
        if (item.type == "keyboard") {
            val position = homePagerAdapter.getPosByTitle(item.pageName)
            if (position >= 0) {
                binding.viewPager2.currentItem = position
            }
        } else {
            val activity = activity
            if (activity is MainActivity) {
                activity.setCurrentPage(item)
            }
        }
        // The click is reported for every banner, whether or not navigation happened.
        HomeBannerReport.reportBannerClick(item, activity?.intent)
    }

    override fun onResume() {
        super.onResume()
        // Preloads the three ads on every resume, and only while attached to an activity.
        activity?.let {
            KeyboardDetailEnterAd.loadAd(it)
            DiyThemeCreateEnterId.loadAd(it)
            DiyThemeCreateExitId.loadAd(it)
        }
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        // Becoming hidden does nothing; becoming visible refreshes the icons and reports the
        // current page again.
        if (isVisibleToUser) {
            refreshSubscribeVisible()
            reportListPageShow()
        }
    }

    override fun scrollToThemes() {
        // The post defers the switch to the first page, and realBinding is read again inside
        // because it can change before the post runs.
        realBinding?.post {
            realBinding?.viewPager2?.currentItem = 0
        }
    }

    internal fun reportListPageShow() {
        val binding = realBinding
        // Reports only once tabs exist; tabCount above zero implies binding was non-null, which is
        // what the !! relies on.
        if ((binding?.tabLayout?.tabCount ?: 0) > 0) {
            val pageTitle =
                homePagerAdapter.getPageTitle(binding!!.viewPager2.currentItem)
            HomeListPageReporter.reportHomeListPageShow(
                this,
                "keyboard_page_${pageTitle}"
            )
        }
    }
}
