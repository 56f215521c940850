/*
 * Runs one of many unrelated tasks, chosen by the task code given at construction. Each branch
 * casts target to the class it works on. Codes 0 through 28 each select a branch, and any other
 * code starts a realtime HTTP stream on a ConfigRealtimeHttpClient. The no-argument constructor
 * pairs code 28 with a null target, and the RequestKey constructor pairs code 23 with the key.
 * Target is mutable only so the timeout branch can clear it and do its work once.
 */
package app.click

import android.text.TextUtils
import android.view.View
import androidx.activity.ComponentActivity
import androidx.camera.core.impl.utils.futures.g_2
import androidx.camera.core.impl.utils.futures.k_2
import androidx.customview.widget.ViewDragHelper
import androidx.media2.player.b0_2
import androidx.media2.player.p2_2
import androidx.media2.session.LibraryResult
import androidx.media2.session.o_2
import androidx.media2.session.u
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.android.inputmethod.core.dictionary.DictionaryManager
import com.android.inputmethod.core.engine.impl.RnnInputEngine
import com.android.inputmethod.latin.RNNModel
import com.android.inputmethod.latin.setup.GravityKeyboardConfig
import com.android.inputmethod.latin.setup.SetupFloatTipsActivity
import com.android.inputmethod.latin.setup.SetupWizard2Activity
import com.android.inputmethod.latin.setup.SetupWizard2Callback
import com.android.inputmethod.latin.setup.SetupWizardDialogActivity
import com.explorestack.iab.mraid.MraidAdView
import com.explorestack.iab.mraid.h_2
import com.explorestack.iab.mraid.y_2
import com.explorestack.iab.mraid.z_2
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.facebook.internal.ImageDownloader
import com.google.common.util.concurrent.AbstractExecutionThreadService
import com.google.common.util.concurrent.AbstractScheduledService
import com.google.common.util.concurrent.ClosingFuture
import com.google.common.util.concurrent.b5_2
import com.google.common.util.concurrent.c5_2
import com.google.common.util.concurrent.f0_2
import com.google.common.util.concurrent.w1_2
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.bralerix.ikeyboarduirestruct.NavigationActivity
import com.bralerix.ikeyboarduirestruct.NavigationActivityNew
import com.bralerix.manager.SetupManager
import com.bralerix.utils.RTLUtil
import java.io.Closeable
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.logging.Level

/**
 * Every branch except 28 casts target without a null check, so code and target must agree or run
 * throws at the cast.
 */
class DispatchRunnable(var target: Any?, val task: Int) : Runnable {

    /**
     * The timeout branch does nothing while target is null, so target must be assigned before this
     * runnable is useful.
     */
    constructor() : this(null, 28) {}

    constructor(key: ImageDownloader.RequestKey) : this(key, 23) {}

