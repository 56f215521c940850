/*
 * Holds a kind number and three untyped slots, and serves several unrelated roles through one
 * interface method set, each method casting the slots to the types its role expects. Each
 * constructor but the first two fills the slots for one role, such as a type variable with bounds
 * (kind 0), a billing event logger (kind 14), a window-layout change filter (kind 13) or media
 * session commands (kinds 7 to 9). The other methods read slots that the primary constructor or
 * the reordering one sets. The role's constructor must run before its methods are called, since a
 * slot holding another type fails with ClassCastException.
 */
package com.google.common.reflect

import android.app.Activity
import android.content.ClipDescription
import android.content.Context
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Choreographer
import android.view.ViewGroup
import androidx.appcompat.app.s0_2
import androidx.camera.camera2.internal.compat.i_2
import androidx.dynamicanimation.animation.b_2
import androidx.media2.common.MediaItem
import androidx.media2.common.MediaMetadata
import androidx.media2.common.MediaParcelUtils
import androidx.media2.common.Rating
import androidx.media2.exoplayer.external.Renderer
import androidx.media2.exoplayer.external.RenderersFactory
import androidx.media2.exoplayer.external.audio.AudioRendererEventListener
import androidx.media2.exoplayer.external.audio.AudioSink
import androidx.media2.exoplayer.external.audio.MediaCodecAudioRenderer
import androidx.media2.exoplayer.external.drm.DrmSessionManager
import androidx.media2.exoplayer.external.mediacodec.MediaCodecSelector
import androidx.media2.exoplayer.external.metadata.MetadataOutput
import androidx.media2.exoplayer.external.metadata.MetadataRenderer
import androidx.media2.exoplayer.external.text.TextOutput
import androidx.media2.exoplayer.external.video.MediaCodecVideoRenderer
import androidx.media2.exoplayer.external.video.VideoRendererEventListener
import androidx.media2.player.MediaPlayer2
import androidx.media2.player.MediaTimestamp
import androidx.media2.player.TimedMetaData
import androidx.media2.player.f0_2
import androidx.media2.player.t_2
import androidx.media2.player.u2_2
import androidx.media2.player.v_2
import androidx.media2.session.IMediaSession
import androidx.media2.session.SessionCommand
import androidx.media2.session.g1_2
import androidx.media2.session.g5_2
import androidx.media2.session.i1
import androidx.media2.session.m5_2
import androidx.media2.session.v3
import androidx.media2.widget.e_2
import androidx.window.layout.ExtensionInterfaceCompat
import androidx.window.layout.WindowLayoutInfo
import com.android.billingclient.api.m_2
import com.android.billingclient.api.o_2
import com.android.billingclient.api.q_2
import com.android.billingclient.api.zzbx
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.cct.CCTDestination
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzbg
import com.google.android.gms.internal.play_billing.zzbm
import com.google.android.gms.internal.play_billing.zzgh
import com.google.android.gms.internal.play_billing.zzgl
import com.google.android.gms.internal.play_billing.zzgy
import com.google.android.gms.internal.play_billing.zzhb
import com.google.android.gms.internal.play_billing.zzhe
import com.google.android.gms.internal.play_billing.zzhl
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.k_2
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.collections.j_2

/**
 * Holder shared by several unrelated roles; [kind] selects the role and each interface
 * method reads the three slots in its own way.
 */
