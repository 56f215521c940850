/*
 * Bundles a case number and four untyped arguments into a Runnable, so a call can be queued on an
 * executor or thread and run later with its inputs already captured. run switches on callType,
 * casts p1 to p4 to the types that case needs and forwards them, mostly to one static helper,
 * while cases 1 and 7 do their work inline. Nothing ties an argument to its type until run, so the
 * code that builds an instance must match callType to the argument order, or run throws a
 * ClassCastException on whichever thread executes it.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.view.Surface
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.p
import androidx.camera.camera2.internal.c0_2
import androidx.camera.camera2.internal.compat.e_2
import androidx.camera.camera2.internal.s1_2
import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageCapture
import androidx.camera.core.Logger
import androidx.camera.core.impl.ImmediateSurface
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.ShaderProvider
import androidx.camera.view.f0_2
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.d5
import com.applovin.impl.gc_2
import com.applovin.impl.la_2
import com.applovin.impl.ma_2
import com.applovin.impl.sdk.j_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.tb_2
import com.applovin.impl.v_2
import com.applovin.sdk.AppLovinAd
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.A4
import com.inmobi.media.Q5
import com.inmobi.media.X5
import com.inmobi.media.fc_2
import com.inmobi.media.h_2
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.downloader.Downloader
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.MraidJsLoader
import com.vungle.ads.internal.util.PathProvider
import com.yandex.div.core.images.DivImageDownloadCallback
import com.yandex.div.histogram.DivParsingHistogramReporterImpl
import com.yandex.div.state.DivStateCacheImpl
import com.yandex.mobile.ads.impl.ed0
import com.yandex.mobile.ads.impl.ik1
import com.yandex.mobile.ads.impl.l92
import com.yandex.mobile.ads.impl.pv0
import com.yandex.mobile.ads.impl.rh
import com.yandex.mobile.ads.impl.rx0
import com.yandex.mobile.ads.impl.xn0
import com.yandex.mobile.ads.impl.zx

import java.io.File
import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref

import org.json.JSONObject

/**
 * Runs one of several deferred calls; [callType] picks the call and p1..p4 are its arguments.
 */
