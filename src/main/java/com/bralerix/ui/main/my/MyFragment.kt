/*
 * Shows a tabbed screen of eight management pages and a toolbar button that switches the current
 * page in and out of edit mode. MyFragmentPagerAdapter builds the pages and hands each one the
 * shared editManager, whose register and unregister callbacks set currentEditor. currentEditor is
 * what the edit button acts on, and getPageString uses it to name the page in reports. initViews
 * wires the toolbar, then the pager and tabs, then preloads an ad. onStop always leaves edit mode.
 */
package com.bralerix.ui.main.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bralerix.zallerio.ui.fragment.ZalleRioManagementFragment
import com.bralerix.emoticon.ui.fragment.EmoticonManagementFragment
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.britenix.BritenixMineNativeAd
import com.bralerix.plugin.databinding.LayoutTabTextViewBinding
import com.bralerix.plugin.databinding.MyFragmentBinding
import com.bralerix.plugin.track.HomeListEntryType
import com.bralerix.plugin.track.HomeListPageReporter
import com.bralerix.sound.ui.fragment.SoundManagementFragment
import com.bralerix.ui.BaseFragment
import com.bralerix.ui.fragment.DiyManagementFragment
import com.bralerix.ui.fragment.ResourceEditManager
import com.bralerix.ui.fragment.Sticker2ManagementFragment
import com.bralerix.ui.fragment.ThemeManagementFragment
import com.bralerix.ui.britenix.mydownload.TextartManagementFragment
import com.bralerix.ui.main.MainTabFragment
import com.bralerix.ui.main.my.wallpaper.WallpaperManagerFragment
import com.bralerix.utils.TabWallpaperTextSelectedListener

class MyFragment : MainTabFragment<MyFragmentBinding>() {

    private lateinit var fragmentPagerAdapter: MyFragmentPagerAdapter
    private lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Set only through editManager and null when nothing is registered; onEditClick does nothing
     * while it is null.
     */
    private var currentEditor: BaseFragment? = null
    private var isEdit = false

    /**
     * Handed to every page by the adapter. unregisterEditor clears currentEditor whichever
     * fragment is passed, so it does not check that the fragment is the one registered.
     */
    private val editManager = object : ResourceEditManager() {
        override fun registerEditor(fragment: BaseFragment) {
            currentEditor = fragment
        }

        override fun unregisterEditor(fragment: BaseFragment) {
            currentEditor = null
        }
    }

