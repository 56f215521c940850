/*
 * Shows a paged grid of wallpapers with ad rows mixed in, a title row, a leading internal
 * wallpaper row and a partner entry icon. When the page first becomes visible, loadData adds a
 * loading row and launches LoadHomeWallpapers in the view model scope. onDataLoaded takes a loaded
 * page, removes that row, adds a title on the first page and hands the wallpapers to appendList,
 * which places ad items at fixed row intervals up to a cap. The scroll listener asks for further
 * pages near the end of the list and, once scrolling stops, swaps visible placeholders for a
 * loaded ad. The adapter, the span lookup and these methods all share items, so each change to it
 * is followed by the matching adapter notification.
 */
package com.bralerix.ui.main.wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BindingFragment
import com.bumptech.glide.Glide
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.InternalWallpaperItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.partner.GalveDexEntry
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperData
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.wallpaper.WallpaperDetailEnterAd
import com.bralerix.plugin.ad.wallpaper.WallpaperFeedNativeAd
import com.bralerix.plugin.databinding.WallpaperPreviewFragmentBinding
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.entry.galvedex.PartnerEntryViewModel
import com.bralerix.ui.main.loadKeyboardBlur
import com.bralerix.ui.settings.AppSettingsActivity
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import kotlinx.coroutines.launch