    override fun run() {
        when (task) {
            // Any exception from close is logged at WARNING and not rethrown, so whatever executes
            // this runnable never sees it.
            26 -> {
                try {
                    (target as Closeable).close()
                } catch (e: Exception) {
                    ClosingFuture.logger.log(java.util.logging.Level.WARNING, "thrown by close()", e)
                }

                Unit
            }
            27 -> {
                val willClose = w1_2.WILL_CLOSE
                val closing = w1_2.CLOSING
                val closingFuture = target as ClosingFuture<*>
                // The two checkAndUpdateState calls bracket close(). State goes from WILL_CLOSE to
                // CLOSING before it, and from CLOSING to CLOSED after it.
                closingFuture.checkAndUpdateState(willClose, closing)
                closingFuture.close()
                closingFuture.checkAndUpdateState(closing, w1_2.CLOSED)
            }
            0 -> {
                val activity = target as NavigationActivity
                // Each run adds 10, so a bar starting at 0 reaches 1000 after 100 runs.
                NavigationActivity.getProgressView(activity).progress = NavigationActivity.getProgressView(activity).progress + 10
                // Under right-to-left layout the position is mirrored, so progress 300 gives p =
                // 700.
                val p =
                    if (RTLUtil.isRTL(activity.applicationContext)) 1000 - NavigationActivity.getProgressView(activity).progress.toDouble() else NavigationActivity.getProgressView(
                        activity
                    ).progress.toDouble()
                // Example: p = 250 with a progressBarWidth of 800 gives translationX 200.
                val x = (p / 1000 * NavigationActivity.getProgressView(activity).progressBarWidth).toFloat()
                NavigationActivity.getProgressView(activity).translationX = x

                // Reaching 1000 ends the loop through onProgressComplete. Otherwise the progress
                // runnable is reposted after scale times 100 ms, so a scale of 0.5 gives 50 ms.
                if (NavigationActivity.getProgressView(activity).progress >= 1000) {
                    NavigationActivity.onProgressComplete(activity)
                } else {
                    activity.mHandler.postDelayed(
                        NavigationActivity.getProgressRunnable(activity),
                        (NavigationActivity.getProgressView(activity).scale * 100).toLong()
                    )
                }
                Unit
            }
            1 -> {
                SetupManager.getInstance().showDialog1(target as NavigationActivityNew)
                Unit
            }
            2 -> {
                // Only these two exact messages are swallowed. Any other IllegalStateException or
                // NullPointerException, including the same type with a different message, is
                // rethrown.
                try {
                    ComponentActivity.`access$001`(target as ComponentActivity)
                } catch (e: IllegalStateException) {
                    if (!TextUtils.equals(
                            e.message,
                            "Can not perform this action after onSaveInstanceState"
                        )
                    ) {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if (!TextUtils.equals(
                            e.message,
                            "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"
                        )
                    ) {
                        throw e
                    }
                }

                Unit
            }
            3 -> {
                val config = target as k_2
                config.c = null
                config.b = null
                Unit
            }
            4 -> {
                (target as View).isNestedScrollingEnabled = true
                Unit
            }
            5 -> {
                (target as ViewDragHelper).setDragState(ViewDragHelper.STATE_IDLE)
                Unit
            }
            6 -> {
                val player = target as b0_2
                // Buffering is reported only when k.c() is true, but f is reposted every 1000 ms
                // either way. Calling removeCallbacks first keeps at most one pending copy of f on
                // handler d.
                if (player.k.c()) {
                    val item = player.k.b()
                    val bufferedPercentage = player.g.bufferedPercentage
                    player.b.onBufferingUpdate(item, bufferedPercentage)
                }
                val handler = player.d
                handler.removeCallbacks(player.f)
                handler.postDelayed(player.f, 1000)

                Unit
            }
            7 -> {
                val future = target as p2_2
                // e() runs only when the future was cancelled and c is set.
                if (future.isCancelled) {
                    if (future.c) {
                        future.e()
                    }
                }

                Unit
            }
            8 -> {
                (target as o_2).a.set(LibraryResult(LibraryResult.RESULT_ERROR_UNKNOWN))
                Unit
            }
            9 -> {
                (target as u).a.set(LibraryResult(LibraryResult.RESULT_ERROR_UNKNOWN))
                Unit
            }
            10 -> {
                val worker = target as CoroutineWorker
                // Passes cancellation of the worker's future to its coroutine job. A future that
                // completed normally leaves the job running.
                if (worker.future.isCancelled) {
                    worker.job.cancel()
                }
                Unit
            }
            11 -> {
                (target as ConstraintTrackingWorker).setupAndRunConstraintTrackingWork()
                Unit
            }
            12 -> {
                DictionaryManager.runPendingTask(target as DictionaryManager)
                Unit
            }
            13 -> {
                val engine = target as RnnInputEngine
                // Runs under the engine's monitor. Any code synchronizing on the engine sees
                // either the full model map or an empty map with no current model.
                synchronized(engine) {
                    for (key in RnnInputEngine.getModels(engine).keys) {
                        // The cast throws if the map holds a value that is not an RNNModel, and
                        // the remaining models are then left undestroyed.
                        val model = RnnInputEngine.getModels(engine)[key] as RNNModel
                        model.destroy()
                    }
                    RnnInputEngine.getModels(engine).clear()
                    RnnInputEngine.setCurrentModel(engine, null)
                }
                Unit
            }
            14 -> {
                val mActivity = target as SetupFloatTipsActivity
                SetupFloatTipsActivity.getTipsView(mActivity).visibility = View.GONE
                mActivity.finish()
                Unit
            }
            15 -> {

                val activity =
                    (target as SetupWizard2Callback).activity
                // Step index 1 clicks the first step's button, and any other index clicks the
                // second. A null button means no click happens.
                if (SetupWizard2Activity.getStepIndex(activity) == 1) {
                    if (SetupWizard2Activity.getFirstStepButton(activity) != null) {
                        SetupWizard2Activity.getFirstStepButton(activity).performClick()
                    }
                } else {
                    if (SetupWizard2Activity.getSecondStepButton(activity) != null) {
                        SetupWizard2Activity.getSecondStepButton(activity).performClick()
                    }
                }

                Unit
            }
            16 -> {
                // Moves the setup wizard to step 2.
                SetupWizard2Activity.updateStep((target as GravityKeyboardConfig).activity, 2)
                Unit
            }
            17 -> {
                // Moves the dialog wizard to step 1.
                SetupWizardDialogActivity.updateStep(
                    target as SetupWizardDialogActivity,
                    1
                )
                Unit
            }
            18 -> {
                val engine = target as com.bumptech.glide.load.engine.c_2
                // Loops until f becomes true, handing each element removed from d to b(). An
                // interrupt only restores the thread's interrupt flag, and the loop goes on
                // checking f.
                while (!engine.f) {
                    try {
                        val current = engine.d.remove() as com.bumptech.glide.load.engine.b_2
                        engine.b(current)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }

                }

                Unit
            }
            19 -> {

                MraidAdView.f((((target as g_2).d) as h_2).h)
                Unit
            }
            20 -> {
                val adViewController = target as MraidAdView
                // The m value is passed only when non-null. h() is called last, after every a and
                // b call.
                MraidAdView.l(adViewController).a(MraidAdView.k(adViewController))
                if (MraidAdView.m(adViewController) != null) {
                    MraidAdView.l(adViewController)
                        .a(MraidAdView.m(adViewController))
                }
                MraidAdView.l(adViewController)
                    .a(MraidAdView.l(adViewController).f())
                MraidAdView.l(adViewController).a(MraidAdView.a(adViewController))
                MraidAdView.l(adViewController).b(MraidAdView.b(adViewController))
                MraidAdView.l(adViewController).h()
                Unit
            }
            21 -> {
                val holder = target as z_2

                // Counts down through c. Each view that already has a nonzero height or width
                // decrements it, and when c reaches 0 the runnable in b runs once and is cleared.
                // Zero-size views get a pre-draw listener instead.
                for (adView in holder.a) {
                    if (adView.height > 0 || adView.width > 0) {
                        if (--holder.c == 0) {
                            val runnable = holder.b
                            if (runnable != null) {
                                runnable.run()
                                holder.b = null
                            }
                        }
                    } else {
                        adView.viewTreeObserver.addOnPreDrawListener(
                            y_2(
                                this,
                                adView
                            )
                        )
                    }

                    Unit
                }
                Unit
            }
            22 -> {
                val mediaView = target as MediaView
                // Rebuilds the view's API from scratch. Children and the old component API are
                // cleared, then a fresh media view API is loaded from the dynamic loader. It is
                // attached before initialize is called with the saved constructor params.
                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null
                mediaView.mMediaViewApi = DynamicLoaderFactory
                    .makeLoader(mediaView.mConstructorParams.context)
                    .createMediaViewApi()
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView
                    .mMediaViewApi
                    .initialize(mediaView.mConstructorParams, mediaView)
                Unit
            }
            23 -> {
                ImageDownloader.download(target as ImageDownloader.RequestKey)
                Unit
            }
            24 -> {
                val holder = target as com.google.common.util.concurrent.e_2
                val service = holder.b as AbstractExecutionThreadService

                // Lifecycle order is startUp, notifyStarted, run, shutDown, notifyStopped.
                try {
                    service.startUp()
                    holder.notifyStarted()
                    // If the service stopped running after notifyStarted, run is skipped and
                    // shutdown follows directly.
                    if (holder.isRunning) {
                        try {
                            service.run()
                        } catch (t: Throwable) {
                            // When run throws, shutDown is still attempted, and its own exception
                            // is only logged. The original failure goes to notifyFailed and the
                            // method returns without notifyStopped.
                            try {
                                service.shutDown()
                            } catch (ignored: Exception) {
                                AbstractExecutionThreadService
                                    .logger
                                    .log(Level.WARNING,
                                        "Error while attempting to shut down the service after failure.",
                                        ignored
                                    )
                            }

                            holder.notifyFailed(t)
                            return
                        }

                    }
                    service.shutDown()
                    holder.notifyStopped()
                } catch (t: Throwable) {
                    holder.notifyFailed(t)
                }

                Unit
            }
            25 -> {
                val holder = target as f0_2
                // The lock c is held for both the iteration and the failure handling, and the
                // finally block always releases it.
                holder.c.lock()
                try {
                    val atomicFuture = holder.a
                    Objects.requireNonNull(atomicFuture)
                    // A cancelled future in a skips this iteration.
                    if (!atomicFuture.isCancelled()) {
                        holder.e.runOneIteration()
                    }
                } catch (t: Throwable) {
                    // On failure the service is shut down, with any shutdown exception only
                    // logged. The failure is then reported and the future in a is cancelled.
                    try {
                        holder.e.shutDown()
                    } catch (ignored: Exception) {
                        AbstractScheduledService.logger.log(
                            Level.WARNING,
                            "Error while attempting to shut down the service after failure.",
                            ignored
                        )
                    }

                    holder.notifyFailed(t)
                    val atomicFuture = holder.a
                    Objects.requireNonNull(atomicFuture)
                    atomicFuture.cancel()
                } finally {
                    holder.c.unlock()
                }
                Unit
            }
            28 -> {
                val timeoutFuture = target as c5_2?
                val future = timeoutFuture?.b
                if (timeoutFuture != null && future != null) {
                    // Target is cleared before any other work, so a second run of this runnable
                    // does nothing.
                    target = null
                    // If the delegate already finished, its result is forwarded and no timeout
                    // error is set.
                    if (future.isDone) {
                        timeoutFuture.setFuture(future)
                    } else {
                        try {
                            // Take the pending timer and clear the field.
                            val timer = timeoutFuture.c
                            timeoutFuture.c = null
                            var message = "Timed out"
                            try {
                                if (timer != null) {
                                    // getDelay is negative once the scheduled time has passed, so
                                    // abs gives how late the timer fired. A timer due 25 ms ago
                                    // yields the longer message, while 10 ms or less keeps plain
                                    // "Timed out".
                                    val delayMillis = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS))
                                    if (delayMillis > 10) {
                                        message =
                                            "Timed out (timeout delayed by " + delayMillis + " ms after scheduled time)"
                                    }
                                }
                                message += ": $future"
                            } finally {
                                // Being in finally, setException runs even if building the message
                                // throws.
                                timeoutFuture.setException(b5_2(message))
                            }
                        } finally {
                            // The delegate is cancelled with interruption whether or not setting
                            // the exception succeeded.
                            future.cancel(true)
                        }

                    }
                }
                Unit
            }
            else -> {
                (target as ConfigRealtimeHttpClient).beginRealtimeHttpStream()
                Unit
            }
        }
    }

}
