/*
 * Drives the steps through three entry points. onResume and regained window focus both re-check
 * state through refreshStep, and the sheet's fragment result is routed to onStepChosen.
 * waitingForSystem marks that a settings screen or the picker was launched. It lets the check
 * after it run once, and keeps the sheet being closed on the way out from counting as a cancel.
 * The theme name from the launching intent is passed to each sheet.
 */
package com.android.inputmethod.latin.setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import com.bralerix.manager.SetupManager
import com.bralerix.ui.BaseActivity
import com.bralerix.ui.dialog.setup.BottomSetUpDialogFragment
import com.bralerix.ui.dialog.setup.BottomSetUpStyleManager
import com.bralerix.ui.dialog.setup.KEY_THEME_NAME

/**
 * Keyboard activation, in two steps shown on the set-up sheet that remote config picks
 * ([BottomSetUpStyleManager]): 1. enable the keyboard in the system's input-method settings,
 * 2. pick it as the current input method. After each system screen the state is checked again.
 * The result is RESULT_OK once the keyboard is enabled and current; closing the sheet without
 * choosing a step cancels.
 */
class SetupKeyboardActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, bundle: Bundle?): Intent =
            Intent(context, SetupKeyboardActivity::class.java).apply { bundle?.let { putExtras(it) } }
    }

    private val styleManager = BottomSetUpStyleManager()

    /** A system screen (the settings or the picker) is open for the chosen step. */
    private var waitingForSystem = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as owner, so results arrive only while it is at least
        // started. A missing code becomes "" and falls to the cancel branch.
        supportFragmentManager.setFragmentResultListener(BottomSetUpDialogFragment.REQUEST_CODE_ENABLE, this) { _, result ->
            onStepChosen(result.getString(BottomSetUpDialogFragment.RESULT_CODE_ENABLE).orEmpty())
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the settings screen resumes the activity, so the flag is cleared here
        // before re-checking.
        waitingForSystem = false
        refreshStep()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The input-method picker is a dialog over this screen: focus comes back when it closes.
        if (hasFocus && waitingForSystem) {
            waitingForSystem = false
            refreshStep()
        }
    }

    private fun refreshStep() {
        if (isFinishing) {
            return
        }
        val themeName = intent.getStringExtra(KEY_THEME_NAME).orEmpty()
        when {
            // Enabling is checked first because an input method cannot be made current before it
            // is enabled.
            !SetupManager.isEnabled(this) -> styleManager.showEnableDialog(supportFragmentManager, themeName)
            !SetupManager.isCurrent(this) -> styleManager.showSelectKeyboardDialog(supportFragmentManager, themeName)
            else -> {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun onStepChosen(code: String) {
        when (code) {
            BottomSetUpDialogFragment.RESULT_START_STEP1 -> {
                waitingForSystem = true
                startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
            }
            BottomSetUpDialogFragment.RESULT_START_STEP2 -> {
                waitingForSystem = true
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
            }
            else -> if (!isFinishing && !waitingForSystem) {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }
}
