/*
 * Two stored flags decide whether the privacy notice is due. When it is, a dialog is built with a
 * clickable policy link inside the body text. Every way out of the dialog passes through its
 * dismiss listener, which runs the caller's onFinish once per dialog. An instance lives for one
 * showing only, and the companion holds all preference access.
 */
package com.bralerix.plugin.privacy

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.DialogPrivacyNewBinding

/**
 * The app's own privacy-policy notice, shown once on the main screen after the consent step.
 * Agreeing stores the agreement; declining closes the notice for this start only. Where the
 * consent form (GDPR) takes its place, [saveUnableShow] keeps it from showing.
 */
class PrivacyHelper private constructor(
    private val activity: Activity,
    private val onFinish: () -> Unit,
) {
    /**
     * Assigned when the dialog is built, so the button handlers, which run later, can close it.
     */
    private var dialog: Dialog? = null

    private fun show() {
        val binding = DialogPrivacyNewBinding.inflate(activity.layoutInflater)
        val text = activity.getString(R.string.privacy_dialog_content)
        val link = activity.getString(R.string.privacy_dialog_link)
        val content = SpannableString(text)
        // indexOf finds the first occurrence; when the link text is absent (-1) the body shows
        // with no clickable part.
        val start = text.indexOf(link)
        if (start >= 0) {
            content.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openPolicy(widget.context)
                }
            }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvContent.text = content
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.btnAgree.setOnClickListener {
            saveAgree(activity)
            dialog?.dismiss()
        }
        // Decline stores nothing; the dismiss listener still runs onFinish.
        binding.btnNo.setOnClickListener { dialog?.dismiss() }
        dialog = Dialog(activity, R.style.Dialog).apply {
            setContentView(binding.root)
            // Back presses and outside taps cannot close the dialog; only the two buttons do.
            setCancelable(false)
            setOnDismissListener { onFinish() }
            show()
        }
    }

    companion object {
        private const val PREFS = "privacy"
        private const val KEY_AGREE = "privacy_agree"
        private const val KEY_UNABLE_SHOW = "privacy_unable_show"
        const val POLICY_URL = "https://privacy.example/privacy-policy-en.html"

        /**
         * One private preferences file, used by every flag read and write below.
         */
        private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        /** Whether the notice still has to be shown: not agreed to and not replaced by the consent form. */
        @JvmStatic
        fun isShowPrivacy(context: Context): Boolean {
            val prefs = prefs(context)
            // Both flags default to false, so on a fresh install the notice is due; once either is
            // set it is never due again.
            return !prefs.getBoolean(KEY_AGREE, false) && !prefs.getBoolean(KEY_UNABLE_SHOW, false)
        }

        @JvmStatic
        fun isAgreed(context: Context): Boolean = prefs(context).getBoolean(KEY_AGREE, false)

        @JvmStatic
        fun saveAgree(context: Context) {
            // apply writes to disk asynchronously but updates the in-memory value at once, so
            // isShowPrivacy sees the agreement immediately.
            prefs(context).edit().putBoolean(KEY_AGREE, true).apply()
        }

        @JvmStatic
        fun saveUnableShow(context: Context) {
            // After this, isShowPrivacy is false while isAgreed stays false.
            prefs(context).edit().putBoolean(KEY_UNABLE_SHOW, true).apply()
        }

        /** Shows the notice if it is still due, then runs [onFinish]; runs it at once otherwise. */
        @JvmStatic
        fun showDialog(activity: Activity, onFinish: () -> Unit) {
            if (!isShowPrivacy(activity)) {
                onFinish()
                return
            }
            PrivacyHelper(activity, onFinish).show()
        }

        private fun openPolicy(context: Context) {
            // Any exception from startActivity, such as no app able to open the link, is dropped
            // and the dialog stays open.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(POLICY_URL)))
            } catch (_: Exception) {
            }
        }
    }
}
