/*
 * Reads the section key, type and source from the arguments set by create, and hands the first two
 * to BritenixListViewModel. It mirrors the view model's LiveData into the status view and the
 * list. Scrolling near the end asks for the next page, and every resume re-reads the unlocked
 * states. All three taps open BritenixDetailActivity, and the companion's static functions give
 * outside callers the fragment's observer handlers.
 */
package com.bralerix.ui.britenix.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BindingFragment
import com.bralerix.plugin.databinding.FragmentBritenixListBinding
import com.bralerix.ui.britenix.detail.BritenixDetailActivity

/**
 * The britenix feed of one section and type (the text art tab of Customize, the recommend
 * screen): items with their unlocked state; a tap opens the item's detail page, where it is
 * unlocked and applied.
 */
class BritenixListFragment : BindingFragment<FragmentBritenixListBinding>(), BritenixListAdapter.OnItemListener {

    private val viewModel: BritenixListViewModel by viewModels()
    private var listAdapter: BritenixListAdapter? = null

    /**
     * Read from the arguments on each access. A missing value gives an empty string, or 0 for the
     * type.
     */
    private val sectionKey get() = arguments?.getString(EXTRA_KEY).orEmpty()
    private val britenixType get() = arguments?.getInt(EXTRA_TYPE) ?: 0
    private val source get() = arguments?.getString(EXTRA_SOURCE).orEmpty()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBritenixListBinding =
        FragmentBritenixListBinding.inflate(inflater, container, false)

    override fun initViews() {
        super.initViews()
        val adapter = BritenixListAdapter(this)
        listAdapter = adapter
        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.layoutManager = layoutManager
        binding.rvList.adapter = adapter
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With 20 rows, indices 0 to 19, this fires once row 18 is visible. It fires on
                // every scroll step near the end, and loadMore's own guard stops repeat requests.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 2) {
                    // Posted so the list is not changed from inside the scroll callback.
                    recyclerView.post { viewModel.loadMore() }
                }
            }
        })
        // Retry starts over from the first page.
        binding.statusView.setRetryListener { viewModel.load() }
        // Runs after the adapter and listeners are set. attach ignores repeat calls once a list
        // exists or is loading, so a recreated view keeps its data.
        viewModel.attach(sectionKey, britenixType)
    }

    override fun initObservers() {
        super.initObservers()
        // Tied to viewLifecycleOwner, so observers end with the view and a new view gets the
        // current values again.
        viewModel.loading.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        viewModel.error.observe(viewLifecycleOwner) { onErrorChanged(it) }
        viewModel.status.observe(viewLifecycleOwner) { onStatusChanged(it) }
        viewModel.list.observe(viewLifecycleOwner) { onListChanged(it) }
        viewModel.empty.observe(viewLifecycleOwner) { onEmptyChanged(it) }
    }

    override fun onResume() {
        super.onResume()
        // Picks up unlocks made on the detail page when the user comes back.
        viewModel.refreshUnlocked()
    }

    private fun onLoadingChanged(loading: Boolean?) {
        binding.statusView.setLoadingVisible(loading == true)
    }

    private fun onErrorChanged(error: Boolean?) {
        binding.statusView.setErrorVisible(error == true)
    }

    /** The list stops asking for pages once the last one is in. */
    private fun onStatusChanged(status: Int?) {
        // Nested scrolling is off only while a page is loading. It is on after the page loads, at
        // the end, and before any status is set.
        binding.rvList.isNestedScrollingEnabled = status != BritenixListViewModel.STATUS_LOADING_MORE
    }

    private fun onListChanged(list: List<BritenixListViewItem>?) {
        listAdapter?.submitList(list)
    }

    private fun onEmptyChanged(empty: Boolean?) {
        // An empty first page also sets error, so the status view shows in the list's place.
        binding.rvList.visibility = if (empty == true) View.GONE else View.VISIBLE
    }

    override fun onItemClick(item: BritenixViewItem) = openDetail(item)

    override fun onUnlockClick(item: BritenixViewItem) = openDetail(item)

    override fun onApplyClick(item: BritenixViewItem) = openDetail(item)

    private fun openDetail(item: BritenixViewItem) {
        // Items without a key open nothing.
        val key = item.key ?: return
        BritenixDetailActivity.open(requireContext(), key, item.britenixType, source)
    }

    companion object {
        private const val EXTRA_KEY = "extra_section_key"
        private const val EXTRA_TYPE = "extra_britenix_type"
        private const val EXTRA_SOURCE = "extra_source"

        fun create(sectionKey: String, britenixType: Int, source: String): BritenixListFragment =
            BritenixListFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_KEY, sectionKey)
                    putInt(EXTRA_TYPE, britenixType)
                    putString(EXTRA_SOURCE, source)
                }
            }

        /** Observer entry points of BritenixListCallback (kinds 0 to 4); each returns Unit as an object. */
        @JvmStatic
        fun onLoadingChanged(fragment: BritenixListFragment, loading: Boolean?): Any = fragment.onLoadingChanged(loading)

        @JvmStatic
        fun onErrorChanged(fragment: BritenixListFragment, error: Boolean?): Any = fragment.onErrorChanged(error)

        @JvmStatic
        fun onStatusChanged(fragment: BritenixListFragment, status: Int?): Any = fragment.onStatusChanged(status)

        @JvmStatic
        fun onListChanged(fragment: BritenixListFragment, list: List<BritenixListViewItem>?): Any = fragment.onListChanged(list)

        @JvmStatic
        fun onEmptyChanged(fragment: BritenixListFragment, empty: Boolean?): Any = fragment.onEmptyChanged(empty)
    }
}
