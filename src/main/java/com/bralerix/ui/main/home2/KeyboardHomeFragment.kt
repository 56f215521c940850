/*
 * Runs the keyboard home screen: a collapsing app bar with a live keyboard preview sits above a
 * tab strip of theme categories, which a ViewPager2 pages through. initViews sets up the collapse
 * listener, the floating buttons and the pager with its tab mediator, and initObservers loads
 * categories and the partner entry through two view models. Tapping the preview or the apply
 * button goes through toApply, which either opens keyboard setup and continues only on RESULT_OK,
 * or goes straight to the theme detail screen. homePagerAdapter is lateinit and assigned only in
 * initViewPager, so page-name, reporting and category code needs initViews to have run first.
 */
package com.bralerix.ui.main.home2

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.bumptech.glide.Glide
import com.common.util.launchCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaberia.diy.theme.DiyThemeReporter
import com.quaberia.diy.theme.ai.DiyAiHelper
import com.quaberia.diy.theme.create.CreateThemeActivity
import com.kk.subscribe.ui.Subscribe
import com.kk.subscribe.ui.SubscribeActivity
import com.bralerix.data.model.partner.GalveDexEntry
import com.bralerix.ext.post
import com.bralerix.ext.singleClickListener
import com.bralerix.ext.startActivityCompat
import com.bralerix.manager.SetupManager
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.diy.DiyThemeCreateEnterId
import com.bralerix.plugin.ad.diy.DiyThemeCreateExitId
import com.bralerix.plugin.ad.keyboard.KeyboardDetailEnterAd
import com.bralerix.plugin.ad.themepack.SuperThemeEnterAd
import com.bralerix.plugin.ad.themepack.SuperThemeExitAd
import com.bralerix.plugin.ad.themepack.SuperThemeRewardAd
import com.bralerix.plugin.databinding.FragmentKeyboardHomeBinding
import com.bralerix.plugin.remote.RemoteTest
import com.bralerix.plugin.track.ComExtras
import com.bralerix.plugin.track.HomeListEntryType
import com.bralerix.plugin.track.HomeListPageReporter
import com.bralerix.plugin.track.ResType
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.putExtraSource
import com.bralerix.ui.common.ViewDataState
import com.bralerix.ui.dialog.setup.getKeyboardSetUpBundle
import com.bralerix.ui.entry.galvedex.PartnerEntryViewModel
import com.bralerix.ui.main.home.HomePagerAdapter
import com.bralerix.ui.main.loadKeyboardBlur
import com.bralerix.ui.settings.AppSettingsActivity
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.bralerix.ui.themes.group.ThemePackListFragment
import com.bralerix.utils.TabTextSelectedListener
import com.bralerix.utils.configCustomTabView
import com.bralerix.utils.getCommonTabSelectPair
import com.bralerix.utils.getCommonTabTextSizePair
import com.bralerix.widget.gone
import com.bralerix.widget.show
import kotlin.math.abs

