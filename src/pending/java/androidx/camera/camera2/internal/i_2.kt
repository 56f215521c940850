/*
 * Wraps one pending action as a Runnable: the integer b picks a branch in run, and the three
 * untyped slots c, d and f carry that branch's arguments, which run casts to the types the branch
 * expects. Most branches hand the cast values straight to a helper on the owning class. A few do
 * the work inline: starting focus and metering, loading emoji metadata, forwarding location
 * callbacks only for a matching executor, and writing bytes to a stream. The secondary constructor
 * fixes b at 11 for a buffered audio stream. All four fields are read-only, so an instance holds
 * no mutable state of its own.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.location.GnssMeasurementsEvent
import android.location.GnssStatus
import android.util.Rational
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.compat.ApiCompat
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProcessor
import androidx.camera.core.Preview
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.InternalImageProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.video.VideoCapture
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.location.GnssStatusCompat
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.k_2
import androidx.fragment.app.`DefaultSpecialEffectsController$AnimationEffect$onCommit$1`
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.FragmentTransitionImpl
import androidx.fragment.app.SpecialEffectsController
import androidx.room.QueryInterceptorDatabase
import biz.jallevan.common.JallevanReward
import biz.jallevan.mobileads.JallevanRewardedAdManager
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1dSDK
import com.appsflyer.internal.AFi1gSDK
import com.appsflyer.internal.AFj1vSDK
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.google.common.collect.ImmutableList
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import transport.MessageSender
import transport.SendFailureNotifier
import transport.Transport
import transport.TransportConnection

/**
 * Runs one of several deferred tasks, chosen by [b], on the captured arguments [c], [d] and [f].
 */
