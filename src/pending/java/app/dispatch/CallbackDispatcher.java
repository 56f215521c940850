/*
 * Routes many unrelated callback interfaces to static helper methods by holding three captured
 * objects (owner, data and extra) and an integer kind. Each interface method casts the captured
 * objects to the types its target expects and forwards them along with the callback's own
 * argument. Where one interface serves several targets, kind selects among them. The creator must
 * supply objects whose types match the callback that will fire; a mismatch throws
 * ClassCastException at the cast.
 */
package app.dispatch;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.ShaderProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.media2.common.MediaMetadata;
import androidx.media2.common.SessionPlayer;
import androidx.media2.player.q2_2;
import androidx.media2.player.z1_2;
import androidx.media2.session.MediaController;
import androidx.media2.session.SessionToken;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import biz.jallevan.common.SdkInitListener;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapters.OlaexMediationAdapter;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.i_2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.p;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.kika.modulesystem.workman.WorkMan;
import com.kk.adpack.admob.ad.rewarded.RewardedInterAd;
import com.kk.adpack.admob.ad.rewarded.RewardedVideoAd;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackDispatcher implements SynchronizationGuard.CriticalSection, CallbackToFutureAdapter.Resolver, q2_2, SessionToken.OnSessionTokenCreatedListener, CancellationSignal.OnCancelListener, Continuation, SdkInitListener, i_2, SuccessContinuation, OnSuccessListener, OnPaidEventListener, WorkMan.WorkSubmitCallback {
    /**
     * Read only by apply, onPaidEvent and then(Task); every other callback ignores it.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final Object data;

    /**
     * Stores the context in data and the second argument in extra, the layout that apply's kinds 8
     * and 9 read.
     */
    public CallbackDispatcher(SQLiteEventStore store, Object extra, TransportContext context, int kind) {
        this.kind = kind;
        this.owner = store;
        this.extra = extra;
        this.data = context;
    }

    /**
     * Argument order is owner, data, kind, extra, which differs from the store constructor, so
     * arguments placed in the wrong slot fail only when the callback casts them.
     */
    public CallbackDispatcher(Object owner, Object data, int kind, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.i_2
    public final Object apply(Object obj) {
        // Kind 7 and the default expect a map in data and a metrics builder in extra, while kinds
        // 8 and 9 expect a transport context in data. For example, kind 8 reads extra as an
        // ArrayList and obj as a Cursor, and kind 9 reads obj as a database.
        switch (this.kind) {
            case 7:
                return SQLiteEventStore.x((SQLiteEventStore) this.owner, (HashMap) this.data, (ClientMetrics.Builder) this.extra, (SQLiteDatabase) obj);
            case 8:
                return SQLiteEventStore.v((SQLiteEventStore) this.owner, (ArrayList) this.extra, (TransportContext) this.data, (Cursor) obj);
            case 9:
                return SQLiteEventStore.o((SQLiteEventStore) this.owner, (EventInternal) this.extra, (TransportContext) this.data, (SQLiteDatabase) obj);
            default:
                return SQLiteEventStore.l((SQLiteEventStore) this.owner, (Map) this.data, (ClientMetrics.Builder) this.extra, (Cursor) obj);
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Ignores kind: owner must be the surface processor, data the dynamic range and extra the
        // shader provider.
        return DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) this.owner, (DynamicRange) this.data, (ShaderProvider) this.extra, completer);
    }

    @Override
    public final void done(Object obj) {
        // The callback value arrives as a Class and is passed last, after the list in owner, the
        // Class in data and the String in extra.
        Class cls = (Class) obj;
        List list = (List) this.owner;
        SharedPreferencesUtils.writeJson(list, (Class) this.data, (String) this.extra, cls);
    }

    @Override
    public final Object execute() {
        // Ignores kind and forwards the scheduler, transport context and event in that order.
        return DefaultScheduler.a((DefaultScheduler) this.owner, (TransportContext) this.data, (EventInternal) this.extra);
    }

    @Override // androidx.media2.player.q2_2
    public final void a(SessionPlayer.PlayerCallback playerCallback) {
        // Reads field h from owner and passes it, with the stored list and metadata, to the given
        // player callback's playlist-changed method.
        playerCallback.onPlaylistChanged(((z1_2) this.owner).h, (List) this.data, (MediaMetadata) this.extra);
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        // Both owner and extra are treated as Runnables, with the transition from data passed
        // between them.
        Runnable runnable = (Runnable) this.extra;
        FragmentTransitionSupport.a((Runnable) this.owner, (Transition) this.data, runnable);
    }

    @Override // biz.jallevan.common.SdkInitListener
    public final void onInitComplete() {
        // Forwards the adapter, initialization parameters and completion listener unchanged when
        // initialization completes.
        OlaexMediationAdapter.g((OlaexMediationAdapter) this.owner, (MaxAdapterInitializationParameters) this.data, (MaxAdapter.OnCompletionListener) this.extra);
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        // Kind 15 goes to the rewarded interstitial handler and any other kind to the rewarded
        // video handler. In both cases data and extra must be Strings.
        switch (this.kind) {
            case 15:
                RewardedInterAd.handlePaidEvent((RewardedInterAd) this.owner, (String) this.data, (String) this.extra, adValue);
                return;
            default:
                RewardedVideoAd.handlePaidEvent((RewardedVideoAd) this.owner, (String) this.data, (String) this.extra, adValue);
                return;
        }
    }

    @Override
    public final void onSessionTokenCreated(MediaSessionCompat.Token token, SessionToken sessionToken) {
        // Here data supplies the Context and extra the Bundle, and both tokens follow them.
        Context context = (Context) this.data;
        MediaController.b((MediaController) this.owner, context, (Bundle) this.extra, token, sessionToken);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The success value is cast to a config container and passed last, after the Task in data
        // and the subscriber in extra.
        ConfigContainer configContainer = (ConfigContainer) obj;
        RolloutsStateSubscriptionsHandler.a((RolloutsStateSubscriptionsHandler) this.owner, (Task) this.data, (RolloutsStateSubscriber) this.extra, configContainer);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // The success value must be a String, and it is passed after the stored String and the p
        // object.
        String str = (String) obj;
        return FirebaseMessaging.b((FirebaseMessaging) this.owner, (String) this.data, (p) this.extra, str);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Kind 5 reads owner as a completion source, data as an AtomicBoolean and extra as a
        // cancellation token source. Kind 12 and the default both take two stored Tasks but call
        // different classes.
        switch (this.kind) {
            case 5:
                return CrashlyticsTasks.a((TaskCompletionSource) this.owner, (AtomicBoolean) this.data, (CancellationTokenSource) this.extra, task);
            case 12:
                return FirebaseRemoteConfig.i((FirebaseRemoteConfig) this.owner, (Task) this.data, (Task) this.extra, task);
            default:
                return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) this.owner, (Task) this.data, (Task) this.extra, task);
        }
    }
}
