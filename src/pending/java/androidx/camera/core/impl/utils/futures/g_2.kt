/*
 * Runs one of many unrelated deferred tasks, chosen by kind. Each branch casts owner and payload
 * to the types that branch expects and performs one action on them. The actions include completing
 * futures, dispatching player and renderer events, saving and updating dictionaries, running work
 * under a lock, and notifying ad requests. A caller builds an instance with the two objects and a
 * kind, then hands it to an executor or handler, which calls run. Instances hold no mutable state
 * of their own, and a mismatched kind and object pair fails with ClassCastException when run
 * executes.
 */
package androidx.camera.core.impl.utils.futures

import android.app.Application
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.Surface
import androidx.concurrent.futures.ResolvableFuture
import androidx.core.app.o_2
import androidx.core.app.p
import androidx.media2.exoplayer.external.BasePlayer
import androidx.media2.exoplayer.external.ExoPlaybackException
import androidx.media2.exoplayer.external.Format
import androidx.media2.exoplayer.external.PlayerMessage
import androidx.media2.exoplayer.external.audio.AudioRendererEventListener
import androidx.media2.exoplayer.external.upstream.DefaultBandwidthMeter
import androidx.media2.exoplayer.external.util.EventDispatcher
import androidx.media2.exoplayer.external.video.VideoRendererEventListener
import androidx.media2.player.MediaPlayer2.EventCallback
import androidx.media2.player.b0_2
import androidx.media2.player.t_2
import androidx.media2.player.v_2
import androidx.recyclerview.widget.DiffUtil
import androidx.room.x0_2
import androidx.work.impl.utils.PreferenceUtils
import androidx.work.impl.utils.futures.SettableFuture
import app.click.DispatchRunnable
import com.android.inputmethod.core.dictionary.DictionaryFacilitator
import com.android.inputmethod.core.dictionary.DictionaryFileHelper
import com.android.inputmethod.core.dictionary.DictionaryGroup
import com.android.inputmethod.core.dictionary.DictionaryInfoHelper
import com.android.inputmethod.core.dictionary.DictionaryManager
import com.android.inputmethod.core.dictionary.internal.BaseDictionary
import com.android.inputmethod.core.dictionary.internal.ExpandableBinaryDictionary
import com.android.inputmethod.latin.app.utils.LocaleUtils
import com.explorestack.iab.IabError
import com.explorestack.iab.mraid.MraidAdView
import com.explorestack.iab.vast.VastRequest
import com.explorestack.iab.vast.VastRequestListener
import com.explorestack.iab.vast.processor.VastAd
import com.google.common.util.concurrent.ListenableFuture
import com.bralerix.model.app.DictDownloadData
import com.bralerix.model.app.DictLocalInfo
import com.bralerix.utils.app.LogUtils
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.locks.Lock
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

/**
 * Both fields are untyped and their meaning depends entirely on kind; kinds 0 to 28 have their own
 * branch, and every other value, including negatives, takes the final else branch.
 */
