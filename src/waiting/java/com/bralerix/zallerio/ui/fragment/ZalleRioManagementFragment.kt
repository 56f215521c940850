package com.bralerix.zallerio.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.ad.clearAd
import com.bralerix.plugin.ad.font.ZalleRioMineNativeAd
import com.bralerix.plugin.databinding.LayoutZalleRioManagementBinding
import com.bralerix.plugin.databinding.ZalleRioListItemBinding
import com.bralerix.plugin.track.HomeListEntryType
import com.bralerix.ui.BaseFragment
import com.bralerix.ui.fragment.MineFragmentListener
import com.bralerix.ui.fragment.ResourceEditManager
import com.bralerix.ui.main.MainActivity
import com.bralerix.zallerio.CoolFontsManager
import com.bralerix.zallerio.model.ZalleRioResouce

/**
 * The cool fonts page of My downloads: the fonts the user added, the applied one marked. A tap
 * applies a font; in edit mode a tap removes it.
 */
class ZalleRioManagementFragment : BaseFragment(), MineFragmentListener {

    private var binding: LayoutZalleRioManagementBinding? = null
    private var editManager: ResourceEditManager? = null
    private var editing = false
    private val fonts = ArrayList<ZalleRioResouce>()
    private val adapter = FontAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = LayoutZalleRioManagementBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.recyclerView.adapter = adapter
        b.llFindMore.setOnClickListener {
            if (editing) return@setOnClickListener
            val intent = MainActivity.newIntent(requireContext(), 2, 2)
            HomeListEntryType.addHomeEntryType(intent, HomeListEntryType.JUMP_MINE)
            startActivity(intent)
        }
        CoolFontsManager.getInstance().changeZalleRioObservable.observe(viewLifecycleOwner) { refresh() }
    }

    override fun onStart() {
        super.onStart()
        refresh()
    }

    override fun onResume() {
        super.onResume()
        editManager?.registerEditor(this)
    }

    override fun onPause() {
        super.onPause()
        editManager?.unregisterEditor(this)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun attachEditManager(editManager: ResourceEditManager) {
        this.editManager = editManager
    }

    override fun setEditing(editing: Boolean) {
        super.setEditing(editing)
        this.editing = editing
        adapter.notifyDataSetChanged()
    }

    private fun refresh() {
        val b = binding ?: return
        fonts.clear()
        fonts.addAll(CoolFontsManager.getInstance().addedCoolFonts)
        adapter.notifyDataSetChanged()
        val empty = fonts.isEmpty()
        b.llEmpty.visibility = if (empty) View.VISIBLE else View.GONE
        if (empty) clearAd(b.adContainer) else ZalleRioMineNativeAd.show(b.adContainer, requireActivity())
    }

    private fun onFontClick(font: ZalleRioResouce) {
        val manager = CoolFontsManager.getInstance()
        if (editing) {
            if (manager.isApplyZalleRio(font)) manager.removeApplyZalleRio(requireContext(), font)
            manager.deleteAddedZalleRio(font)
        } else {
            manager.applyZalleRio(requireContext(), font)
        }
        refresh()
    }

    override fun getPageName(): String = "mine_zallerio"

    private inner class FontAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = fonts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                ZalleRioListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val font = fonts[position]
            val row = ZalleRioListItemBinding.bind(holder.itemView)
            row.tvPreview.text = font.preview
            row.ivStatus.visibility =
                if (CoolFontsManager.getInstance().isApplyZalleRio(font)) View.VISIBLE else View.GONE
            row.ivIconTag.visibility = if (editing) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener { onFontClick(font) }
        }
    }
}