    private val onViewPagerCallBackListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            reportPage(getPageString())
        }
    }

    /**
     * The name comes from currentEditor's type, not from the ViewPager position, so it reflects
     * the last registered page. For example, a registered SoundManagementFragment gives "sound",
     * and no editor or an unlisted type gives null.
     */
    private fun getPageString(): String? {
        val page = currentEditor
        val pageString = when (page) {
            is ThemeManagementFragment -> "theme"
            is Sticker2ManagementFragment -> "sticker"
            is DiyManagementFragment -> "diy"
            is ZalleRioManagementFragment -> "zallerio"
            is TextartManagementFragment -> "textart"
            is SoundManagementFragment -> "sound"
            is WallpaperManagerFragment -> "wallpaper"
            is EmoticonManagementFragment -> "textface"
            else -> null
        }
        return pageString
    }

    private fun reportPage(page: String?) {
    }

    private fun initToolbar() {
        binding.editContent.setOnClickListener { onEditClick(it) }
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        if (isVisibleToUser) {
            reportListPageShow()
        }
    }

    /**
     * The button label serves as the mode flag. If it reads the menu_edit text, the click enters
     * edit mode; any other label, such as menu_done, leaves it.
     */
    private fun onEditClick(view: View) {
        currentEditor ?: return
        val isEditDone = binding.editContent.text.toString() == getString(R.string.menu_edit)
        if (isEditDone) {
            isEdit = true
            reportEdit(getPageString())
        } else {
            isEdit = false
        }
        setEditViewState(isEdit)
    }

    private fun reportEdit(page: String?) {
    }

    private fun initViewPager() {
        fragmentPagerAdapter = MyFragmentPagerAdapter(this, editManager)
        binding.viewPager2.adapter = fragmentPagerAdapter

        // The mediator calls back for each tab position to build a custom title view.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager2) { t, p ->
            //设置自定义标题
            initViewPagerTab(t, p)
        }

        binding.tabLayout.run {
            addOnTabSelectedListener(TabWallpaperTextSelectedListener.MineTabSelectedListener(this))
        }

        // Attach after the adapter is set, because TabLayoutMediator needs the ViewPager2 adapter
        // when attaching.
        tabLayoutMediator.attach()

        binding.viewPager2.registerOnPageChangeCallback(onViewPagerCallBackListener)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                // Posting defers the entry switch and the report until the current selection
                // change has been processed.
                binding.tabLayout.post {
                    runTabSelectedAction()
                }
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            private fun runTabSelectedAction() {
                HomeListEntryType.switchTabEntry(this@MyFragment)
                this@MyFragment.reportListPageShow()
            }
        })
    }

    private fun initViewPagerTab(t: TabLayout.Tab, p: Int) {
        // Each tab gets its own inflated view. Only position 0 is marked selected here so that the
        // first tab looks selected before any selection listener runs.
        val tabBinding = LayoutTabTextViewBinding.inflate(LayoutInflater.from(context), null, false)
        tabBinding.tvTabContent.text = fragmentPagerAdapter.getPageTitle(p)
        t.customView = tabBinding.root
        if (p == 0) {
            tabBinding.tvTabContent.isSelected = true
        }
    }

    private fun preAd() {
        activity?.let {
            BritenixMineNativeAd.TextArtAd.loadAd(it)
        }
    }

    fun reportListPageShow() {
        if (realBinding?.tabLayout?.tabCount ?: 0 > 0) {
            // With no registered editor, the suffix is empty and the reported name is just
            // "mine_page_".
            val pageSource = getPageString().orEmpty()
            HomeListPageReporter.reportHomeListPageShow(this, "mine_page_${pageSource}")
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MyFragmentBinding = MyFragmentBinding.inflate(inflater, container, false)

    /**
     * Edit mode turns off ViewPager swiping and tab scrolling so the page cannot change while
     * items are being edited, and it shows the menu_done label. Leaving edit mode undoes all three
     * and restores the menu_edit label and its color.
     */
    private fun setEditViewState(isEdit: Boolean) {
        val finalText: String
        val textColor: Int
        if (isEdit) {
            finalText = resources.getString(R.string.menu_done)

            currentEditor?.setEditing(true)
            binding.viewPager2.isUserInputEnabled = false

            binding.tabLayout.setScroll(false)

            textColor = R.color.actionMenuTextColor
        } else {
            finalText = getString(R.string.menu_edit)

            currentEditor?.setEditing(false)
            binding.viewPager2.isUserInputEnabled = true

            binding.tabLayout.setScroll(true)

            textColor = R.color.my_download_edit_text_color
        }
        binding.editContent.run {
            text = finalText
            setTextColor(ContextCompat.getColor(requireActivity(), textColor))
        }
    }

    companion object {
        const val FRAGMENT_TAG_NAME = "MyFragment"

        /**
         * Always sets an empty Bundle, so arguments is non-null for callers.
         */
        fun newInstance(): MyFragment = MyFragment().apply {
            arguments = Bundle()
        }
    }

    override fun initViews() {
        super.initViews()
        initToolbar()
        initViewPager()
        preAd()
    }

    /**
     * Stopping always drops edit mode, so the screen returns with swiping enabled and the edit
     * label shown.
     */
    override fun onStop() {
        super.onStop()
        isEdit = false
        setEditViewState(isEdit)
    }
}