class g_2(
    val owner: Any?,
    val payload: Any?,
    val kind: Int,
) : Runnable {
    /**
     * The Boolean is ignored and the two objects are stored swapped, so g_2(a, b, true, k) builds
     * the same task as g_2(b, a, k).
     */
    constructor(
        owner: Any?,
        payload: Any?,
        ignored: Boolean,
        kind: Int,
    ) : this(payload, owner, kind)

    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = payload as FutureCallback<Any?>
                // getDone is only valid on a future that is already complete. The value is read
                // inside the try and onSuccess is called after it, so an exception thrown by the
                // callback itself is never routed into onFailure.
                val value = try {
                    @Suppress("UNCHECKED_CAST")
                    Futures.getDone(owner as ListenableFuture<Any?>)
                } catch (e: ExecutionException) {
                    // The listener receives the original failure from inside the
                    // ExecutionException; the wrapper itself is passed only when it carries no
                    // cause.
                    val cause = e.cause
                    if (cause == null) {
                        listener.onFailure(e)
                    } else {
                        listener.onFailure(cause)
                    }
                    return
                } catch (e: RuntimeException) {
                    // Cancellation of the future arrives here, since CancellationException is a
                    // RuntimeException. Each failure path returns, so onSuccess is never reached
                    // after onFailure.
                    listener.onFailure(e)
                    return
                } catch (e: java.lang.Error) {
                    listener.onFailure(e)
                    return
                }
                listener.onSuccess(value)
            }
            1 -> {
                (payload as DefaultBandwidthMeter).onConnectivityAction()
            }
            2 -> {
                // Forwards the Bundle held in owner to the callback stored in field c of the
                // payload.
                val channelReceiver = payload as androidx.browser.customtabs.f_2
                channelReceiver.c.onMessageChannelReady(owner as Bundle)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val completer = payload as a_2
                try {
                    // getUninterruptibly blocks until owner completes and ignores interrupts. Its
                    // outcome is copied onto the completer: a value goes to set, cancellation to
                    // cancel(false), and a failure's cause to setException.
                    completer.set(Futures.getUninterruptibly(owner as ListenableFuture<Any?>))
                } catch (e: CancellationException) {
                    completer.cancel(false)
                } catch (e: ExecutionException) {
                    completer.setException(e.cause)
                } finally {
                    // Field g is cleared on every exit, including when some other exception
                    // propagates out of the try.
                    completer.g = null
                }
            }
            4 -> {
                val timeoutProvider = owner as o_2
                // Stores payload into field b of owner and does nothing else.
                timeoutProvider.b = payload
            }
            5 -> {
                val application = owner as Application
                application.unregisterActivityLifecycleCallbacks(payload as o_2)
            }
            6 -> {
                var runtimeException: RuntimeException? = null
                try {
                    // If p.d is non-null, it is invoked with owner as receiver, payload, false and
                    // a reason string. Otherwise p.e is invoked with only the first three of
                    // those.
                    val method = p.d
                    val activity = payload
                    val activityInstance = owner
                    if (method != null) {
                        method.invoke(activityInstance, activity, false, "AppCompat recreation")
                    } else {
                        p.e.invoke(activityInstance, activity, false)
                    }
                } catch (e: RuntimeException) {
                    runtimeException = e
                } catch (t: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t)
                }
                // Only an exception whose class is exactly RuntimeException and whose message
                // starts with "Unable to stop" is rethrown. Subclasses, other messages and other
                // Throwables, which are logged above, are swallowed.
                if (runtimeException != null) {
                    val runtimeClass = runtimeException.javaClass
                    if (runtimeClass == RuntimeException::class.java) {
                        val exceptionMessage = runtimeException.message
                        if (exceptionMessage != null) {
                            val msg = exceptionMessage.startsWith("Unable to stop")
                            if (msg) {
                                throw runtimeException
                            }
                        }
                    }
                }
            }
            7 -> {
                val consumer = owner as androidx.core.provider.k_2
                consumer.accept(payload)
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val listeners = owner as CopyOnWriteArrayList<BasePlayer.ListenerHolder>
                androidx.media2.exoplayer.external.j_2.b(listeners, payload as BasePlayer.ListenerInvocation)
            }
            9 -> {
                val message = payload as PlayerMessage
                // Delivers the message on the thread running this task.
                try {
                    androidx.media2.exoplayer.external.o_2.a(message)
                } catch (e: ExoPlaybackException) {
                    androidx.media2.exoplayer.external.util.Log.e(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    // The playback error is logged and then rethrown unchecked, so it surfaces on
                    // the executing thread instead of being lost.
                    throw RuntimeException(e)
                }
            }
            10 -> {
                val dispatcher = owner as AudioRendererEventListener.EventDispatcher
                // Kinds 10 to 12 call the dispatcher's generated lambda bodies directly, with the
                // format or surface taken from payload.
                dispatcher.`_lambda$inputFormatChanged$2$AudioRendererEventListener$EventDispatcher`(payload as Format)
            }
            11 -> {
                val dispatcher = owner as VideoRendererEventListener.EventDispatcher
                dispatcher.`_lambda$inputFormatChanged$2$VideoRendererEventListener$EventDispatcher`(payload as Format)
            }
            12 -> {
                val dispatcher = owner as VideoRendererEventListener.EventDispatcher
                dispatcher.`_lambda$renderedFirstFrame$5$VideoRendererEventListener$EventDispatcher`(payload as Surface)
            }
            13 -> {
                val player = owner as t_2
                player.e(payload as EventCallback)
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val settableFuture = owner as ResolvableFuture<Any?>
                try {
                    val internalPlayer: b0_2 = (payload as v_2).a
                    // Teardown runs only when field g is non-null, and g is nulled afterwards, so
                    // a second run skips teardown and just completes the future with null.
                    if (internalPlayer.g != null) {
                        internalPlayer.d.removeCallbacks(internalPlayer.f)
                        internalPlayer.g.release()
                        internalPlayer.g = null
                        internalPlayer.k.a()
                        internalPlayer.l = false
                    }
                    settableFuture.set(null)
                } catch (throwable: Throwable) {
                    // Any failure during teardown is stored in the future, so the future completes
                    // on every path.
                    settableFuture.setException(throwable)
                }
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val settableFuture = owner as ResolvableFuture<Any?>
                try {
                    val callable = payload as Callable<Any?>
                    // The callable runs on the executing thread, and its result or thrown
                    // exception resolves the future.
                    settableFuture.set(callable.call())
                } catch (throwable: Throwable) {
                    settableFuture.setException(throwable)
                }
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val block = x0_2(owner as CancellableContinuationImpl<*>, payload as Job, null)
                    as suspend CoroutineScope.() -> Unit
                // runBlocking keeps the executing thread busy until the coroutine built from owner
                // and payload finishes.
                runBlocking(block = block)
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val settableFuture = owner as SettableFuture<Long>
                try {
                    val callable = payload as PreferenceUtils
                    // Reads the stored time once, and any failure while reading becomes the
                    // future's exception.
                    settableFuture.set(callable.lastCancelAllTimeMillis)
                } catch (throwable: Throwable) {
                    settableFuture.setException(throwable)
                }
            }
            18 -> {
                val eventDispatcher = owner as androidx.media2.exoplayer.external.util.a_2
                // The event is delivered only while flag c is false, so once c is set, pending
                // tasks of this kind drop their events.
                if (!eventDispatcher.c) {
                    val listener = eventDispatcher.b
                    @Suppress("UNCHECKED_CAST")
                    (payload as EventDispatcher.Event<Any?>).sendTo(listener)
                }
            }

            19 -> {
                val words = HashSet<String>()
                // An empty offensive word set is installed on the facilitator before the
                // dictionaries are handled.
                DictionaryFacilitator.setOffensiveWordSet(payload as DictionaryFacilitator, words)
                val dictionarySet = owner as DictionaryGroup
                dictionarySet.dictionaries.forEach { (_, d) ->
                    (d as BaseDictionary?)?.save()
                }
                // Every dictionary is saved in a first pass and closed only in a second pass, so
                // no close happens before all saves have run. Null entries are skipped in both
                // passes.
                dictionarySet.dictionaries.forEach { (_, d) ->
                    (d as BaseDictionary?)?.close()
                }
            }

            20 -> {
                // The locale is turned into its string form and parsed again before being applied.
                // For example, a locale printed as "en_US" is rebuilt from that text.
                val locale = LocaleUtils.stringToLocale((owner as Locale).toString())
                val manager = payload as DictionaryManager
                DictionaryManager.applyLocale(manager, locale)
            }
            21 -> {
                val manager = payload as DictionaryManager
                // prepare runs before anything else, including the verbose log.
                DictionaryManager.prepare(manager)
                val isDebug = LogUtils.verbose("DictionaryManager")
                val downloadData = owner as DictDownloadData
                if (isDebug) Log.v("DictionaryManager", "onDictionaryDownloaded " + downloadData.toString())
                val downloadInfo = downloadData.dictInfo
                val dictInfo = DictLocalInfo(
                    downloadInfo.engineType,
                    downloadData.toDownLocale,
                    downloadInfo.locale,
                    downloadInfo.version,
                    downloadInfo.dictType,
                    downloadInfo.isABTestDict,
                    DictionaryFileHelper.getDictionaryNameServer(downloadInfo),
                    downloadInfo.size
                )
                val dictFile = DictionaryInfoHelper.getServerDictionaryFile(DictionaryManager.getContext(manager), dictInfo)
                // Nothing is updated when no server dictionary file is found for this info.
                if (dictFile != null) {
                    val updateInfo = DictionaryInfoHelper.updateDictionaryInfo(DictionaryManager.getContext(manager), dictInfo)
                    var dictFileNew: File? = null
                    if (updateInfo != null) {
                        val serverFolder = DictionaryFileHelper.getDictionaryFolderServer(DictionaryManager.getContext(manager))
                        val fileName = DictionaryFileHelper.getDictionaryNameServer(updateInfo)
                        dictFileNew = File(serverFolder, fileName)
                    }
                    // The new path is passed only when updateDictionaryInfo returned info and a
                    // file with that info's server name exists in the server folder; otherwise
                    // updateDictionary gets a null path.
                    if (dictFileNew != null && dictFileNew.exists()) {
                        DictionaryManager.updateDictionary(manager, dictInfo, dictFileNew.absolutePath)
                    } else {
                        DictionaryManager.updateDictionary(manager, dictInfo, null)
                    }
                }
            }
            22 -> {
                val dic = payload as ExpandableBinaryDictionary
                // Kinds 22 and 23 do nothing when binaryDictionary is null; otherwise garbage
                // collection is forced before the dictionary work.
                if (dic.binaryDictionary != null) {
                    dic.runGCIfRequiredLocked(true)
                    val action = owner as Runnable
                    action.run()
                }
            }
            23 -> {
                val dic = payload as ExpandableBinaryDictionary
                val binaryDic = dic.binaryDictionary
                if (binaryDic != null) {
                    dic.runGCIfRequiredLocked(true)
                    val word = owner as String
                    // A failed removal is not an error; it is only logged, and only when logging
                    // is enabled.
                    if (!binaryDic.removeUnigramEntry(word)
                        && ExpandableBinaryDictionary.isLoggable()
                    ) {
                        Log.i("ExpandableBinaryDict", "Cannot remove unigram entry: $word")
                    }
                }
            }
            24 -> {
                val lock = owner as Lock
                // The lock is taken before the try, so unlock runs only after a successful lock.
                // An exception from the runnable still propagates after the unlock.
                lock.lock()
                try {
                    (payload as Runnable).run()
                } finally {
                    lock.unlock()
                }
            }
            25 -> {
                val adapter = owner as com.chad.library.adapter.base.diff.a_2
                // The diff result is applied only when mMaxScheduledGeneration still equals field
                // f. Any other value means another generation was scheduled since, and this result
                // is discarded.
                if (adapter.b.mMaxScheduledGeneration == adapter.f) {
                    adapter.b.latchList(adapter.d, payload as DiffUtil.DiffResult, adapter.g)
                }
            }
            26 -> {
                // This instance is wrapped as a DispatchRunnable with code 19 and passed to
                // MraidAdView.a, together with the point's x and y from owner.
                val task = DispatchRunnable(this, 19)
                val controller = payload as com.explorestack.iab.mraid.h_2
                MraidAdView.a(controller.h, (owner as Point).x, owner.y,
                    controller.g, task)
            }
            27 -> {
                val request = payload as VastRequest
                // The listener from VastRequest.f is read twice, and the error call is skipped
                // when it is null.
                if (VastRequest.f(request) != null) {
                    VastRequest.f(request).a(request, owner as IabError)
                }
            }
            28 -> {
                val listener = owner as VastRequestListener
                // Notifies the listener in owner that the request in payload has loaded.
                listener.onVastLoaded(payload as VastRequest)
            }
            else -> {
                // Kind 29 and any unmatched kind end here. The loaded VastAd from owner is passed
                // to the request's listener, if that listener is non-null.
                val request = payload as VastRequest
                if (VastRequest.f(request) != null) {
                    VastRequest.f(request).a(request, owner as VastAd)
                }
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 0 prints the simple class name followed by the callback; every other kind falls
            // back to Object.toString.
            0 -> g_2::class.java.simpleName + "," + (payload as FutureCallback<*>)
            else -> super.toString()
        }
    }
}
