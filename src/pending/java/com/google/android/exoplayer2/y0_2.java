/*
 * Packages a deferred call of up to three arguments as a Runnable, so it can be handed to a
 * handler or executor and run later. The constructor stores the operands and an integer selector.
 * run() switches on that selector, casts the stored Objects to the types that branch expects and
 * forwards them to one static helper or method. Selectors 0 to 28 each map to one branch, and any
 * other value runs the last branch.
 */
package com.google.android.exoplayer2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.webkit.ValueCallback;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.quaberia.diy.theme.res.effect.ButtonEffectItem;
import com.bralerix.inputmethod.keyboard.ui.module.board.BoardThemeModule;
import com.bralerix.pushmsg.PushMsgHelper;
import com.bralerix.tortaren.ButtonEffectManager;
import com.bralerix.tortaren.TortaRenListener;
import com.bralerix.ui.detail.WallpaperSetAsFragment;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.util.ImageLoader;
import com.yandex.div.state.DivStateCacheImpl;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAd;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.InitializeListener;

import java.io.File;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class y0_2 implements Runnable {
    // Selects which deferred call run() performs.
    public final int b;
    /**
     * First operand; usually the receiver passed first, though some branches read it as a
     * listener, File, error, String or Context.
     */
    public final Object c;
    public final Object d;
    /**
     * Third operand; most branches pass it last, but case 27 passes it second, ahead of d.
     */
    public final Object f;

    /**
     * The selector is the third parameter but is stored first; swapping argument positions at a
     * call site would mistype every cast in run().
     */
    public y0_2(Object target, Object argument, int selector, Object extra) {
        this.b = selector;
        this.c = target;
        this.d = argument;
        this.f = extra;
    }

    @Override
    public final void run() {
        // Casts are checked only here, so operands whose types do not fit the selector fail with
        // ClassCastException when the Runnable runs, not when it is built.
        switch (this.b) {
            case 0:
                ((z0_2) this.c).c.updateMediaPeriodQueueInfo(((ImmutableList.Builder) this.d).build(), (MediaSource.MediaPeriodId) this.f);
                return;
            case 1:
                ((f1_2) this.c).c.h.onDrmSessionManagerError((Integer) ((Pair) this.d).first, (MediaSource.MediaPeriodId) ((Pair) this.d).second, (Exception) this.f);
                return;
            case 2:
                // Cases 2 to 5 forward to static helpers of the audio, DRM, media-source and video
                // EventDispatcher classes, each receiving the dispatcher first.
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) this.c, (Format) this.d, (DecoderReuseEvaluation) this.f);
                return;
            case 3:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) this.c, (DrmSessionEventListener) this.d, (Exception) this.f);
                return;
            case 4:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) this.c, (MediaSourceEventListener) this.d, (MediaLoadData) this.f);
                return;
            case 5:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) this.c, (Format) this.d, (DecoderReuseEvaluation) this.f);
                return;
            case 6:
                // Passes a Throwable and a Map, together with the CrashlyticsCore instance, to a
                // static helper of that class.
                CrashlyticsCore.i((CrashlyticsCore) this.c, (Throwable) this.d, (Map) this.f);
                return;
            case 7:
                EnhancedIntentService.a((EnhancedIntentService) this.c, (Intent) this.d, (TaskCompletionSource) this.f);
                return;
            case 8:
                ConfigGetParameterHandler.a((BiConsumer) this.c, (String) this.d, (ConfigContainer) this.f);
                return;
            case 9:
                com.monetization.ads.exo.drm.f_2.a_2.c((com.monetization.ads.exo.drm.f_2.a_2) this.c, (com.monetization.ads.exo.drm.f_2) this.d, (Exception) this.f);
                return;
            case 10:
                com.monetization.ads.mediation.banner.d_2.b((com.monetization.ads.mediation.banner.d_2) this.c, (View) this.d, (com.monetization.ads.mediation.banner.d_2.a_2) this.f);
                return;
            case 11:
                // Cases 11 to 14 call named helpers: runThemeTask with a Context and String,
                // invokeReceivedMessage with two Strings, runUnzip with an item and listener,
                // applyWallpaper with a Bitmap and boxed Integer.
                BoardThemeModule.runThemeTask((BoardThemeModule) this.c, (Context) this.d, (String) this.f);
                return;
            case 12:
                PushMsgHelper.invokeReceivedMessage((PushMsgHelper) this.c, (String) this.d, (String) this.f);
                return;
            case 13:
                ButtonEffectManager.runUnzip((ButtonEffectManager) this.c, (ButtonEffectItem) this.d, (TortaRenListener) this.f);
                return;
            case 14:
                WallpaperSetAsFragment.applyWallpaper((WallpaperSetAsFragment) this.c, (Bitmap) this.d, (Integer) this.f);
                return;
            case 15:
                // Cases 15 and 16 carry a load or initialization error plus a String; in case 16
                // the first operand is the listener itself rather than a state object.
                LoadOperationState.b((LoadOperationState) this.c, (UnityAds.UnityAdsLoadError) this.d, (String) this.f);
                return;
            case 16:
                SdkProperties.a((IUnityAdsInitializationListener) this.c, (UnityAds.UnityAdsInitializationError) this.d, (String) this.f);
                return;
            case 17:
                WebView.a((WebView) this.c, (String) this.d, (ValueCallback) this.f);
                return;
            case 18:
                AssetDownloader.a((AssetDownloader) this.c, (DownloadRequest) this.d, (AssetDownloadListener) this.f);
                return;
            case 19:
                // Cases 19 and 20 use the same loader helper class: 19 passes a Throwable with the
                // Placement, 20 the Placement with a Response.
                DefaultAdLoader$fetchAdMetadata$1.a((DefaultAdLoader) this.c, (Throwable) this.d, (Placement) this.f);
                return;
            case 20:
                DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader) this.c, (Placement) this.d, (Response) this.f);
                return;
            case 21:
                // All three operands are Files here, so their order alone tells the helper which
                // is which.
                MraidJsLoader$downloadJs$1$2.b((File) this.c, (File) this.d, (File) this.f);
                return;
            case 22:
                MraidJsLoader$downloadJs$1$2.a((AssetDownloadListener.DownloadError) this.c, (DownloadRequest) this.d, (File) this.f);
                return;
            case 23:
                TpatSender.b((TpatSender) this.c, (String) this.d, (String) this.f);
                return;
            case 24:
                // The String comes first and the ImageLoader second, reversing the receiver-first
                // order of most branches.
                ImageLoader.a((String) this.c, (ImageLoader) this.d, (Function1) this.f);
                return;
            case 25:
                DivStateCacheImpl.a((DivStateCacheImpl) this.c, (String) this.d, (String) this.f);
                return;
            case 26:
                // The Context, config and listener are all plain operands; no receiver instance is
                // involved.
                io.bidmachine.y_2.b((Context) this.c, (AnalyticsConfig) this.d, (InitializeListener) this.f);
                return;
            case 27:
                // Operand order is crossed: f, the AdsFormat, goes second and d goes last, so
                // callers must store them in that order.
                GAMLoader.a_2.a((GAMLoader.a_2) this.c, (AdsFormat) this.f, (GAMLoader.b_2) this.d);
                return;
            case 28:
                InternalGAMAd.b((InternalGAMAd) this.c, (Context) this.d, (InternalLoadListener) this.f);
                return;
            default:
                // Any selector outside 0 to 28, including negatives, runs this branch, which needs
                // an Activity and an InternalGAMFullscreenAdPresentListener.
                InternalGAMFullscreenAd.h((InternalGAMFullscreenAd) this.c, (Activity) this.d, (InternalGAMFullscreenAdPresentListener) this.f);
                return;
        }
    }
}
