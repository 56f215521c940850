/*
 * Shows one sound passed in as JSON and drives its buttons from SoundDetailViewModel's live data.
 * The icon comes as a drawable or a URL, the play button follows isSoundPlayEnabled, and
 * soundStatus sets the action button's text and enabled state. A tap on the action button branches
 * on the current status to download or apply, and exitContent closes the page.
 */
package com.bralerix.sound.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.kika.kikaguide.moduleBussiness.sound.model.Sound
import com.bralerix.plugin.R
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.addTrackSpec
import com.bralerix.sound.ui.viewmodel.SoundDetailViewModel

/**
 * One sound: its picture, a button that plays it, and one action button that downloads it (server
 * sounds) or applies it as the keyboard's key sound; applying closes the page.
 */
class SoundDetailActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_SOUND = "extra_sound"

        fun newIntent(context: Context, sound: Sound, spec: TrackSpec): Intent =
            Intent(context, SoundDetailActivity::class.java).apply {
                // The sound travels as a Gson string, so Sound needs no Parcelable; onCreate reads
                // it back with the same mapping.
                putExtra(EXTRA_SOUND, Gson().toJson(sound))
                addTrackSpec(spec)
            }
    }

    private val viewModel: SoundDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sound_detail)
        val icon = findViewById<ImageView>(R.id.sound_detail_icon)!!
        val action = findViewById<Button>(R.id.sound_detail_action)!!
        val play = findViewById<Button>(R.id.sound_detail_play)!!
        // A missing extra leaves sound null: the name shows empty and attach receives null.
        val sound = intent.getStringExtra(EXTRA_SOUND)?.let { Gson().fromJson(it, Sound::class.java) }
        findViewById<TextView>(R.id.sound_detail_name)!!.text = sound?.name

        viewModel.soundIconDrawable.observe(this) { icon.setImageDrawable(it) }
        viewModel.soundIconUrl.observe(this) { Glide.with(this).load(it).into(icon) }
        viewModel.isSoundPlayEnabled.observe(this) { play.isEnabled = it }
        // An error only disables the action; a later DOWNLOAD or APPLY status enables it again.
        viewModel.dataError.observe(this) { if (it) action.isEnabled = false }
        viewModel.downloadingProgress.observe(this) {
            // Progress shows only while downloading, so a late value does not overwrite the other
            // labels. Example: 57 shows "57%".
            if (viewModel.soundStatus.value == SoundStatus.DOWNLOADING) action.text = "$it%"
        }
        // Only DOWNLOAD and APPLY are actionable; DOWNLOADING and APPLIED disable the button, and
        // APPLIED keeps the apply text.
        viewModel.soundStatus.observe(this) { status ->
            action.isEnabled = status == SoundStatus.DOWNLOAD || status == SoundStatus.APPLY
            action.setText(
                when (status) {
                    SoundStatus.DOWNLOAD -> R.string.download
                    SoundStatus.DOWNLOADING -> R.string.keyboards_downloading
                    else -> R.string.apply
                }
            )
        }
        viewModel.exitContent.observe(this) { if (it) finish() }

        play.setOnClickListener { viewModel.playKeySound() }
        action.setOnClickListener {
            // Reads the status at tap time, so a tap after a status change does the new action.
            when (viewModel.soundStatus.value) {
                SoundStatus.DOWNLOAD -> viewModel.downloadSound()
                SoundStatus.APPLY -> {
                    // The click is reported before applying and the apply after, both with the
                    // launch intent that newIntent built with addTrackSpec.
                    viewModel.reportApplyClick(intent)
                    viewModel.applySound()
                    viewModel.reportApply(intent)
                }
                else -> Unit
            }
        }
        viewModel.attach(sound)
        viewModel.reportPageShow(intent)
    }
}
