/*
 * Builds its layout in code: a volume bar from 0 to 100 above a text field. The bar mirrors
 * currentSysVolume from the view model, a fraction scaled by 100, and drags send progress back as
 * a fraction through setKeyboardSoundVolume. After layout, the text field takes focus and the soft
 * keyboard is asked to show on it.
 */
package com.bralerix.sound.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.activity.viewModels
import com.bralerix.plugin.R
import com.bralerix.sound.ui.viewmodel.KeyboardSoundTryViewModel
import com.bralerix.ui.BaseActivity

/**
 * Try-out page of the chosen key sound: a text field that brings up the keyboard (its keys play the
 * sound) and a volume bar over the system media volume.
 */
class KeyboardSoundTryActivity : BaseActivity() {
    private val viewModel by viewModels<KeyboardSoundTryViewModel>()
    private lateinit var editText: EditText
    private lateinit var volume: SeekBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editText = EditText(this).apply { setHint(R.string.prefs_title_sound_on) }
        // With max 100, progress is a percentage, matching the scaling in handleValue and in the
        // listener.
        volume = SeekBar(this).apply { max = 100 }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(volume)
            addView(editText)
        })
        viewModel.currentSysVolume.observe(this) { handleValue(this, it) }
        volume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags write the volume: progress set by handleValue arrives with fromUser
                // false, so an observed value is not written back. Example: progress 35 sends
                // 0.35.
                if (fromUser) viewModel.setKeyboardSoundVolume(progress / 100f)
            }

            override fun onStartTrackingTouch(bar: SeekBar) = Unit
            override fun onStopTrackingTouch(bar: SeekBar) = Unit
        })
        // Posted so that focus and the keyboard request run once the view is attached to the
        // window.
        editText.post { requestKeyboard(this) }
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, KeyboardSoundTryActivity::class.java)

        /** Shows the system volume fraction on the volume bar. */
        fun handleValue(activity: KeyboardSoundTryActivity, fraction: Float) {
            // Example: 0.42 gives progress 42; toInt truncates, so 0.429 also gives 42.
            activity.volume.progress = (fraction * 100).toInt()
        }

        /** Focuses the text field and opens the keyboard on it. */
        fun requestKeyboard(activity: KeyboardSoundTryActivity) {
            activity.editText.requestFocus()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(activity.editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