class KeyboardHomeFragment : BaseKeyboardHomeFragment<FragmentKeyboardHomeBinding>() {
    companion object {
        const val TAG = "KeyboardHomeFragment"

        /**
         * Attaches an empty argument bundle; the fragment reads no arguments.
         */
        fun newInstance(): KeyboardHomeFragment {
            val bundle = Bundle()
            val fragment = KeyboardHomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Absolute collapse distance in pixels: 0 when fully expanded, equal to totalScrollRange when
     * fully collapsed.
     */
    private var appBarVerticalOffset = 0

    /**
     * Resolved in initCollapsingToolBar; stays 0 (transparent) until then.
     */
    @ColorInt
    private var bgCollapsedColor = 0

    private var bgTabLayoutExpandedDrawable: Drawable? = null

    @ColorInt
    private var bgViewPagerExpandedColor = 0
    private lateinit var homePagerAdapter: HomePagerAdapter
    private lateinit var tabLayoutMediator: TabLayoutMediator
    /**
     * Registered as a field initializer so the Activity Result API sees it before the fragment
     * reaches CREATED, which it requires.
     */
    private val openSetupKeyboardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onSetupKeyboardResult(it) }
    private val homeViewModel: KeyboardHomeViewModel by viewModels()
    private val partnerEntryViewModel: PartnerEntryViewModel by viewModels {
        PartnerEntryViewModel.PartnerEntryViewModelFactory(1)
    }
    /**
     * Any tab tap collapses the app bar so the chosen list gets the full height.
     */
    private val onChildTabClick = View.OnClickListener { checkAppBarLayoutExpanded() }
    /**
     * Falls back to "keyboard_page" when the pager index is outside the adapter, e.g. before
     * categories load, when itemCount is 0 and 0 is not in 0 until 0.
     */
    private val galveDexPageName: String
        get() {
            val currentItem = binding.viewPager2.currentItem
            return if (currentItem in 0 until homePagerAdapter.itemCount) {
                "keyboard_page_" + homePagerAdapter.getPageTitle(currentItem)
            } else {
                "keyboard_page"
            }
        }

    /**
     * Reads through the nullable realBinding, so it returns an empty string when the view is gone
     * or no tabs exist yet.
     */
    private val currentPageName: String
        get() {
            if ((realBinding?.tabLayout?.tabCount ?: 0) > 0) {
                val index = realBinding?.viewPager2?.currentItem ?: 0
                return ComExtras.keyboardTabPageName(
                    homePagerAdapter.getPageTitle(index).toString()
                )
            }
            return ""
        }

    /**
     * Resolves the expanded and collapsed backgrounds once, then swaps between them as the app bar
     * moves.
     */
    private fun initCollapsingToolBar() {
        val context = requireContext()
        bgTabLayoutExpandedDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.bg_shape_home_tablayout_expanded
        )
        bgViewPagerExpandedColor =
            ContextCompat.getColor(context, R.color.bg_home_expanded_color)
        bgCollapsedColor =
            ContextCompat.getColor(context, R.color.neon_bg_color)
        binding.appActionBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    return@OnOffsetChangedListener
                }
                // AppBarLayout reports 0 when expanded and negative values while collapsing, hence
                // abs.
                appBarVerticalOffset = abs(verticalOffset)
                val totalScrollRange = binding.appActionBar.totalScrollRange
                // Fully collapsed: the preview is off screen, so it is paused and the tabs, pager
                // and status view get one flat colour. When totalScrollRange is 0, this branch
                // takes every event, so the division below never sees zero.
                if (appBarVerticalOffset == totalScrollRange) {
                    binding.KeyboardContainer.onPause()
                    binding.tabLayout.setBackgroundColor(bgCollapsedColor)
                    binding.viewPager2.setBackgroundColor(bgCollapsedColor)
                    binding.categoryStatusView.setBackgroundColor(bgCollapsedColor)
                } else if (verticalOffset == 0) {
                    // Fully expanded: restores the expanded backgrounds and resumes the preview.
                    binding.tabLayout.background = bgTabLayoutExpandedDrawable
                    binding.viewPager2.setBackgroundColor(bgViewPagerExpandedColor)
                    binding.categoryStatusView.setBackgroundColor(bgViewPagerExpandedColor)
                    binding.KeyboardContainer.onResume()
                } else {
                    // Darken the toolbar in proportion to how far the app bar has collapsed
                    val argb = Color.argb(appBarVerticalOffset * 255 / totalScrollRange, 0, 0, 0)
                    // Worked example: with a range of 300 and an offset of 150, the alpha is 150 *
                    // 255 / 300 = 127 after integer division.
                    binding.toolBar.setBackgroundColor(argb)
                }
            }
        )
    }

    /**
     * Shared handler for the apply button and the preview tap; both lead to toApply.
     */
    private fun applyKeyboard(hasButton: Boolean) {
        toApply()
    }

    /**
     * Animates a collapse unless the app bar is already fully collapsed.
     */
    private fun checkAppBarLayoutExpanded() {
        if (appBarVerticalOffset != binding.appActionBar.totalScrollRange) {
            binding.appActionBar.setExpanded(false, true)
        }
    }

    override fun initObservers() {
        super.initObservers()
        binding.KeyboardContainer.set(requireContext().packageName)
        binding.applyV.singleClickListener {
            applyKeyboard(true)
        }
        binding.KeyboardContainer.singleClickListener {
            applyKeyboard(false)
        }
        binding.categoryStatusView.setRetryListener {
            homeViewModel.fetchKeyboardHomeCategories()
        }
        // Both indicators are hidden first and then at most one is shown, so any state other than
        // LOADING or ERROR leaves the status view clear.
        homeViewModel.dataState.observe(viewLifecycleOwner) {
            binding.categoryStatusView.setErrorVisible(false)
            binding.categoryStatusView.setLoadingVisible(false)
            when (it) {
                ViewDataState.LOADING -> {
                    binding.categoryStatusView.setLoadingVisible(true)
                }
                ViewDataState.ERROR -> {
                    binding.categoryStatusView.setErrorVisible(true)
                }
                else -> {}
            }
        }
        // Each category list replaces the pager content and then reports the current page.
        homeViewModel.categories.observe(viewLifecycleOwner) {
            homePagerAdapter.updatePagerCategories(it)
            onCategoryTabAttached()
        }
        Subscribe.changeSubscribeObservable.observe(viewLifecycleOwner) {
            refreshSubscribeVisible()
        }
        // Fetching starts only after the observers are registered, so the first states and
        // categories are delivered.
        homeViewModel.fetchKeyboardHomeCategories()
        partnerEntryViewModel.galveDexEntry.observe(viewLifecycleOwner) {
            // A null entry leaves the partner icon untouched.
            initPartnerEntry(it ?: return@observe)
        }
        partnerEntryViewModel.fetchPartnerEntry()
    }

    private fun initPartnerEntry(entry: GalveDexEntry) {
        // Without a creative source, nothing is loaded and no click handler is set.
        val url = entry.creative?.src ?: return
        Glide.with(this)
            .load(url)
            .into(binding.ivPartnerEntry)
        // Hidden for subscribers; refreshSubscribeVisible reapplies this rule when the
        // subscription state changes.
        binding.ivPartnerEntry.visibility =
            if (Subscribe.isSubscribed()) View.GONE else View.VISIBLE
        binding.ivPartnerEntry.setOnClickListener {
            partnerEntryViewModel.openPartnerPage(
                requireActivity(),
                galveDexPageName,
                TrackSpec().apply {
                    putExtra("enter_type", "icon")
                    putExtra("oid", "0")
                }
            )
        }
    }

    private fun initViewPager() {
        // Categories whose type is SUPERTHEM get a theme pack list page; every other category gets
        // a theme list that also receives its position.
        homePagerAdapter = HomePagerAdapter(this) { position, category ->
            if (category.type == ResType.SUPERTHEM.typeName) {
                ThemePackListFragment.newInstance(category.key, category.title)
            } else {
                ThemeListFragment.newInstance(category.key, category.title, position)
            }
        }
        binding.viewPager2.adapter = homePagerAdapter
        val resources = this.resources
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2
        ) { tab, position ->
            tab.tag = homePagerAdapter.getTag(position)
            val activity = requireActivity()
            configCustomTabView(activity,
                tab,
                homePagerAdapter.getPageTitle(position),
                homePagerAdapter.getPageColor(resources, position),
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
        // Attached last, after the adapter and the text-style listener are in place, so the tabs
        // it builds from the adapter pick up both.
        tabLayoutMediator.attach()
    }

    override fun initViews() {
        super.initViews()
        binding.appMore.setOnClickListener {
            AppSettingsActivity.start(requireActivity())
        }
        // The same flag selects which floating button is visible and is reported as test_group "1"
        // or "0" when the create screen opens.
        val openAiStyle = DiyAiHelper.isAiStyle()
        if (openAiStyle) {
            binding.diyFloatActionAi.show()
            binding.diyFloatAction.gone()
        } else {
            binding.diyFloatAction.show()
            binding.diyFloatActionAi.gone()
        }
        binding.flFloatAction.setOnClickListener {
            val spec = DiyThemeReporter.buildOriginTrackSpec("Home")
            spec.putExtra("test_group", if (openAiStyle) "1" else "0")
            startActivityCompat(
                CreateThemeActivity.newIntent(requireActivity(), spec)
            )
        }
        // The subscribe screen is opened with the current tab's page name and the source "icon".
        binding.ivSubscribe.setOnClickListener {
            val activity = requireActivity()
            val spec = TrackSpec()
            spec.pageName = currentPageName
            spec.putExtraSource("icon")
            activity.startActivityCompat(
                SubscribeActivity.newIntent(activity, spec, 0)
            )
        }
        // The collapse listener and the pager are set up here; initViewPager assigns
        // homePagerAdapter, which later code depends on.
        initCollapsingToolBar()
        requireActivity().loadKeyboardBlur(binding.bgIV)
        initViewPager()
    }

    override fun onResume() {
        super.onResume()
        // Preloads the detail, DIY and theme pack ads each time the fragment resumes, skipped when
        // it is detached.
        activity?.let {
            KeyboardDetailEnterAd.loadAd(it)
            DiyThemeCreateEnterId.loadAd(it)
            DiyThemeCreateExitId.loadAd(it)
            SuperThemeEnterAd.loadAd(it)
            SuperThemeExitAd.loadAd(it)
            SuperThemeRewardAd.loadAd(it)
        }
    }

    private fun onCategoryTabAttached() {
        reportListPageShow()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Posted so it runs after the current selection dispatch, by which time
                // TabLayoutMediator has moved the pager's current item, which reportListPageShow
                // reads.
                binding.tabLayout.post {
                    HomeListEntryType.switchTabEntry(this@KeyboardHomeFragment)
                    reportListPageShow()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Keeps the preview animating only while the page is visible, and refreshes the icons and page
     * report when the page becomes visible.
     */
    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        if (isVisibleToUser) {
            binding.KeyboardContainer.onResume()
            refreshSubscribeVisible()
            reportListPageShow()
        } else {
            binding.KeyboardContainer.onPause()
        }
    }

    /**
     * The subscribe icon shows only when the build flag and the remote flag are both on and the
     * user is not subscribed. The partner icon is touched only once the view model has shown it.
     */
    private fun refreshSubscribeVisible() {
        //订阅状态
        binding.ivSubscribe.visibility =
            if (BuildConfig.SUBSCRIBE_ENABLED && RemoteTest.hasOpenSubscribeAction && !Subscribe.isSubscribed()) View.VISIBLE else View.GONE
        if (partnerEntryViewModel.hasShowGalveDex) {
            binding.ivPartnerEntry.visibility =
                if (Subscribe.isSubscribed()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Does nothing when the binding is gone or no tabs exist yet. SUPERTHEM pages are reported
     * under the theme pack page name and the rest under the keyboard tab name.
     */
    fun reportListPageShow() {
        realBinding?.let { binding ->
            if (binding.tabLayout.tabCount > 0) {
                val type = homePagerAdapter.getType(binding.viewPager2.currentItem)
                val currentPageItem =
                    homePagerAdapter.getPageTitle(binding.viewPager2.currentItem).toString()
                if (type == ResType.SUPERTHEM.typeName) {
                    HomeListPageReporter.reportHomeListPageShow(
                        this, ComExtras.SuperThemeTabPageName(currentPageItem)
                    )
                } else {
                    HomeListPageReporter.reportHomeListPageShow(
                        this, ComExtras.keyboardTabPageName(currentPageItem)
                    )
                }
            }
        }
    }

    /**
     * Posted so it runs after pending layout work, then selects the first tab's page.
     */
    override fun scrollToThemes() {
        realBinding?.post {
            realBinding?.viewPager2?.setCurrentItem(0)
        }
    }

    /**
     * When SetupManager.checkInputMethod returns true, the setup activity is launched and detail
     * opens only after a RESULT_OK result. Otherwise detail opens at once.
     */
    private fun toApply() {
        val activity = requireActivity()
        if (SetupManager.checkInputMethod(activity)) {
            val bundle = getKeyboardSetUpBundle("keyboard", "keyboard")
            val intent = SetupKeyboardActivity.newIntent(activity, bundle)
            openSetupKeyboardLauncher.launchCompat(intent)
        } else {
            toDetail()
        }
    }

    private fun toDetail() {
        // Returns quietly if the fragment has been detached, e.g. when the setup result arrives
        // late.
        val activity = this.activity ?: return
        startActivityCompat(
            ThemeDetailActivity.newAppThemeIntent(activity, "keyboard")
        )
    }

    private fun onSetupKeyboardResult(result: ActivityResult) {
        // Cancelled or failed setup leaves the user on the home screen.
        if (result.resultCode == Activity.RESULT_OK) {
            toDetail()
        }
    }

    /**
     * Inflated without attaching, because the fragment framework adds the returned root itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentKeyboardHomeBinding.inflate(inflater, container, false)
}
