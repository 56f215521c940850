/*
 * Acts as one Runnable for many posted or scheduled tasks across the app and its ad, analytics,
 * Div and media libraries. The constructor stores a target and an integer kind; run casts the
 * target to the type that kind expects and calls a fixed static or instance method with it. A kind
 * paired with the wrong target type therefore fails with ClassCastException only when the task
 * runs, which may be well after construction.
 */
package com.bralerix.ui.tryout;

import categoryhome.HomeLoadMoreListener;
import categorytheme.ThemeLoadMoreListener;
import com.facebook.GraphRequest;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.bralerix.ui.store.home.page.CategoryHomeNewFragment;
import com.bralerix.ui.store.theme.page.CategoryThemeNewFragment;
import com.bralerix.ui.wallpaper.detail.WallpaperDetailPreviewFragment;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.BaseAd;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.vungle.ads.internal.util.ActivityManager;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.DivVisibilityActionTracker;
import com.yandex.div.core.view2.animations.DivTransitionHandler;
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;

import io.bidmachine.BidMachineAd$d;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.media3.exoplayer.StreamVolumeManager;

// Shared Runnable that dispatches to one of several callbacks selected by kind.
public final class TryoutDispatchRunnable implements Runnable {

    public final int                        kind;
    /**
     * Typed as Object because each kind expects a different class; the casts in run define the
     * required type per kind.
     */
    public final Object                     target;

    /**
     * Kind and target are stored without validation, and both fields are final, so an instance
     * always runs the same task.
     */
    public TryoutDispatchRunnable(final Object target, final int kind) {
        this.kind   = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 are the app's own tasks: showing the keyboard for the tryout
                // screen and hiding the preview image.
                TryoutKeyboardActivity.showIMEForTryout((TryoutKeyboardActivity) this.target);
                return;
            case 1:
                WallpaperDetailPreviewFragment.hidePreviewImage((WallpaperDetailPreviewFragment) this.target);
                return;
            case 2:
                // For several kinds the cast type is not the class whose static method runs: kind
                // 2 passes a token listener to the ads implementation, and kinds 8, 10 and 20
                // likewise hand an executor, an initialization listener and a graph request to
                // other classes.
                UnityAdsImplementation.a((IUnityAdsTokenListener) this.target);
                return;
            case 3:
                BiddingBaseManager.c((BiddingBaseManager) this.target);
                return;
            case 4:
                ShowOperationState.a((ShowOperationState) this.target);
                return;
            case 5:
                BannerView.a((BannerView) this.target);
                return;
            case 6:
                ScarBannerContainer.a((ScarBannerContainer) this.target);
                return;
            case 7:
                ((IUnityAdsInitializationListener) this.target).onInitializationComplete();
                return;
            case 8:
                AnalyticsClient.b((VungleThreadPoolExecutor) this.target);
                return;
            case 9:
                BaseAd.b((BaseAd) this.target);
                return;
            case 10:
                VungleInitializer.a((InitializationListener) this.target);
                return;
            case 11:
                ActivityManager.a((ActivityManager) this.target);
                return;
            case 12:
                Div2View.a((Div2View) this.target);
                return;
            case 13:
                DivVisibilityActionTracker.a((DivVisibilityActionTracker) this.target);
                return;
            case 14:
                DivTransitionHandler.a((DivTransitionHandler) this.target);
                return;
            case 15:
                DivLineHeightTextView.a((DivLineHeightTextView) this.target);
                return;
            case 16:
                ((ViewPagerFixedSizeLayout) this.target).requestLayout();
                return;
            case 17:
                SsMediaSource.a((SsMediaSource) this.target);
                return;
            case 18: {
                // Both load-more kinds reach the fragment through the listener's field and show
                // load-more only when the adapter exists; getAdapter is called twice, so it must
                // return the same adapter both times for the null check to cover the second call.
                final CategoryHomeNewFragment categoryHomeNewFragment = ((HomeLoadMoreListener) this.target).fragment;
                if (CategoryHomeNewFragment.getAdapter(categoryHomeNewFragment) != null) {
                    CategoryHomeNewFragment.getAdapter(categoryHomeNewFragment).showLoadMore();
                }
                return;
            }
            case 19:
                UnclosedAdDetector.b((UnclosedAdDetector) this.target);
                return;
            case 20:
                AppEventsConversionsAPITransformerWebRequests.a((GraphRequest) this.target);
                return;
            case 21: {
                // Same as kind 18, but for the theme category fragment.
                final CategoryThemeNewFragment categoryThemeNewFragment = ((ThemeLoadMoreListener) this.target).fragment;
                if (CategoryThemeNewFragment.getAdapter(categoryThemeNewFragment) != null) {
                    CategoryThemeNewFragment.getAdapter(categoryThemeNewFragment).showLoadMore();
                }
                return;
            }
            case 22:
                // Kinds 22 to 28 run BidMachine ad tasks; kinds 26 to 28 cast to identically named
                // types from three version packages, which are distinct classes, so a target from
                // one package fails in another kind's branch.
                io.bidmachine.f_2.c((io.bidmachine.f_2) this.target);
                return;
            case 23:
                BidMachineAd$d.b((BidMachineAd$d) this.target);
                return;
            case 24:
                InternalGAMAd.d((InternalGAMAd) this.target);
                return;
            case 25:
                InternalAd.a((InternalAd) this.target);
                return;
            case 26:
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2.a_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2.a_2) this.target);
                return;
            case 27:
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c_2.a_2.b((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c_2.a_2) this.target);
                return;
            case 28:
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c_2.a_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c_2.a_2) this.target);
                return;
            default:
                // Every kind above 28, or below 0, runs this volume-manager task.
                StreamVolumeManager.a_2.a((StreamVolumeManager) this.target);
                return;
        }
    }
}
