/*
 * Shows the My wallpapers page as an expandable grid. onViewCreated wires an anonymous
 * WallpaperManagerAdapter through a RecyclerViewExpandableItemManager into a six-span
 * GridLayoutManager, then observes the view model's items and empty flag. Each onResume refetches
 * the list and registers the page with the ResourceEditManager; onPause unregisters it. Edit mode
 * and deletions go to the view model. Taps open either an automatic-change detail or a wallpaper
 * detail that pages through the tapped item's group.
 */
package com.bralerix.ui.main.my.wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.FragmentWallpaperManagementBinding
import com.bralerix.selledor.AutoWallpaperDetailActivity
import com.bralerix.ui.BaseFragment
import com.bralerix.ui.fragment.ResourceEditManager
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.main.MainTab
import com.bralerix.ui.main.wallpaper2.HomeWallpaperNewFragment
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager

/**
 * The wallpapers page of My downloads: set and unlocked wallpapers, automatic-change sets and
 * theme-pack wallpapers in groups; in edit mode each can be deleted.
 */
class WallpaperManagerFragment : BaseFragment() {

    private val viewModel: WallpaperManagerViewModel by viewModels()
    /**
     * Set only between onCreateView and onDestroyView, so code outside that span must check it.
     */
    private var binding: FragmentWallpaperManagementBinding? = null
    private var editManager: ResourceEditManager? = null
    private var adapter: WallpaperManagerAdapter? = null

    /**
     * Set by the host; used only while the page is resumed, to register it as an editor.
     */
    override fun attachEditManager(manager: ResourceEditManager) {
        editManager = manager
    }

    override fun setEditing(editing: Boolean) {
        viewModel.openOrCloseEditing(editing)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentWallpaperManagementBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Built from savedInstanceState so any saved expansion state can be restored.
        val manager = RecyclerViewExpandableItemManager(savedInstanceState)
        val adapter = object : WallpaperManagerAdapter(resources.getStringArray(R.array.wallpaper_manager_groups), manager) {
            override fun onItemClick(item: Wallpaper) = openWallpaper(item)
            override fun onDeleteWallpaper(item: Wallpaper) = viewModel.deleteWallpaper(item)
        }
        this.adapter = adapter
        val layoutManager = GridLayoutManager(requireContext(), SPANS)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Maps the flat adapter position to a packed group and child position.
                val packed = manager.getExpandablePosition(position)
                val child = RecyclerViewExpandableItemManager.getPackedPositionChild(packed)
                // Group header rows take the full width.
                if (child == RecyclerView.NO_POSITION) return SPANS
                val group = RecyclerViewExpandableItemManager.getPackedPositionGroup(packed)
                // Children share a row evenly: a group showing 3 per row gives each child 2 of the
                // 6 spans, and 2 per row gives 3.
                return SPANS / adapter.getSpanCount(group.toLong())
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        // The RecyclerView gets the manager's wrapped adapter, which adds expand and collapse
        // handling around the raw one.
        binding.recyclerView.adapter = manager.createWrappedAdapter(adapter)
        manager.attachRecyclerView(binding.recyclerView)
        binding.llFindMore.setOnClickListener { openWallpaperTab() }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed.
        viewModel.wallpaperItems.observe(viewLifecycleOwner) { adapter.replaceList(it) }
        viewModel.empty.observe(viewLifecycleOwner) {
            binding.llEmpty.isVisible = it
            binding.recyclerView.isVisible = !it
        }
    }

    override fun onResume() {
        super.onResume()
        editManager?.registerEditor(this)
        // Refetched on every resume, so changes made elsewhere show on return.
        viewModel.fetchWallpapers()
    }

    override fun onPause() {
        super.onPause()
        // The edit manager holds this page only while it is resumed.
        editManager?.unregisterEditor(this)
    }

    override fun onDestroyView() {
        // Dropped so the fragment keeps no views once its view is gone.
        binding = null
        adapter = null
        super.onDestroyView()
    }

    private fun openWallpaper(item: Wallpaper) {
        val context = context ?: return
        // Automatic-change sets open their own detail screen, not the paged wallpaper detail.
        if (item.groupIndex == Wallpaper.GROUP_POS_AUTO_WALL) {
            AutoWallpaperDetailActivity.open(context, item, PAGE_NAME)
            return
        }
        // The detail pages through the wallpapers of the same group.
        val list = viewModel.wallpaperItems.value.orEmpty().map { it.wallpaper }
            .filter { it.groupIndex == item.groupIndex }
        // The group's list is copied into an ArrayList for the intent.
        startActivity(
            WallpaperDetailNewActivity.newIntent(
                context, ArrayList(list), item, PAGE_NAME, WallpaperDetailNewActivity.ENTRY_FROM_MINE
            )
        )
    }

    private fun openWallpaperTab() {
        val activity = activity ?: return
        // Opens the main screen on the Wallpaper tab, at the child tab that getChildTabForType(0)
        // picks.
        startActivity(MainActivity.newIntent(activity, MainTab.TAB_WALLPAPER, HomeWallpaperNewFragment.getChildTabForType(0)))
    }

    companion object {
        private const val SPANS = 6
        private const val PAGE_NAME = "my_wallpaper"

        fun newInstance() = WallpaperManagerFragment()
    }
}