class i_2(
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val b: Int,
    @JvmField val f: Any?,
) : Runnable {
    /**
     * Builds the branch-11 task with the executor in d and the callback in f. Branch 11 reads them
     * back from those same slots, so swapping them here would make its casts fail at run time.
     */
    constructor(
        stream: BufferedAudioStream,
        callback: AudioStream.AudioStreamCallback,
        executor: Executor,
    ) : this(
        stream,
        executor,
        11,
        callback,
    )

    /**
     * Each cast below assumes the slots were filled for this same b. A value of another type, or a
     * null, makes the cast throw when run executes, not when the task is built.
     */
    override fun run() {
        // Because b is fixed at construction, a given instance always takes the same branch,
        // however often it is run.
        when (b) {
            0 -> {
                val control = c as Camera2CameraControlImpl
                val executor = d as Executor
                val callback = f as CameraCaptureCallback
                Camera2CameraControlImpl.i(control, executor, callback)
            }
            1 -> {
                val state = c as i2_2
                val completer = d as CallbackToFutureAdapter.Completer<FocusMeteringResult>
                val action = f as FocusMeteringAction
                // When state.d is false, the message and the completer go to y_2.i and the branch
                // returns at once without touching any other state.
                if (!state.d) {
                    y_2.i("Camera is not active.", completer)
                    return
                }
                val sensorRect = state.a.getCropSensorRegion()
                val previewAspectRatio = state.e
                // Without a ratio stored in state.e, the crop region's own proportions are used;
                // for example, a 4000 by 3000 crop yields a ratio of 4000 to 3000.
                val meteringRegionAspectRatio =
                    if (previewAspectRatio != null) {
                        previewAspectRatio
                    } else {
                        val cropSensorRegion = state.a.getCropSensorRegion()
                        Rational(cropSensorRegion.width(), cropSensorRegion.height())
                    }
                // The three calls differ only in the metering points, the maximum region count and
                // the final flag they pass (1 for AF, 2 for AE, 4 for AWB). Any of the returned
                // lists may be empty.
                val afRects =
                    state.c(
                        action.getMeteringPointsAf(),
                        state.a.getMaxAfRegionCount(),
                        meteringRegionAspectRatio,
                        sensorRect,
                        1,
                    )
                val aeRects =
                    state.c(
                        action.getMeteringPointsAe(),
                        state.a.getMaxAeRegionCount(),
                        meteringRegionAspectRatio,
                        sensorRect,
                        2,
                    )
                val awbRects =
                    state.c(
                        action.getMeteringPointsAwb(),
                        state.a.getMaxAwbRegionCount(),
                        meteringRegionAspectRatio,
                        sensorRect,
                        4,
                    )
                // The request is rejected only when all three lists are empty. A camera that
                // supports just one of AF, AE or AWB still proceeds with that one.
                if (afRects.isEmpty() && aeRects.isEmpty() && awbRects.isEmpty()) {
                    completer.setException(
                        IllegalArgumentException(
                            "None of the specified AF/AE/AWB MeteringPoints is supported on this " +
                                "camera.",
                        ),
                    )
                    return
                }
                // Before the new request takes over, the listeners in state.o and state.p are
                // removed. Any completers still held in state.t and state.u are passed to y_2.i
                // and cleared, so no earlier request stays attached.
                state.a.removeCaptureResultListener(state.o)
                val previousStartFocusAndMeteringCompleter = state.t
                if (previousStartFocusAndMeteringCompleter != null) {
                    y_2.i(
                        "Cancelled by another startFocusAndMetering()",
                        previousStartFocusAndMeteringCompleter,
                    )
                    state.t = null
                }
                state.a.removeCaptureResultListener(state.p)
                val previousAutoFocusCompleter = state.u
                if (previousAutoFocusCompleter != null) {
                    y_2.i("Cancelled by another startFocusAndMetering()", previousAutoFocusCompleter)
                    state.u = null
                }
                val previousFuture = state.i
                if (previousFuture != null) {
                    previousFuture.cancel(true)
                    state.i = null
                }
                // The new completer is stored only after the earlier ones have been cleared.
                state.t = completer
                val emptyArray = i2_2.v
                val afRegions = afRects.toArray(emptyArray)
                val aeRegions = aeRects.toArray(emptyArray)
                val awbRegions = awbRects.toArray(emptyArray)
                val control2 = state.a
                // state.o is removed again, and the futures in state.i and state.j are cancelled
                // and nulled. This leaves at most one of each once new ones are scheduled below.
                control2.removeCaptureResultListener(state.o)
                state.i?.let { future ->
                    future.cancel(true)
                    state.i = null
                }
                state.j?.let { future ->
                    future.cancel(true)
                    state.j = null
                }
                state.q = afRegions
                state.r = aeRegions
                state.s = awbRegions
                val startTimeNs: Long
                // With at least one AF region, g is set, l is cleared and state.e(true) runs after
                // the session update. With none, l is set instead and e is not called. Both paths
                // clear m, and h is reset to zero afterwards.
                if (afRegions.size > 0) {
                    state.g = true
                    state.l = false
                    state.m = false
                    // The value returned by the synchronous session update is kept as startTimeNs
                    // and given to the listener built below.
                    startTimeNs = control2.updateSessionConfigSynchronous()
                    state.e(true)
                } else {
                    state.g = false
                    state.l = true
                    state.m = false
                    startTimeNs = control2.updateSessionConfigSynchronous()
                }
                state.h = 0
                // afModeAuto is true only when the control reports CONTROL_AF_MODE_AUTO back as
                // the supported mode for that request.
                val afModeAuto =
                    control2.getSupportedAfMode(CaptureRequest.CONTROL_AF_MODE_AUTO) ==
                        CaptureRequest.CONTROL_AF_MODE_AUTO
                state.o = e2_2(state, afModeAuto, startTimeNs)
                control2.addCaptureResultListener(state.o)
                // The counter in state.k is bumped so that both tasks scheduled below carry this
                // request's id; for example, if k was 6, both are built with 7.
                val taskId = state.k.plus(1)
                state.k = taskId
                // The task built with 0 runs after a fixed 5000 milliseconds on the scheduler in
                // state.c. Its future is kept in state.j so that a later request can cancel it.
                val timeoutTask = f2_2(0, taskId, state)
                val future2 =
                    state.c.schedule(
                        timeoutTask,
                        5000L,
                        TimeUnit.MILLISECONDS,
                    )
                state.j = future2
                // A second task, built with 1, is scheduled only when the action asks for auto
                // cancel, after the action's own duration, and its future goes into state.i.
                if (action.isAutoCancelEnabled()) {
                    val autoCancelTask =
                        f2_2(1, state.k, state)
                    val scheduledAutoCancelFuture =
                        state.c.schedule(
                            autoCancelTask,
                            action.getAutoCancelDurationInMillis(),
                            TimeUnit.MILLISECONDS,
                        )
                    state.i = scheduledAutoCancelFuture
                }
            }
            2 -> {
                // The callback is taken from field a of the compat wrapper and passed with the
                // session and surface to the API 23 helper.
                val callback =
                    (c as androidx.camera.camera2.internal.compat.g_2).a
                val cameraCaptureSession = d as CameraCaptureSession
                val surface = f as Surface
                ApiCompat.Api23Impl.onSurfacePrepared(callback, cameraCaptureSession, surface)
            }
            3 -> {
                val imageCapture = c as ImageCapture
                val executor = d as Executor
                val callback =
                    f as ImageCapture.OnImageCapturedCallback
                ImageCapture.c(imageCapture, executor, callback)
            }
            4 -> {
                val preview = c as Preview
                val surfaceEdge = d as SurfaceEdge
                val camera = f as CameraInternal
                Preview.c(preview, surfaceEdge, camera)
            }
            5 -> {
                // The observer is read from f and the data from d, but the helper takes the data
                // before the observer.
                val observer = f as androidx.camera.core.impl.k0_2
                val data = d as androidx.camera.core.impl.k0_2
                LiveDataObservable.d(
                    c as LiveDataObservable<androidx.camera.core.impl.k0_2>,
                    data,
                    observer,
                )
            }
            6 -> {
                DefaultSurfaceProcessor.l(
                    c as DefaultSurfaceProcessor,
                    d as Runnable,
                    f as Runnable,
                )
            }
            7 -> {
                InternalImageProcessor.b(
                    c as InternalImageProcessor,
                    d as ImageProcessor.Request,
                    f as CallbackToFutureAdapter.Completer<Void>,
                )
            }
            8 -> {
                SurfaceProcessorNode.a(
                    c as SurfaceProcessorNode,
                    d as SurfaceEdge,
                    f as Map.Entry<*, *>,
                )
            }
            9 -> {
                VideoCapture.e(
                    c as AtomicBoolean,
                    d as SessionConfig.Builder,
                    f as androidx.camera.video.j1,
                )
            }
            10 -> {
                AudioSource.b(
                    c as AudioSource,
                    d as Executor,
                    f as AudioSource.AudioSourceCallback,
                )
            }
            11 -> {
                // As in the secondary constructor, the executor sits in d and the callback in f,
                // but the helper takes the callback before the executor.
                BufferedAudioStream.e(
                    c as BufferedAudioStream,
                    f as AudioStream.AudioStreamCallback,
                    d as Executor,
                )
            }
            12 -> {
                val wrapper = c as androidx.core.location.w_2
                val exec = d as Executor
                val event = f as GnssMeasurementsEvent
                // The event is forwarded only when the wrapper still holds the very executor this
                // task was posted with, compared by identity. Otherwise the event is dropped
                // without any notice.
                if (wrapper.b === exec) {
                    androidx.core.location.a_2.q(wrapper.a, event)
                }
            }
            13 -> {
                val wrapper = c as androidx.core.location.z_2
                val exec = d as Executor
                val status = f as GnssStatusCompat
                // The same identity check as branch 12 applies, here against field c of this
                // wrapper type.
                if (wrapper.c === exec) {
                    wrapper.b.onSatelliteStatusChanged(status)
                }
            }
            14 -> {
                val wrapper = c as androidx.core.location.g0_2
                val exec = d as Executor
                val status = f as GnssStatus
                // Only when the executor matches is the platform GnssStatus wrapped into
                // GnssStatusCompat and handed to the callback.
                if (wrapper.b === exec) {
                    wrapper.a.onSatelliteStatusChanged(
                        GnssStatusCompat.wrap(status),
                    )
                }
            }
            15 -> {
                val loaderHolder = (c as androidx.emoji2.text.l).a
                val callback = d as EmojiCompat.MetadataRepoLoaderCallback
                val executor = f as ThreadPoolExecutor
                // A null config becomes a RuntimeException inside the try, so it reaches the same
                // catch as any failure thrown by create or load.
                try {
                    val config =
                        DefaultEmojiCompatConfig.create(loaderHolder)
                    if (config != null) {
                        config.setLoadingExecutor(executor)
                        val metadataLoader =
                            config.getMetadataRepoLoader()
                        // On success the executor stays running: it is set as the loading executor
                        // and passed to k_2 along with the callback.
                        metadataLoader.load(k_2(callback, executor))
                    } else {
                        throw RuntimeException(
                            "EmojiCompat font provider not available on this device.",
                        )
                    }
                } catch (e: Throwable) {
                    // On any failure the callback receives the throwable, and then the executor is
                    // shut down.
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
            16 -> {
                val container = c as ViewGroup
                val view = d as View
                val cancelfx = f as androidx.fragment.app.c_2
                `DefaultSpecialEffectsController$AnimationEffect$onCommit$1`.a(container, view, cancelfx)
            }
            17 -> {
                val transitionInfo =
                    f as androidx.fragment.app.l
                val firstOut = c as SpecialEffectsController.Operation
                val lastIn = d as SpecialEffectsController.Operation
                // The fragment of lastIn is passed first and the fragment of firstOut second, with
                // false as the last argument; the call keeps this order.
                val inFragment =
                    lastIn.getFragment()
                val outFragment = firstOut.getFragment()
                FragmentTransition.callSharedElementStartEnd(
                    inFragment,
                    outFragment,
                    transitionInfo.m,
                    transitionInfo.l_3,
                    false,
                )
            }
            18 -> {
                val transition = c as FragmentTransitionImpl
                val rect = f as Rect
                transition.getBoundsOnScreen(
                    d as View,
                    rect,
                )
            }
            19 -> {
                // Branches 19 and 20 send the same database and string from d to two different
                // helpers. One receives an array of arguments, the other an ArrayList.
                QueryInterceptorDatabase.g(
                    c as QueryInterceptorDatabase,
                    d as String,
                    f as Array<Any?>,
                )
            }
            20 -> {
                QueryInterceptorDatabase.a(
                    c as QueryInterceptorDatabase,
                    d as String,
                    f as ArrayList<Any?>,
                )
            }
            21 -> {
                // The ready callback comes from the connection in c and receives the string from d
                // with the transport from f.
                val transportCallback = (c as TransportConnection).callback
                val transport = f as Transport
                transportCallback.onTransportReady(
                    d as String,
                    transport,
                )
            }
            22 -> {
                val sender = c as MessageSender
                val bytes = d as ByteArray
                val message = f as ImmutableList<*>
                try {
                    // A failed write is reported to the channel's listener, with the message list
                    // and the exception, only while the channel is open. Once the channel is
                    // closed, the failure is ignored.
                    sender.outputStream.write(bytes)
                } catch (e: Exception) {
                    if (!sender.channel.closed) {
                        SendFailureNotifier.notifySendingFailed(sender.channel.listener, message, e)
                    }
                }
            }
            23 -> {
                // Branches 23 to 28 pass their slots in c, d, f order to a static helper of the
                // class named in each first cast.
                JallevanRewardedAdManager.c(
                    c as biz.jallevan.mobileads.a_2,
                    d as JallevanReward,
                    f as String,
                )
            }
            24 -> {
                com.applovin.impl.adview.a_2.n(
                    c as com.applovin.impl.adview.a_2,
                    d as String,
                    f as String,
                )
            }
            25 -> {
                // The postback request is cast from d ahead of the call and passed as the middle
                // argument, with the listener from f last.
                val postbackRequest = d as com.applovin.impl.sdk.network.d_2
                com.applovin.impl.sdk.network.b_2.f(
                    c as com.applovin.impl.sdk.network.b_2,
                    postbackRequest,
                    f as AppLovinPostbackListener,
                )
            }
            26 -> {
                AFb1tSDK.c(
                    c as AFb1tSDK,
                    d as Context,
                    f as Intent,
                )
            }
            27 -> {
                AFd1dSDK.b(
                    c as AFd1dSDK,
                    d as Throwable,
                    f as String,
                )
            }
            28 -> {
                AFj1vSDK.c(
                    c as AFj1vSDK,
                    d as AFi1gSDK,
                    f as Runnable,
                )
            }
            else -> {
                // Any b not matched above, whether 29 and above or negative, lands here. The token
                // from c, the completion source from d and the callable from f go to
                // Task.Companion.d.
                val tcs = d as TaskCompletionSource<Any?>
                val callable =
                    f as Callable<Any?>
                Task.Companion.d(c as CancellationToken, tcs, callable)
            }
        }
    }
}
