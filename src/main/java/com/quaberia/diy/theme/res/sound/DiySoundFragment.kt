/*
 * Lists sounds in a grid and reports the one the user picks through onResChangedListener. The view
 * model's LiveData drive the screen: loading and error toggle the status page, sounds fills the
 * adapter, and downloadItems delivers the outcome of a download started by a click. A click on a
 * sound that needs downloading shows a loading state, and selection waits for the download result.
 * The selected name is saved to a Bundle and reapplied only when the list is next delivered, so
 * onRecoverLastItem has to run before sounds emits for the restore to show.
 */
package com.quaberia.diy.theme.res.sound

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.quaberia.diy.theme.DiyThemeReporter
import com.quaberia.diy.theme.res.DiyResBaseFragment
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import com.bralerix.data.model.Item
import com.bralerix.ext.getApplicationFactory
import com.bralerix.sound.SoundHelper

class DiySoundFragment : DiyResBaseFragment() {

    companion object {
        private const val TAG = "DiySoundFragment"
        private const val LAST_SELECT_ITEM_NAME = "last_select_item_name"
        fun newInstance(): DiySoundFragment {
            val args = Bundle()
            val fragment = DiySoundFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel by viewModels<DiySoundViewModel> {
        getApplicationFactory()
    }

    private lateinit var soundAdapter: DiySoundAdapter

    override val spaceCount: Int
        get() = 4

    /**
     * Name restored from the saved state; empty means there is nothing to reselect.
     */
    private var lastSelectName = ""

    override fun initObservers() {
        super.initObservers()
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.statusPage.setLoadingVisible(it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            binding.statusPage.setErrorVisible(it)
        }
        viewModel.sounds.observe(viewLifecycleOwner) {
            // A null list from the view model throws here.
            setSoundList(it!!)
        }
        viewModel.downloadItems.observe(viewLifecycleOwner) {
            onDownloadItemResult(it.first, it.second)
        }
        applyRetry { viewModel.retry() }
    }

    override fun initViews() {
        super.initViews()
        soundAdapter = DiySoundAdapter(requireActivity())
        soundAdapter.onItemClick = this::onItemClick
        applyRecyclerview { it.adapter = soundAdapter }
    }

    private fun callbackSoundItem(item: DiySoundItem?) {
        onResChangedListener?.onSelectSoundItem(item)
    }

    private fun onItemClick(item: DiySoundItem) {
        // Clicks are ignored entirely while hasAlreadyDownload is true.
        if (viewModel.hasAlreadyDownload.not()) {
            val sound = item.sound
            DiyThemeReporter.reportRsClick(4, "", sound.title?: "")
            // Sounds of type 5 have to be downloaded before they can be selected
            if (sound.type != 5) {
                soundAdapter.selectItem(sound.name ?: "")
                callbackSoundItem(item)
            } else {
                if (SoundHelper.getInstance().hasDownloaded(sound)) {
                    soundAdapter.selectItem(sound.name ?: "")
                    callbackSoundItem(item)
                } else {
                    soundAdapter.showDownloadLoading(sound)
                    viewModel.downloadSoundItem(sound)
                }
            }
        }
    }

    private fun setSoundList(items: List<Item>) {
        soundAdapter.setList(items)
        if (lastSelectName.isNotEmpty()) {
            // Posted so the selection runs after setList has returned and the adapter holds the
            // new items.
            binding.recyclerList.post { soundAdapter.selectItem(lastSelectName) }
        }
    }

    private fun onDownloadItemResult(name: String, state: Boolean) {
        // On success, the name from the download pair is selected, and the adapter's selected item
        // is passed on, which may be null if no item matched the name.
        if (state) {
            soundAdapter.selectItem(name)
            callbackSoundItem(soundAdapter.getSelectButtonItem())
        } else {
            // On failure, nothing is selected; every loading indicator is cleared.
            soundAdapter.closeAllLoadingItem()
        }
    }

    override fun onRecoverLastItem(savedBundle: Bundle?) {
        // Falls back to an empty string when there is no bundle or no saved key.
        lastSelectName = savedBundle?.getString(LAST_SELECT_ITEM_NAME, "") ?: ""
    }
    override fun saveLastSelectItem(bundle: Bundle) {
        // An empty string is stored when nothing is selected, which the restore treats as no
        // selection.
        val name = soundAdapter.getSelectButtonItem()?.sound?.name ?: ""
        bundle.putString(LAST_SELECT_ITEM_NAME, name)
    }
    override fun applyLayoutManger(layoutManager: GridLayoutManager) {
        super.applyLayoutManger(layoutManager)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With spaceCount of 4, a type 1 item returns 4 and fills its row, while every other
            // item returns 1, so four of them share a row.
            override fun getSpanSize(position: Int): Int {
                // Items of view type 1 take the whole row
                return if (soundAdapter.getItemViewType(position) == 1) {
                    spaceCount
                } else {
                    1
                }
            }

        }
    }
}