class o0_2(
    var primary: Any?,
    var secondary: Any?,
    var kind: Int,
    var tertiary: Any?,
) : androidx.core.view.inputmethod.f_2, t_2, RenderersFactory, g1_2, g5_2, ExtensionInterfaceCompat.ExtensionCallbackInterface, m_2, k_2, BiConsumer<Any?, Any?> {

    /**
     * Reorders the arguments into the primary constructor's slot order, so the first argument
     * lands in tertiary and the second in primary.
     */
    constructor(tertiary: Any?, primary: Any?, secondary: Any?, flag: Boolean, kind: Int) : this(primary, secondary, kind, tertiary)

    /**
     * Sets up the billing logger role: primary holds the client config, secondary the context, and
     * tertiary an o_2 that later receives each built log.
     */
    constructor(context: Context?, config: zzhb?) : this(null, null, 14, null) {
        val bundle = o_2()
        try {
            // Any failure while initialising the runtime or obtaining the transport is caught, so
            // this constructor does not throw for a bad context.
            TransportRuntime.initialize(context)
            // Requests a transport named PLAY_BILLING_LIBRARY toward the CCT destination, carrying
            // zzhl messages encoded as proto through zzbm::zzd.
            bundle.c = TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE).getTransport(
                "PLAY_BILLING_LIBRARY",
                zzhl::class.java,
                Encoding.of("proto"),
                zzbm::zzd,
            )
        } catch (error: Throwable) {
            // On failure the transport slot c stays unset and b is set true instead.
            bundle.b = true
        }
        tertiary = bundle
        primary = config
        secondary = context
    }

    /**
     * Kind 1 keeps the context in primary, the location manager in secondary and a new s0_2 in
     * tertiary.
     */
    constructor(ctx: Context, loc: LocationManager) : this(null, null, 1, null) {
        tertiary = s0_2()
        primary = ctx
        secondary = loc
    }

    constructor(host: androidx.appcompat.view.menu.f_2?) : this(null, null, 3, null) {
        kind = 3
        primary = host
        // Choreographer.getInstance throws on a thread without a Looper, so this constructor must
        // run on a Looper thread.
        secondary = Choreographer.getInstance()
        // b_2 receives this holder only after primary and secondary are already set.
        tertiary = b_2(this)
    }

    /**
     * The lock guards the weak map from activity to its last layout; weak keys let an entry go
     * away once its activity is no longer referenced.
     */
    constructor(callbackInterface: ExtensionInterfaceCompat.ExtensionCallbackInterface) : this(null, null, 13, null) {
        primary = callbackInterface
        secondary = ReentrantLock()
        tertiary = WeakHashMap<Any?, Any?>()
    }

    constructor(declaration: GenericDeclaration, name: String, bounds: Array<Type>) : this(null, null, 0, null) {
        // Bounds are checked by r0_2.b before anything is stored; declaration and name then throw
        // NullPointerException if null.
        r0_2.b(bounds, "bound for type variable")
        primary = Preconditions.checkNotNull(declaration)
        secondary = Preconditions.checkNotNull(name)
        // Copies the bounds, so later writes to the caller's array do not change this variable's
        // bounds.
        tertiary = ImmutableList.copyOf(bounds)
    }

    constructor(text: String) : this(null, null, 12, null) {
        val builder = StringBuilder(text)
        primary = builder
        // One style slot per character of the text.
        secondary = arrayOfNulls<e_2>(builder.length)
        // The two style arrays have the same length as the text, so index i in either refers to
        // character i.
        tertiary = arrayOfNulls<e_2>(builder.length)
    }

    /**
     * The 7 branch of f reads these slots: rating from primary, media id from secondary and the
     * controller from tertiary.
     */
    constructor(controller: i1, mediaId: String?, rating: Rating?) : this(null, null, 7, null) {
        tertiary = controller
        secondary = mediaId
        primary = rating
    }

    override fun a(): Uri? = tertiary as Uri?

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?, u: Any?) {
        // Groups u into map t: tertiary derives the key, primary creates the collection once per
        // key, and secondary maps u to the stored value. Example: keying by first letter, "apple"
        // creates the 'a' collection and "avocado" is then added to that same one. A key mapped to
        // null counts as absent and gets a new collection.
        val map = t as MutableMap<Any?, Any?>
        val key = (tertiary as Function<Any?, *>).apply(u)
        var collection: MutableCollection<Any?>? = map[key] as MutableCollection<Any?>?
        if (collection == null) {
            collection = (primary as Function<Any?, MutableCollection<Any?>>).apply(key)
            map[key] = collection
        }
        collection!!.add((secondary as Function<Any?, Any?>).apply(u))
    }

    override fun c(): Uri? = primary as Uri?
    override fun b(): Any? = null

    override fun d() = Unit
    override fun g() = Unit

    override fun e(callback: MediaPlayer2.EventCallback) {
        // Kind 4 forwards timed metadata; every other kind forwards a media time discontinuity, so
        // the slots must match the branch taken.
        when (kind) {
            4 -> {
                callback.onTimedMetaDataAvailable(tertiary as v_2, primary as MediaItem, secondary as TimedMetaData)
            }
            else -> {
                callback.onMediaTimeDiscontinuity(tertiary as v_2, primary as MediaItem, secondary as MediaTimestamp)
            }
        }
    }

    override fun createRenderers(
        handler: Handler,
        videoListener: VideoRendererEventListener,
        audioListener: AudioRendererEventListener,
        textOutput: TextOutput,
        metadataOutput: MetadataOutput,
        drmSessionManager: DrmSessionManager,
    ): Array<Renderer> {
        // Video renderer with a 5000 ms joining time and drop notifications every 50 frames; the
        // returned order is video, audio, the prebuilt tertiary renderer, then metadata.
        val videoRenderer = MediaCodecVideoRenderer(
            primary as Context,
            MediaCodecSelector.DEFAULT,
            5000L,
            drmSessionManager,
            /* playClearSamplesWithoutKeys= */false,
            handler,
            videoListener,
            50,
        )
        val audioRenderer = MediaCodecAudioRenderer(
            primary as Context,
            MediaCodecSelector.DEFAULT,
            drmSessionManager,
            /* playClearSamplesWithoutKeys= */false,
            handler,
            audioListener,
            secondary as AudioSink,
        )
        val looper = handler.looper
        // Metadata output is delivered on the handler's looper, the same thread the other
        // listeners use.
        val renderer = MetadataRenderer(metadataOutput, looper, f0_2())
        return arrayOf(videoRenderer, audioRenderer, tertiary as u2_2, renderer)
    }

    @Throws(RemoteException::class)
    override fun m(callback: v3, seq: Int) {
        // The three item indices are read from the player at call time, not stored when the holder
        // was built.
        val player = tertiary as m5_2
        callback.l(seq, primary as List<*>?, secondary as MediaMetadata?, player.currentMediaItemIndex, player.previousMediaItemIndex, player.nextMediaItemIndex)
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(RemoteException::class)
    override fun f(session: IMediaSession, seq: Int) {
        // Kind selects the session call; any kind besides 7, 8 and 9 sends a media URI with the
        // extras bundle from secondary.
        when (kind) {
            9 -> {
                session.setPlaylist((tertiary as i1).i, seq, primary as List<String>?, MediaParcelUtils.toParcelable(secondary as MediaMetadata?))
            }
            8 -> {
                session.onCustomCommand((tertiary as i1).i, seq, MediaParcelUtils.toParcelable(primary as SessionCommand?), secondary as Bundle?)
            }
            7 -> {
                session.setRating((tertiary as i1).i, seq, secondary as String?, MediaParcelUtils.toParcelable(primary as Rating?))
            }
            else -> {
                session.setMediaUri((tertiary as i1).i, seq, primary as Uri?, secondary as Bundle?)
            }
        }
    }

    /**
     * A zero original size means unset and becomes WRAP_CONTENT; for example originalWidth 0 gives
     * WRAP_CONTENT, while 120 gives 120.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val fab = tertiary as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(
            if (fab.originalWidth == 0) ViewGroup.LayoutParams.WRAP_CONTENT else fab.originalWidth,
            if (fab.originalHeight == 0) ViewGroup.LayoutParams.WRAP_CONTENT else fab.originalHeight,
        )
    }

    override fun getWidth(): Int {
        val fab = tertiary as ExtendedFloatingActionButton
        // MATCH_PARENT takes the width from primary; 0 or WRAP_CONTENT asks secondary; any other
        // value is the fixed original width.
        return when (fab.originalWidth) {
            ViewGroup.LayoutParams.MATCH_PARENT -> (primary as i_2).width
            0, ViewGroup.LayoutParams.WRAP_CONTENT -> (secondary as com.google.android.material.floatingactionbutton.f_2).getWidth()
            else -> fab.originalWidth
        }
    }

    override fun getHeight(): Int {
        val fab = tertiary as ExtendedFloatingActionButton
        return when (fab.originalHeight) {
            ViewGroup.LayoutParams.MATCH_PARENT -> (primary as i_2).height
            // The wrap case uses the measured height of the view held in secondary's c field.
            0, ViewGroup.LayoutParams.WRAP_CONTENT ->
                ((secondary as com.google.android.material.floatingactionbutton.f_2).c as ExtendedFloatingActionButton).measuredHeight
            else -> fab.originalHeight
        }
    }

    override fun getPaddingStart(): Int = (tertiary as ExtendedFloatingActionButton).extendedPaddingStart
    override fun getPaddingEnd(): Int = (tertiary as ExtendedFloatingActionButton).extendedPaddingEnd
    override fun getDescription(): ClipDescription? = secondary as ClipDescription?

    fun logAppEvent(appEvent: zzgh?) {
        // Skips null events; any Throwable while building or sending is logged under the tag
        // BillingLogger, so logging never throws into the caller.
        if (appEvent == null) return
        try {
            val billingLog = zzhl.zzz()
            (primary as zzhb?)?.let { billingLog.zzl(it) }
            billingLog.zzi(appEvent)
            (tertiary as o_2).a(billingLog.zzc() as zzhl)
        } catch (error: Throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", error)
        }
    }

    fun logBillingEvent(billingEvent: zzgl?) {
        // Same flow as logAppEvent, but the event is set with zzj instead of zzi.
        if (billingEvent == null) return
        try {
            val billingLog = zzhl.zzz()
            (primary as zzhb?)?.let { billingLog.zzl(it) }
            billingLog.zzj(billingEvent)
            (tertiary as o_2).a(billingLog.zzc() as zzhl)
        } catch (error: Throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", error)
        }
    }

    /**
     * A failure while building the payload is logged and leaves payload null, which sendLogPayload
     * then ignores.
     */
    fun buildAndLogPayload(code: Int, items: List<*>?, flag: Boolean) {
        try {
            zzbx.zza
            var payload: zzgy?
            try {
                val payloadBuilder = zzgy.zzz()
                payloadBuilder.zzn(code)
                payloadBuilder.zzm(false)
                payloadBuilder.zzl(flag)
                payloadBuilder.zzi(items)
                payload = payloadBuilder.zzc() as zzgy
            } catch (error: Exception) {
                zzb.zzl("BillingLogger", "Unable to create logging payload", error)
                payload = null
            }
            sendLogPayload(payload)
        } catch (error: Throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", error)
        }
    }

    fun sendLogPayload(payload: zzgy?) {
        if (payload == null) return
        // With no client info in primary, nothing is sent.
        val clientInfo = primary as zzhb? ?: return
        val context = secondary as Context?
        try {
            try {
                val contentResolver = context?.contentResolver
                val androidId = contentResolver?.let { Settings.Secure.getString(it, "android_id") }
                // Hashes the android_id setting into a long and takes it modulo 100, giving -99 to
                // 99, or 0 with no id; the next line maps negatives up, for example -37 to 63.
                val percentageHash = (if (androidId == null) 0L else zzbg.zza().zza(androidId).zza().toLong()) % 100 % 100L
                // Sampling check: the adjusted bucket is never negative, so this always returns.
                if ((if (percentageHash < 0L) percentageHash + 100L else percentageHash).toInt() >= 0) return
            } catch (error: Exception) {
                // Errors while reading the id or hashing drop the payload without logging.
                return
            }
            val billingLog = zzhl.zzz()
            billingLog.zzl(clientInfo)
            billingLog.zzk(payload)
            val flags = zzhe.zzz()
            // Locking on the q_2 class keeps the check and set of q_2.a from racing across
            // threads.
            synchronized(q_2::class.java) {
                if (!q_2.a) q_2.a = true
            }
            flags.zzi(false)
            billingLog.zzm(flags)
            (tertiary as o_2).a(billingLog.zzc() as zzhl)
        } catch (error: Throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", error)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onWindowLayoutChanged(activity: Activity, newLayout: WindowLayoutInfo) {
        // The lock covers only the compare and store; the delegate is called after unlock.
        // Example: the first layout for an activity differs from the stored null, so it is stored
        // and forwarded, and a repeat of the same layout returns early.
        val lock = secondary as ReentrantLock
        lock.lock()
        try {
            val listeners = tertiary as MutableMap<Activity, WindowLayoutInfo?>
            // Forward only when the layout for this activity actually changed.
            if (newLayout == listeners[activity]) return
            listeners[activity] = newLayout
        } finally {
            lock.unlock()
        }
        (primary as ExtensionInterfaceCompat.ExtensionCallbackInterface).onWindowLayoutChanged(activity, newLayout)
    }

    override fun equals(other: Any?): Boolean = when (kind) {
        // When l0.a is set, equality needs a proxy whose handler is p0_2 wrapping a holder with
        // the same name, declaration and bounds; otherwise any TypeVariable with the same name and
        // declaration is equal, bounds ignored.
        0 -> {
            val enabled = l0.a
            var isEqual = false
            val declaration = primary as GenericDeclaration
            val name = secondary as String
            if (enabled) {
                if (other != null &&
                    Proxy.isProxyClass(other.javaClass) &&
                    Proxy.getInvocationHandler(other) is p0_2
                ) {
                    val otherHolder = (Proxy.getInvocationHandler(other) as p0_2).a
                    isEqual = name == otherHolder.secondary as String? &&
                        declaration == otherHolder.primary as GenericDeclaration? &&
                        (tertiary as ImmutableList<*>) == otherHolder.tertiary as ImmutableList<*>?
                }
            } else if (other is TypeVariable<*>) {
                isEqual = name == other.name &&
                    declaration == other.genericDeclaration
            }
            isEqual
        }

        else -> super.equals(other)
    }

    override fun hashCode(): Int = when (kind) {
        // Combines only declaration and name, which both equality modes compare, so equal values
        // hash alike.
        0 -> (primary as GenericDeclaration).hashCode() xor (secondary as String).hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (kind) {
        // Prints the variable by its name alone.
        0 -> secondary as String
        else -> super.toString()
    }

    companion object {
        @JvmField
        var sharedInstance: o0_2? = null

        /** Applies the style bits of [style] (bit 1 and bit 2) as spans over the range. */
        @JvmStatic
        fun SpannableStringBuilder.applySpans(style: e_2, start: Int, end: Int) {
            // Each bit is tested on its own; for example style.a of 3 applies both spans, and 0
            // applies none.
            if ((style.a and 1) != 0) {
                j_2.t(2, this, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if ((style.a and 2) != 0) {
                j_2.v(this, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
