/*
 * Runs the Google consent (UMP) flow for an activity and reports the outcome back to it through
 * GdprListener.finishGdpr. loadGdpr starts an asynchronous consent info update.
 * UpdateSuccessListener or UpdateFailListener then either finishes at once or shows the consent
 * form, whose DismissedListener finishes afterwards. Because the object is a singleton, every
 * caller and callback shares the flags mLoadedGdpr, mFinishGdpr and the two wait flags. A splash
 * screen can poll waitGdpr and waitShowGdprForm to decide whether to keep waiting.
 */
package com.bralerix.ui.gdpr

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.bralerix.application.ApplicationHelper
import com.bralerix.plugin.privacy.PrivacyHelper
import com.tallatro.util.Log
import java.lang.ref.WeakReference

object GdprHelper {

    const val TAG = "GDPR"
    const val GDPR_PROGRESS = 80
    private var mLoadedGdpr = false
    private var mFinishGdpr = false
    private var mWaitGdprFirstStep = false
    private var mWaitGdprSecondStep = false

    private fun finishGdpr(activity: Activity, consentInformation: ConsentInformation?, gdprType: Int) {
        // MINE callers are notified on every call, but other types only once until mFinishGdpr is
        // cleared again. A finishing or destroyed activity is never notified.
        if ((gdprType == GdprType.MINE || !mFinishGdpr)
            && (!activity.isFinishing && !activity.isDestroyed)) {
            // For MINE the result tells whether privacy options have to be offered
            val canRequestAds = if (gdprType == GdprType.MINE) {
                // consentInformation is null only on the cached MAIN path, which never reaches
                // this branch.
                consentInformation?.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
            } else {
                // SPLASH and MAIN always receive true, including when this is reached from the
                // failure callback.
                true
            }
            mFinishGdpr = true
            (activity as? GdprListener)?.finishGdpr(canRequestAds)
        }
    }

    private fun resetGdpr() {
        mWaitGdprFirstStep = false
        mWaitGdprSecondStep = false
        mFinishGdpr = false
    }

    fun loadGdpr(listener: GdprListener, gdprType: Int) {
        // The listener must itself be the Activity; otherwise the call does nothing.
        val activity = listener as? Activity ?: return
        mFinishGdpr = false
        // A MAIN load after consent was already found grantable skips the network request and
        // notifies immediately.
        if (gdprType == GdprType.MAIN && mLoadedGdpr) {
            finishGdpr(activity, null, gdprType)
            return
        }
        resetGdpr()
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        val updateSuccessListener = UpdateSuccessListener(activity, consentInformation, gdprType)
        val updateFailureListener = UpdateFailListener(activity, consentInformation, gdprType)
        consentInformation.requestConsentInfoUpdate(activity,
            params,
            updateSuccessListener,
            updateFailureListener)
        // The update runs asynchronously, so this reads the consent status already stored from
        // earlier runs rather than the result of the request just made.
        mLoadedGdpr = consentInformation.canRequestAds()
        if (mLoadedGdpr) {
            // SPLASH and MAIN are not notified here; the success callback finishes them only if
            // the first-step wait flag is still set.
            if (gdprType == GdprType.MINE) {
                finishGdpr(activity, consentInformation, gdprType)
            }
        } else {
            // The caller should hold until an update callback clears this flag.
            mWaitGdprFirstStep = true
        }
        if (Log.enabled) {
            android.util.Log.d(TAG, "step 0 -> -> canRequest: $mLoadedGdpr")
        }
    }

    fun resetWaitGdpr() {
        mWaitGdprFirstStep = false
        mWaitGdprSecondStep = false
    }

    fun waitGdpr(): Boolean {
        return waitGdprFirstStep() || waitGdprSecondStep()
    }

    fun waitGdprFirstStep(): Boolean {
        return mWaitGdprFirstStep
    }

    fun waitGdprSecondStep(): Boolean {
        return mWaitGdprSecondStep
    }

    fun waitShowGdprForm(progress: Int): Boolean {
        // Example: if the form step is pending, progress 79 gives false and progress 80 gives
        // true.
        return mWaitGdprSecondStep && progress >= GDPR_PROGRESS
    }

    interface GdprListener {
        fun finishGdpr(isRequested: Boolean)

        /**
         * The default of 0 means an activity that reports no progress always passes the progress
         * check in the SPLASH branch.
         */
        fun getLoadProgress(): Int {
            return 0
        }
    }