class WallpaperFragment : BindingFragment<WallpaperPreviewFragmentBinding>() {
    /**
     * Resolves to the fragment itself, so both view models live in this fragment's store rather
     * than the activity's.
     */
    private val viewModelOwner = lazy(LazyThreadSafetyMode.NONE) { this }
    private val viewModel: WallpapersViewModel by createViewModelLazy(
        WallpapersViewModel::class,
        { viewModelOwner.value.viewModelStore },
        {
            (viewModelOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        { (viewModelOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
    )

    /**
     * Shares the fragment's store but is created by its own factory instead of the default one.
     */
    private val partnerEntryViewModel: PartnerEntryViewModel by createViewModelLazy(
        PartnerEntryViewModel::class,
        { viewModelOwner.value.viewModelStore },
        {
            (viewModelOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        { PartnerEntryViewModel.PartnerEntryViewModelFactory(2) }
    )

    /**
     * Created once by setupList and kept with the adapter across view recreation, so a rebuilt
     * view re-attaches the same rows.
     */
    private lateinit var items: ArrayList<Item>
    private lateinit var wallpaperAdapter: WallpaperAdapter
    /**
     * Stops a second request while one is pending; offset is the next page to ask for, where -1
     * ends paging and 0 marks the first page.
     */
    private var loading: Boolean = false
    private var offset = 0

    /**
     * Needs a GridLayoutManager and adds nothing otherwise. With spanCount 3, adPeriod is 9 and
     * itemIndex counts wallpapers from 1 across all pages, so ads follow wallpapers 3, 12, 21 and
     * so on. Ads and placeholders already in the list count against AD_MAX_COUNT.
     */
    private fun appendList(wallpapers: List<Wallpaper>) {
        val layoutManager = binding.moreRV.layoutManager
        val spanCount = if (layoutManager is GridLayoutManager) {
            layoutManager.spanCount
        } else return
        val adPeriod = spanCount * AD_PERIOD_LINE
        val start = items.size
        val wallpaperCount = items.count { it is WallpaperItem }
        val existingAdCount = items.count { it is NativeAdItem || it is AdPlaceholderItem }
        var remainingBudget = AD_MAX_COUNT - existingAdCount
        for ((index, it) in wallpapers.withIndex()) {
            items.add(WallpaperItem(it))
            // Once the cap is spent, the remaining wallpapers are still appended but get no ads.
            if (remainingBudget <= 0) continue
            val itemIndex = wallpaperCount + index + 1
            // первая реклама встаёт сразу после первой полной строки обоев, дальше — каждые AD_PERIOD_LINE строк
            if (itemIndex < spanCount) continue
            val itemPlace = itemIndex - spanCount
            if (itemPlace % adPeriod != 0) continue
            val loadedNativeAd = WallpaperFeedNativeAd.ad
            // Without a loaded ad a placeholder takes the slot; replacePlaceholderWithAd fills it
            // later.
            val obj = if (loadedNativeAd != null) NativeAdItem(loadedNativeAd) else AdPlaceholderItem
            items.add(obj)
            remainingBudget--
        }
        // Everything was appended at the end, so one range insert covers the wallpapers and the
        // ads together.
        wallpaperAdapter.notifyItemRangeInserted(start, items.size - start)
    }

    /**
     * The loading row and flag are set before the launch, so repeated scroll callbacks drop out at
     * the guard until onDataLoaded clears the flag.
     */
    private fun loadData() {
        if (offset == -1 || loading) return
        items.add(LoadingItem)
        wallpaperAdapter.notifyItemInserted(items.size - 1)
        loading = true
        viewModel.viewModelScope.launch {
            val loadHomeWallpapers = LoadHomeWallpapers(this@WallpaperFragment)
            handle(loadHomeWallpapers)
        }
    }

    private fun onDataLoaded(wallpaperData: WallpaperData?) {
        // The loading row and flag are cleared before the null checks, so a failed or empty
        // response still clears the spinner and lets a later scroll ask again.
        loading = false
        val loadIndex = items.indexOf(LoadingItem)
        if (loadIndex != -1) {
            items.removeAt(loadIndex)
            wallpaperAdapter.notifyItemRemoved(loadIndex)
        }
        // Only the first section of a page is used; on null data or no sections, offset stays as
        // it was.
        val sections = wallpaperData?.sections ?: return
        val section = sections.firstOrNull() ?: return
        addTitleIfNeeded(section.title)
        appendList(section.items)
        // Advanced after the title check, which reads offset 0 as the first page.
        offset = wallpaperData.offset
        // Requests a fresh ad so the next batch or placeholder can use one.
        WallpaperFeedNativeAd.loadAd(requireActivity())
    }

    /**
     * Adds a title only for the first page, and only when the title is not blank.
     */
    private fun addTitleIfNeeded(title: String?) {
        if (offset == 0 && !title.isNullOrBlank()) {
            items.add(TitleItem(title))
            wallpaperAdapter.notifyItemInserted(items.size - 1)
        }
    }

    /**
     * Builds items and the adapter only on the first call and seeds the internal wallpaper row.
     * The span lookup and the adapter are bound again each time, because each new view brings a
     * new RecyclerView.
     */
    private fun setupList() {
        if (!this::items.isInitialized) {
            items = ArrayList()
            wallpaperAdapter = object : WallpaperAdapter(items) {
                // Ads, title and loading rows are filtered out, so the detail screen gets only the
                // wallpapers along with the one that was tapped.
                override fun onItemClick(items: List<Item>, item: Item) {
                    if (item !is WallpaperItem) return
                    val list = ArrayList<Wallpaper>()
                    list.addAll(items.filterIsInstance<WallpaperItem>().map { it.wallpaper })
                    startActivity(WallpaperDetailNewActivity.newIntent(requireContext(), list, item.wallpaper))
                }
            }
            items.add(InternalWallpaperItem)
        }
        initSpan()
        binding.moreRV.apply {
            adapter = wallpaperAdapter
            setHasFixedSize(true)
        }
    }

    private fun setupScrollListener() {
        binding.moreRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // когда список остановился, подставляем рекламу вместо видимых заглушек
                if (!isAdded || newState != RecyclerView.SCROLL_STATE_IDLE) return
                replacePlaceholderWithAd()
                WallpaperFeedNativeAd.loadAd(requireActivity())
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager !is GridLayoutManager) return
                // Despite its name, visibleFirstItem holds the last visible position. For example,
                // with 12 children, a last position of 40 and spanCount 3, the sum is 12 + 40 + 6
                // = 58, which is at least a total of 55, so a load starts.
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val visibleFirstItem = layoutManager.findLastVisibleItemPosition()
                if (visibleItemCount + visibleFirstItem + LOAD_MORE_OFFSET * layoutManager.spanCount >= totalItemCount) {
                    // RecyclerView rejects adapter changes made inside a scroll callback, so
                    // loadData is posted. It fires on every scroll event in range, and loadData
                    // drops the repeats.
                    binding.moreRV.post { loadData() }
                    WallpaperFeedNativeAd.loadAd(requireActivity())
                }
            }
        })
    }

    /**
     * Scans only fully visible positions. With none visible the range is -1..-1, and getOrNull(-1)
     * returns null, so nothing happens. Every placeholder gets the same current ad instance.
     */
    internal fun replacePlaceholderWithAd() {
        val layoutManager = binding.moreRV.layoutManager
        if (layoutManager !is GridLayoutManager) return
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        for (position in firstVisible..lastVisible) {
            if (items.getOrNull(position) !is AdPlaceholderItem) continue
            // если к этому моменту ещё ничего не подгрузилось, оставляем заглушку и попробуем в следующем скролле
            val ad = WallpaperFeedNativeAd.ad ?: return
            items[position] = NativeAdItem(ad)
            wallpaperAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Matches a wallpaper by key and refreshes only the first matching row.
     */
    private fun notifyItemChanged(wallpaper: Wallpaper) {
        val index = items.indexOfFirst {
            it is WallpaperItem && it.wallpaper.key == wallpaper.key
        }
        if (index != -1) {
            wallpaperAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Wallpapers take one cell and every other row type spans the full width. The lookup reads
     * items live, so later appends are sized correctly.
     */
    private fun initSpan() {
        val layoutManager = binding.moreRV.layoutManager
        val spanCount = if (layoutManager is GridLayoutManager) {
            layoutManager.spanCount
        } else return
        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (items[position]) {
                    is WallpaperItem -> 1
                    else -> spanCount
                }
            }
        }
        layoutManager.spanSizeLookup = spanSizeLookup
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WallpaperPreviewFragmentBinding =
        WallpaperPreviewFragmentBinding.inflate(inflater, container, false)

    /**
     * The list has to be set up before the scroll listener, because the listener's callbacks read
     * items and the adapter.
     */
    override fun initViews() {
        binding.toolbarLayout.apply {
            root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.transparent_10
                )
            )
            toolbarTitle.text = getString(R.string.wallpaper_text)
            appMore.setOnClickListener {
                AppSettingsActivity.start(requireActivity())
            }
        }
        loadKeyboardBlur(requireActivity(), binding.bgIV)
        setupList()
        setupScrollListener()
    }

    /**
     * Preloads the ad for entering the detail screen on every resume.
     */
    override fun onResume() {
        super.onResume()
        WallpaperDetailEnterAd.loadAd(requireActivity())
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        // The first load starts only when the page becomes visible. Since setupList always adds
        // the internal wallpaper row, this check treats a list holding only that row as empty.
        if (isVisibleToUser && items.all { it is InternalWallpaperItem } && !loading) {
            loadData()
            WallpaperFeedNativeAd.loadAd(requireActivity())
        }
        if (isVisibleToUser) {
            // Runs on each visible event, not only the first, passing the whole shared list.
            viewModel.syncState(items)
        }
    }

    override fun initObservers() {
        // Each reported position is refreshed on its own; positions are used as indexes into
        // items.
        viewModel.changedPositions.observe(viewLifecycleOwner) { positions ->
            positions.forEach {
                wallpaperAdapter.notifyItemChanged(it)
            }
        }

        partnerEntryViewModel.galveDexEntry.observe(viewLifecycleOwner) {
            initPartnerEntry(it)
        }
        // Fetching starts once the observer is in place, so the result is delivered to
        // initPartnerEntry.
        partnerEntryViewModel.fetchPartnerEntry()
    }

    /**
     * When there is no creative source, the icon is left untouched and gets no click handler.
     */
    private fun initPartnerEntry(entry: GalveDexEntry) {
        val src = entry.creative?.src ?: return
        Glide.with(this).load(src).into(binding.ivPartnerEntry)
        binding.ivPartnerEntry.isVisible = true
        binding.ivPartnerEntry.setOnClickListener {
            // Opens the partner page, tagging the source as the wallpaper page and the entry as
            // the icon.
            partnerEntryViewModel.openPartnerPage(requireActivity(), "wallpaper_page", TrackSpec().apply {
                    putExtra("enter_type", "icon")
                    putExtra("oid", "0")
                }
            )
        }
    }

    companion object {
        const val FRAGMENT_TAG_NAME = "WallpaperFragment"

        /**
         * Caps ad and placeholder items across the whole list, not per page.
         */
        private const val AD_MAX_COUNT = 5

        // реклама встаёт сразу после первой строки фида, поэтому период считаем как spanCount * 3 от первой рекламы
        private const val AD_PERIOD_LINE = 3
        private const val AD_OFFSET_LINE = 1

        // порог подгрузки
        private const val LOAD_MORE_OFFSET = 2

        /**
         * Sets an empty arguments bundle.
         */
        fun newInstance() = WallpaperFragment().apply {
            arguments = Bundle()
        }
    }
}