class DispatchRunnable(
  @JvmField val callType: Int,
  @JvmField val p1: Any?,
  @JvmField val p2: Any?,
  @JvmField val p3: Any?,
  @JvmField val p4: Any?
) : Runnable {
  /**
   * Each cast to a non-null type throws if its argument is null or of another type, so a wrong
   * argument fails here rather than where the instance was built; callType values outside 0 to 27,
   * negatives included, fall to the else branch.
   */
  override fun run() {
    when (callType) {
      0 -> {
        val scheduler = p1 as DefaultScheduler
        val transportContext = p2 as TransportContext
        val callback = p3 as TransportScheduleCallback
        val event = p4 as EventInternal
        DefaultScheduler.b(scheduler, transportContext, callback, event)
      }

      1 -> {
        val camera = p1 as c0_2
        // The session is removed from the collection in camera.v before o(session) is called, so o
        // runs after that removal has happened.
        val releasedSessions = camera.v
        val session = p2 as s1_2
        releasedSessions.remove(session)
        val closedFuture = camera.o(session)
        val surface = p3 as ImmediateSurface
        // The surface is closed before its termination future is taken; successfulAsList then
        // gives one future that finishes once both that future and the result of o finish, even if
        // either fails, because failed inputs become null entries.
        surface.close()
        val allClosedFuture = Futures.successfulAsList(listOf(closedFuture, surface.terminationFuture))
        val executor = CameraXExecutors.directExecutor()
        // With the direct executor, the listener cast from p4 runs on whichever thread completes
        // the combined future, with no extra thread hop.
        allClosedFuture.addListener(p4 as p, executor)
      }

      2 -> {
        // Cases 2 to 4 only forward: the session, request and result or failure reach the callback
        // held in field a of p1 unchanged, each case calling the method of the same name.
        val wrappedCallback = (p1 as e_2).a
        wrappedCallback.onCaptureCompleted(
          p2 as CameraCaptureSession,
          p3 as CaptureRequest,
          p4 as TotalCaptureResult
        )
      }

      3 -> {
        val wrappedCallback = (p1 as e_2).a
        wrappedCallback.onCaptureProgressed(
          p2 as CameraCaptureSession,
          p3 as CaptureRequest,
          p4 as CaptureResult
        )
      }

      4 -> {
        val wrappedCallback = (p1 as e_2).a
        wrappedCallback.onCaptureFailed(
          p2 as CameraCaptureSession,
          p3 as CaptureRequest,
          p4 as CaptureFailure
        )
      }

      5 -> {
        val imageCapture = p1 as ImageCapture
        val outputFileOptions = p2 as ImageCapture.OutputFileOptions
        val executor = p3 as Executor
        val imageSavedCallback = p4 as ImageCapture.OnImageSavedCallback
        ImageCapture.e(imageCapture, outputFileOptions, executor, imageSavedCallback)
      }

      6 -> {
        // p4 is cast with a star projection, so only the Completer class is checked here, not its
        // result type.
        val defaultSurfaceProcessor = p1 as DefaultSurfaceProcessor
        val dynamicRange = p2 as DynamicRange
        DefaultSurfaceProcessor.i(
          defaultSurfaceProcessor,
          dynamicRange,
          p3 as ShaderProvider,
          p4 as CallbackToFutureAdapter.Completer<*>
        )
      }

      7 -> {
        val textureViewImpl = p1 as f0_2
        // The log line is written before any cleanup, so it appears even if a later cast or the
        // surface release throws.
        Logger.d("TextureViewImpl", "Safe to release surface.")
        val surfaceNotInUseListener = textureViewImpl.l
        // The listener in l is called and then cleared, so a second run of this case cannot call
        // that same listener again.
        if (surfaceNotInUseListener != null) {
          surfaceNotInUseListener.a()
          textureViewImpl.l = null
        }
        val surface =
          p2 as Surface
        surface.release()
        // Identity checks clear g and h only while they still hold the exact objects captured in
        // p3 and p4; if a newer object was stored meanwhile, it is left in place.
        if (textureViewImpl.g === p3) {
          textureViewImpl.g = null
        }
        if (textureViewImpl.h === p4) {
          textureViewImpl.h = null
        }
      }

      8 -> d5.c(
        p1 as d5,
        p2 as com.applovin.impl.adview.a_2,
        p3 as Activity,
        p4 as String
      )

      9 -> gc_2.R(
        p1 as AppLovinAdViewEventListener,
        p2 as AppLovinAd,
        p3 as AppLovinAdView,
        p4 as AppLovinAdViewDisplayErrorCode
      )

      // p3 is passed without a cast, so it may be null or of any type; only p1, p2 and p4 are
      // checked here.
      10 -> ma_2.b(p1 as ma_2, p2 as la_2, p3, p4 as List<*>)
      11 -> {
        val view = p3 as ImageView
        val uri = p4 as Uri
        ImageViewUtils.d(p1 as j_2, p2 as String, view, uri)
      }

      12 -> {
        val context = p3 as Context
        val target = p1 as tb_2
        val container = p2 as ViewGroup
        tb_2.b(target, context, p4 as AppLovinFullscreenAdViewObserver, container)
      }

      13 -> v_2.a(p1 as v_2, p2 as v_2.b_2, p3 as String, p4 as String)

      // Cases 14 and 25 have the same shape but cast to classes from two packages, the exoplayer2
      // ones here and the io.bidmachine media3 ones in case 25, so arguments built for one case
      // fail the casts of the other.
      14 -> MediaSourceEventListener.EventDispatcher.d(
        p1 as MediaSourceEventListener.EventDispatcher,
        p2 as MediaSourceEventListener,
        p3 as MediaSource.MediaPeriodId,
        p4 as MediaLoadData
      )

      // p3 and p4 are cast to star-projected Map and List, so only the container classes are
      // checked, not their contents.
      15 -> UserMetadata.c(p1 as UserMetadata, p2 as String, p3 as Map<*, *>, p4 as List<*>)

      16 -> {
        val listener = p2 as `BaseAdLoader$assetDownloadListener$1`
        `BaseAdLoader$assetDownloadListener$1`.a(
          p1 as File,
          listener,
          p3 as DownloadRequest,
          p4 as BaseAdLoader
        )
      }

      17 -> MraidJsLoader.a(
        p1 as MraidJsLoader.DownloadResultListener,
        p2 as PathProvider,
        p3 as Downloader,
        p4 as VungleThreadPoolExecutor
      )

      18 -> DivParsingHistogramReporterImpl.a(
        p1 as JSONObject,
        p2 as DivParsingHistogramReporterImpl,
        p3 as String,
        p4 as String
      )

      19 -> ik1.a(p1 as ik1, p2 as Context, p3 as rh, p4 as l92)
      20 -> {
        val target = p4 as pv0
        pv0.b(p1 as Context, p2 as xn0, p3 as pv0.a_2, target)
      }

      21 -> {
        val item = p2 as rx0.a_2.a_3
        rx0.a_2.a_3.b(p1 as rx0, item, p3 as ed0, p4 as rx0.a_2)
      }

      // Cases 22 and 23 cast p1 to p3 the same way and differ only in p4: an ImageView goes to
      // zx.g, a DivImageDownloadCallback to zx.f; p1 is a Kotlin Ref.ObjectRef, a holder whose
      // wrapped value the callee can read or replace.
      22 -> zx.g(
        p1 as Ref.ObjectRef<*>, p2 as zx, p3 as String, p4 as ImageView
      )

      23 -> zx.f(
        p1 as Ref.ObjectRef<*>, p2 as zx, p3 as String, p4 as DivImageDownloadCallback
      )

      24 -> DivStateCacheImpl.c(
        p1 as DivStateCacheImpl,
        p2 as String,
        p3 as String,
        p4 as String
      )

      25 -> io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher.e(
        p1 as io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher,
        p2 as io.bidmachine.media3.exoplayer.source.MediaSourceEventListener,
        p3 as io.bidmachine.media3.exoplayer.source.MediaSource.MediaPeriodId,
        p4 as io.bidmachine.media3.exoplayer.source.MediaLoadData
      )

      26 -> {
        val listener = p3 as ViewOnClickListener
        ViewOnClickListener.a(p1 as JSONObject, p2 as String, listener, p4 as String)
      }

      27 -> {
        val text = p3 as String
        val request = p4 as Q5
        X5.a(p1 as X5, p2 as Context, text, request)
      }

      else -> {
        // The else branch takes every callType not matched above, so an unexpected number runs
        // fc_2.b and fails at these casts unless the arguments happen to fit.
        val state = p3 as com.inmobi.media.gc_2
        val logger = p4 as A4
        fc_2.b(p1 as h_2, p2 as AdConfig, state, logger)
      }
    }
  }
}
