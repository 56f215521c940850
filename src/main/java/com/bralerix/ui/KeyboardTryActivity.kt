/*
 * Builds an intent that carries a resource's type, name, for-you flag and position. It then shows
 * a single text field, using the name as the hint. Once the field is laid out, it focuses the
 * field and asks the input method to show the keyboard. requestKeyboard reads the lateinit
 * editText without a check, so it only works after onCreate has assigned it.
 */
package com.bralerix.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Try-out page of a resource just applied (type "theme" and its name): a text field that brings up
 * the keyboard in the new look.
 */
class KeyboardTryActivity : BaseActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var editText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editText = EditText(this).apply { hint = intent.getStringExtra("key_name") }
        setContentView(editText)
        // Posting waits until the field is attached to the window and laid out. Before that,
        // showSoftInput has no attached, focused view to serve.
        editText.post { requestKeyboard(this) }
    }

    companion object {
        fun newIntent(context: Context, type: String, name: String, forYou: Boolean, position: Int): Intent =
            Intent(context, KeyboardTryActivity::class.java)
                .putExtra("key_type", type)
                .putExtra("key_name", name)
                .putExtra("key_for_you", forYou)
                .putExtra("key_postion", position)

        /** Focuses the text field and opens the keyboard on it. */
        @JvmStatic
        fun requestKeyboard(activity: KeyboardTryActivity) {
            activity.editText.requestFocus()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the input method may
            // still decline.
            imm.showSoftInput(activity.editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
