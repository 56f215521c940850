/*
 * Routes each broadcast to one of several unrelated handlers, chosen by the integer type fixed at
 * construction. The mutable object field holds the component that the chosen branch casts to and
 * acts on. The three secondary constructors pair a null object with 11, a SingularInstance with 14
 * and a ProfileTracker with 7. Any other pairing must go through the primary constructor. The type
 * 11 receiver must have its object set before registerConnectivityReceiver runs. That branch later
 * unregisters itself and clears object.
 */
package app.click

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.media.AudioManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import android.view.KeyEvent
import androidx.appcompat.app.f0_2
import androidx.core.util.ObjectsCompat
import androidx.media.AudioAttributesCompat
import androidx.media2.exoplayer.external.audio.AudioCapabilities
import androidx.media2.exoplayer.external.audio.AudioCapabilitiesReceiver
import androidx.media2.player.b_2
import androidx.media2.session.m5_2
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.google.android.datatransport.runtime.scheduling.jobscheduling.g_2
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.j2_2
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.util.l
import com.google.firebase.messaging.s_2
import com.bralerix.download.app.utils.Logger
import com.bralerix.ikeyboarduirestruct.NavigationActivityNew
import com.bralerix.inputmethod.keyboard.Sticker2ContainerLayout
import com.bralerix.inputmethod.keyboard.ui.presenter.function.GravityKeyboardPresenter
import com.bralerix.pushmsg.PushMsgManager
import com.bralerix.utils.app.LogUtils
import com.singular.sdk.internal.SingularInstance
import com.singular.sdk.internal.Utils
import com.singular.sdk.internal.j_2

class DispatchReceiver : BroadcastReceiver {
    val type: Int
    /**
     * Mutable only so branch 11 can drop its reference. Every other branch casts it without a null
     * check, so it must hold the class that branch expects or the cast throws.
     */
    var `object`: Any? = null

    constructor(`object`: Any?, type: Int) : super() {
        this.type = type
        this.`object` = `object`
    }

    /**
     * Starts with a null object. It must be given the instance that registerConnectivityReceiver
     * casts before that method is called.
     */
    constructor() : this(null, 11) {}

    constructor(singularInstance: SingularInstance) : this(singularInstance, 14) {}

    constructor(profileTracker: ProfileTracker) : this(profileTracker, 7) {}