    class UpdateSuccessListener(activity: Activity,
                                consentInformation: ConsentInformation,
                                private val gdprType: Int) :
        ConsentInformation.OnConsentInfoUpdateSuccessListener {

        /**
         * Weak references keep a pending callback from holding the activity in memory. If either
         * referent has been collected, the callback returns without doing anything.
         */
        private var mActWeak: WeakReference<Activity>?
        private var mConsentWeak: WeakReference<ConsentInformation>?

        init {
            mActWeak = WeakReference(activity)
            mConsentWeak = WeakReference(consentInformation)
        }

        override fun onConsentInfoUpdateSuccess() {
            val activity = mActWeak?.get() ?: return
            val consentInformation = mConsentWeak?.get() ?: return
            if (activity.isFinishing || activity.isDestroyed) return
            mLoadedGdpr = consentInformation.canRequestAds()
            if (Log.enabled) {
                android.util.Log.d(TAG, "step 1 success canRequest: $mLoadedGdpr")
            }
            if (mLoadedGdpr) {
                // If loadGdpr already saw consent as grantable, the first-step flag is false, so
                // SPLASH and MAIN get no notification from this path.
                if (waitGdprFirstStep() || gdprType == GdprType.MINE) {
                    finishGdpr(activity, consentInformation, gdprType)
                    mWaitGdprFirstStep = false
                    return
                }
            } else {
                // When the privacy screen is not shown, that fact is saved here, and a later
                // agreement in the form is recorded by DismissedListener.
                var notShowPrivacy = !PrivacyHelper.isShowPrivacy(activity)
                if (notShowPrivacy) {
                    if (Log.enabled) {
                        android.util.Log.d(TAG, "step 1 no show privacy")
                    }
                    PrivacyHelper.saveUnableShow(ApplicationHelper.getInstance().context)
                }
                if (gdprType == GdprType.SPLASH) {
                    val activityLoading = activity as? GdprListener
                    val progress = activityLoading?.getLoadProgress() ?: 0
                    // Example: progress 80 still shows the form, while 81 means loading has moved
                    // past the point where the form is waited for.
                    if (progress <= GDPR_PROGRESS) {
                        if (Log.enabled) {
                            android.util.Log.d(TAG, "step 1 GDPR load and show form")
                        }
                        mWaitGdprFirstStep = false
                        // Moves the wait from the update step to the form step, so
                        // waitShowGdprForm can become true.
                        mWaitGdprSecondStep = true
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                            DismissedListener(activity, consentInformation,
                                notShowPrivacy, gdprType))
                        return
                    }
                    if (Log.enabled) {
                        android.util.Log.d(TAG, "step 1 GDPR wait out time")
                    }
                    // If resetWaitGdpr already cleared the flag, nothing is reported from this
                    // branch.
                    if (waitGdprFirstStep()) {
                        finishGdpr(activity, consentInformation, gdprType)
                        mWaitGdprFirstStep = false
                        return
                    }
                } else {
                    // MAIN and MINE show the form without touching the wait flags, and
                    // DismissedListener reports the result.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        DismissedListener(activity, consentInformation,
                            notShowPrivacy, gdprType))
                }
            }
        }

    }

    class UpdateFailListener(activity: Activity,
                             consentInformation: ConsentInformation,
                             private val gdprType: Int) :
        ConsentInformation.OnConsentInfoUpdateFailureListener {

        private var mActWeak: WeakReference<Activity>?
        private var mConsentWeak: WeakReference<ConsentInformation>?

        init {
            mActWeak = WeakReference(activity)
            mConsentWeak = WeakReference(consentInformation)
        }

        override fun onConsentInfoUpdateFailure(requestConsentError: FormError) {
            val activity = mActWeak?.get() ?: return
            val consentInformation = mConsentWeak?.get()
            if (consentInformation == null || activity.isFinishing || activity.isDestroyed) {
                return
            }
            if (Log.enabled) {
                android.util.Log.e(TAG, String.format("step 2 fail info %s: %s",
                    requestConsentError.errorCode,
                    requestConsentError.message))
            }
            // MINE gets no callback on failure, so its listener must not depend on one.
            if (gdprType != GdprType.MINE) {
                finishGdpr(activity, consentInformation, gdprType)
            }
            // Clearing the flag lets a polling splash screen stop waiting even though MINE was not
            // notified.
            mWaitGdprFirstStep = false
        }

    }

    class DismissedListener(
        activity: Activity, consentInformation: ConsentInformation,
        private val notShowPrivacy: Boolean, private val gdprType: Int
    ) : ConsentForm.OnConsentFormDismissedListener {

        private var mActWeak: WeakReference<Activity>?
        private var mConsentWeak: WeakReference<ConsentInformation>?

        init {
            mActWeak = WeakReference(activity)
            mConsentWeak = WeakReference(consentInformation)
        }

        private fun updateAuthorizationStatus(isAgree: Boolean) {
            // Only agreement is stored; refusal leaves the saved privacy state unchanged.
            if (!isAgree) {
                return
            }
            val mContext = ApplicationHelper.getInstance().context
            PrivacyHelper.saveAgree(mContext)
        }

        override fun onConsentFormDismissed(loadAndShowError: FormError?) {
            val activity = mActWeak?.get()
            if (activity == null || activity.isFinishing || activity.isDestroyed) return
            val consentInformation = mConsentWeak?.get() ?: return
            // Consent is read again because the form may have changed it. This value also decides
            // what updateAuthorizationStatus saves.
            mLoadedGdpr = consentInformation.canRequestAds()
            if (Log.enabled) {
                android.util.Log.d(TAG, String.format("step 2 info-> %s: %s , canRequest: $mLoadedGdpr", loadAndShowError?.errorCode,
                    loadAndShowError?.message))
            }
            if (notShowPrivacy) {
                updateAuthorizationStatus(mLoadedGdpr)
            }
            // This runs even when loadAndShowError is set. The second-step flag stays set until
            // resetWaitGdpr or the next loadGdpr clears it.
            finishGdpr(activity, consentInformation, gdprType)
        }

    }

}
