/*
 * Shows one emoticon pack passed in the launching intent: its title, its icon and its faces in a
 * vertical list, plus close, share and add buttons. The screen holds no pack state of its own. The
 * view model decides between add, downloading and added, and the activity only maps each published
 * state onto which views are visible and shows the download percentage. Tapping add asks the view
 * model to download, and the view model refuses unless the pack can be added.
 */
package com.bralerix.emoticon.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralerix.emoticon.ui.adapter.EmoticonDetailAdapter
import com.bralerix.emoticon.ui.viewmodel.EmoticonContentViewModel
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity
import com.bralerix.plugin.databinding.ActivityEmoticonContentBinding
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.BaseActivity
import com.bumptech.glide.Glide

/**
 * One emoticon pack: its faces, and adding it to the keyboard.
 */
class EmoticonContentActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityEmoticonContentBinding
    private val viewModel: EmoticonContentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val entity = intent.getSerializableExtra(EXTRA_ENTITY) as? EmoticonEntity
        // A missing or wrong-typed extra closes the screen before the binding is inflated, so
        // nothing else in onCreate runs.
        if (entity == null) {
            finish()
            return
        }
        binding = ActivityEmoticonContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding's click variable is this activity, so the bound views arrive in onClick.
        binding.onClickListener = this
        binding.tvEmoticonName.text = entity.title
        // A bundled pack draws its icon from a resource, and a store pack loads its image URL
        // through Glide.
        if (entity.isResData) {
            binding.ivEmoticonIcon.setImageResource(entity.resId)
        } else {
            Glide.with(this).load(entity.imgUrl).into(binding.ivEmoticonIcon)
        }
        binding.rvEmoticonContent.layoutManager = LinearLayoutManager(this)
        binding.rvEmoticonContent.adapter = EmoticonDetailAdapter(this, entity.arr)

        @Suppress("DEPRECATION")
        viewModel.attach(entity, intent.getParcelableExtra(EXTRA_TRACK_SPEC))
        viewModel.actionStatus.observe(this, ::onStateChanged)
        viewModel.downloadingProgress.observe(this) { progress ->
            binding.downloadProgress = progress
            // For example, a progress value of 42 shows "42%".
            binding.downloadPercent = "$progress%"
        }
    }

    private fun onStateChanged(state: Int) {
        binding.isProgressGroupVisible = state == viewModel.FLOW_DOWNLOADING
        binding.tvEmoticonAdd.visibility = if (state == viewModel.FLOW_ADD) View.VISIBLE else View.GONE
        // Always hidden, whatever the state; the add button is the only entry to a download.
        binding.tvEmoticonDownload.visibility = View.GONE
        binding.tvEmoticonAdded.visibility = if (state == viewModel.FLOW_ADDED) View.VISIBLE else View.GONE
        // The completion icon shows and hides together with the "added" label.
        binding.ivDownloadComplete.visibility = binding.tvEmoticonAdded.visibility
    }

    override fun onClick(v: View) {
        when (v) {
            binding.ivEmoticonContentClose -> finish()
            binding.ivEmoticonShare -> share()
            // Both buttons go to the same call. It does nothing unless the state is FLOW_ADD.
            binding.tvEmoticonAdd, binding.tvEmoticonDownload -> viewModel.download()
        }
    }

    private fun share() {
        // The entity is read from the intent again. A pack without faces shares an empty text,
        // otherwise the faces go one per line.
        val faces = (intent.getSerializableExtra(EXTRA_ENTITY) as? EmoticonEntity)?.arr.orEmpty()
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, faces.joinToString("\n"))
        startActivity(Intent.createChooser(send, null))
    }

    override fun getPageName(): String = "emoticon_detail"

    companion object {
        private const val EXTRA_ENTITY = "extra_emoticon_entity"
        private const val EXTRA_TRACK_SPEC = "extra_track_spec"

        /**
         * Builds the only intent shape onCreate accepts: the entity is read back as a Serializable
         * and the track spec as a Parcelable.
         */
        fun newIntent(context: Context, entity: EmoticonEntity, trackSpec: TrackSpec?): Intent =
            Intent(context, EmoticonContentActivity::class.java)
                .putExtra(EXTRA_ENTITY, entity)
                .putExtra(EXTRA_TRACK_SPEC, trackSpec)
    }
}