    /**
     * Registers this receiver for connectivity changes, so that branch 11 in onReceive handles
     * them.
     */
    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)
            || Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", Log.DEBUG)
        ) {
            Log.d(
                "FirebaseMessaging", "Connectivity change received registered"
            )
        }
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        // Branch 11 unregisters through this same application context. The two contexts must
        // match, or unregisterReceiver throws.
        val context = (`object` as s_2).d.applicationContext
        context.registerReceiver(this, intentFilter)
    }

    /**
     * A mismatch between type and the class held in object throws at the branch's cast. Nothing
     * here checks the pairing first.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (type) {
            0 -> {
                val activity = `object` as NavigationActivityNew
                NavigationActivityNew.onSplashAdReceived(activity)
                activity.onShownSplashAd()
            }
            1 -> (`object` as f0_2).d()
            2 -> {
                // A SendIntentException is swallowed, so a failed send leaves no trace.
                try {
                    (`object` as IntentSender).sendIntent(context, 0, null, null, null)
                } catch (ignored: IntentSender.SendIntentException) {
                }

            }
            // isInitialStickyBroadcast is true for the sticky broadcast replayed at registration.
            // Skipping it means only later broadcasts reach onNewAudioCapabilities.
            3 -> if (!isInitialStickyBroadcast) {
                (`object` as AudioCapabilitiesReceiver)
                    .onNewAudioCapabilities(AudioCapabilities.getCapabilities(context, intent))
            }
            4 -> if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                // k and h are read together under the lock on d. When k is false or h is null, the
                // return inside the block exits onReceive entirely.
                val value: Int = synchronized((`object` as b_2).d) {
                    Log.d(
                        "AudioFocusHandler",
                        "Received noisy intent, intent=" + intent + ", registered="
                                + (`object` as b_2).k + ", attr="
                                + (`object` as b_2).h
                    )
                    val attributes = if ((`object` as b_2).k) (`object` as b_2).h else null
                    attributes?.usage ?: return
                }
                // For a game, each noisy broadcast multiplies the volume again, so 1.0 becomes 0.2
                // and then 0.04. Media usage pauses instead.
                when (value) {
                    AudioAttributesCompat.USAGE_GAME -> {
                        val player = (`object` as b_2).f
                        player.setPlayerVolume(player.playerVolume * 0.2f)
                    }
                    AudioAttributesCompat.USAGE_MEDIA ->
                        (`object` as b_2).f.pause()
                }
                // Other usages are ignored.
            }
            5 ->
                // Handle only media button intents whose data matches this session.
                if (Intent.ACTION_MEDIA_BUTTON == intent.action) {
                    val data = intent.data
                    val session = `object` as m5_2
                    // ObjectsCompat.equals treats two nulls as equal. An intent with no data
                    // therefore matches a session whose c is null.
                    if (ObjectsCompat.equals(data, session.c)) {
                        val keyEvent = intent.getParcelableExtra<KeyEvent>(
                            Intent.EXTRA_KEY_EVENT
                        )
                        // A media button intent without a KeyEvent extra is dropped.
                        if (keyEvent != null) {
                            session.j.controller.dispatchMediaButtonEvent(keyEvent)
                        }
                    }
                }
            6 -> if (intent != null) {
                (`object` as BroadcastReceiverConstraintTracker<*>).onBroadcastReceive(
                    context,
                    intent
                )
            }
            // Either extra may be absent, in which case null is passed to onCurrentProfileChanged
            // as read.
            7 -> if ("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED" == intent.action) {
                val oldProfile = intent
                    .getParcelableExtra<Profile>(
                        "com.facebook.sdk.EXTRA_OLD_PROFILE"
                    )
                val newProfile = intent
                    .getParcelableExtra<Profile>(
                        "com.facebook.sdk.EXTRA_NEW_PROFILE"
                    )
                (`object` as ProfileTracker).onCurrentProfileChanged(oldProfile, newProfile)
            }
            8 -> {
                val owner = `object` as j2_2
                // The intent's contents are not read. Work is only posted to the handler in b.
                owner.b.post(g_2(owner, 1))
            }
            // Same rule as branch 3 for the other AudioCapabilitiesReceiver class: the replayed
            // sticky broadcast is ignored.
            9 -> if (!isInitialStickyBroadcast) {
                (`object` as com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver)
                    .onNewAudioCapabilities(
                        com.google.android.exoplayer2.audio.AudioCapabilities.getCapabilities(
                            context,
                            intent
                        )
                    )
            }
            10 -> {
                val networkType = NetworkTypeObserver.getNetworkTypeFromConnectivityManager(context)
                val networkTypeObserver = `object` as NetworkTypeObserver
                // On API 31 and above, a 4G result is not forwarded directly. A telephony callback
                // built from the observer is registered on the main executor instead. If the
                // TelephonyManager is null, checkNotNull throws a RuntimeException, so the catch
                // reports plain 4G. The same happens when registration throws.
                if (Util.SDK_INT >= 31 && networkType == C.NETWORK_TYPE_4G) {
                    try {
                        val phoneNetworkType =
                            Assertions.checkNotNull(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)
                        val callback = l(networkTypeObserver)
                        phoneNetworkType.registerTelephonyCallback(context.mainExecutor, callback)
                        phoneNetworkType.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        // Fall back to 4G if the telephony callback cannot be registered.
                        networkTypeObserver.updateNetworkType(C.NETWORK_TYPE_4G)
                    }

                } else {
                    // Every other network type, and every type below API 31, is forwarded
                    // unchanged.
                    networkTypeObserver.updateNetworkType(networkType)
                }
            }
            11 -> {
                // The nullable cast tolerates the cleared state. After a successful run, object is
                // null and later broadcasts do nothing.
                val messaging = `object` as s_2?
                if (messaging != null && messaging.a()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)
                        || Build.VERSION.SDK_INT == 23 && Log.isLoggable(
                            "FirebaseMessaging",
                            Log.DEBUG
                        )
                    ) {
                        Log.d(
                            "FirebaseMessaging", "Connectivity changed. Starting background sync."
                        )
                    }
                    // The sync is enqueued with zero delay before the receiver unregisters and
                    // drops its reference. While a() returns false, nothing happens and the
                    // receiver stays registered for the next change.
                    messaging.d.enqueueTaskWithDelaySeconds(messaging, 0L)
                    messaging.d.applicationContext.unregisterReceiver(this)
                    `object` = null
                }
            }
            12 -> {
                (`object` as Sticker2ContainerLayout)
                    .hide()
                Sticker2ContainerLayout.notifyHidden(`object` as Sticker2ContainerLayout)
            }
            13 -> {
                val action = intent.action
                // Screen on and off are only logged. ACTION_USER_PRESENT is the only action that
                // calls into PushMsgManager.
                if (Intent.ACTION_SCREEN_ON == action) {
                    Logger.d("PushMsgManager::onReceive() ACTION_SCREEN_ON")
                } else if (Intent.ACTION_SCREEN_OFF == action) {
                    Logger.d("PushMsgManager::onReceive() ACTION_SCREEN_OFF")
                } else if (Intent.ACTION_USER_PRESENT == action) {
                    // The verbose check guards only the log line. onUserPresent runs either way.
                    if (LogUtils.verbose(PushMsgManager.getTag())) {
                        Log.v(PushMsgManager.getTag(), "onReceive() ACTION_USER_PRESENT")
                    }
                    PushMsgManager.onUserPresent(`object` as PushMsgManager)
                }
            }
            14 -> {
                j_2.a.debug(
                    "onReceive() action=%s ", intent.action
                )
                // Every action is logged. wakeUp is called only when Utils.isConnected reports a
                // connection.
                if (Utils.isConnected(context)) {
                    (`object` as SingularInstance)
                        .apiManager
                        .wakeUp()
                }
            }
            else -> if (intent != null && intent.action != null) {
                // Reached for any type outside 0 to 14. The hidden action maps to onPause and the
                // shown action to onResume. All other actions are ignored.
                val action = intent.action
                if ("com.ikeyboard.theme.pastel.girly.KEYBOARD_HIDDEN" == action) {
                    (`object` as GravityKeyboardPresenter).onPause()
                } else if ("com.ikeyboard.theme.pastel.girly.KEYBOARD_SHOWN" == action) {
                    (`object` as GravityKeyboardPresenter).onResume()
                }
            }
        }
    }
}
