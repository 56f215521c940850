/*
 * Turns Vungle SDK ad events into mediation callbacks on a VungleInterstitialAdapter, serving
 * banner and interstitial ads from one class. The mode set at construction picks the receiver:
 * mode 0 reports to the listener returned by VungleInterstitialAdapter.j, and other modes report
 * to the one from k. Every forward is null-checked, so an event that arrives while the chosen
 * listener is null is dropped. Load and play errors are converted to AdError with
 * VungleMediationAdapter.getAdError and logged under its TAG.
 */
package app.ads2;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BaseAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.VungleError;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleAdEventListener implements BannerAdListener, InterstitialAdListener {

    public final VungleInterstitialAdapter adapter;
    /**
     * The banner setup passes 0 and the interstitial setup passes 1.
     */
    public final int mode;

    public VungleAdEventListener(VungleInterstitialAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void onAdEnd(BaseAd baseAd) {
        // Only non-zero modes forward the end of the ad, as onAdClosed; mode 0 ignores it.
        switch (mode) {
            default:
                if (VungleInterstitialAdapter.k(adapter) != null) {
                    VungleInterstitialAdapter.k(adapter).onAdClosed(adapter);
                }
                break;
            case 0:
                break;
        }
    }

    @Override
    public void onAdStart(BaseAd baseAd) {
        // Only non-zero modes report onAdOpened here; in mode 0, opening is reported from
        // onAdClicked instead.
        switch (mode) {
            default:
                if (VungleInterstitialAdapter.k(adapter) != null) {
                    VungleInterstitialAdapter.k(adapter).onAdOpened(adapter);
                }
                break;
            case 0:
                break;
        }
    }

    @Override
    public void onAdClicked(BaseAd baseAd) {
        switch (mode) {
            default:
                if (VungleInterstitialAdapter.k(adapter) != null) {
                    VungleInterstitialAdapter.k(adapter).onAdClicked(adapter);
                }
                break;
            case 0:
                // In mode 0 a click is reported as clicked and then opened, because onAdStart
                // sends nothing in this mode.
                if (VungleInterstitialAdapter.j(adapter) != null) {
                    VungleInterstitialAdapter.j(adapter).onAdClicked(adapter);
                    VungleInterstitialAdapter.j(adapter).onAdOpened(adapter);
                }
                break;
        }
    }

    @Override
    public void onAdLeftApplication(BaseAd baseAd) {
        switch (mode) {
            default:
                if (VungleInterstitialAdapter.k(adapter) != null) {
                    VungleInterstitialAdapter.k(adapter).onAdLeftApplication(adapter);
                }
                break;
            case 0:
                if (VungleInterstitialAdapter.j(adapter) != null) {
                    VungleInterstitialAdapter.j(adapter).onAdLeftApplication(adapter);
                }
                break;
        }
    }

    @Override
    public void onAdLoaded(BaseAd baseAd) {
        switch (mode) {
            default:
                if (VungleInterstitialAdapter.k(adapter) != null) {
                    VungleInterstitialAdapter.k(adapter).onAdLoaded(adapter);
                }
                break;
            case 0:
                if (VungleInterstitialAdapter.j(adapter) != null) {
                    VungleInterstitialAdapter.j(adapter).onAdLoaded(adapter);
                }
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
        // Both branches convert and log the error the same way; they differ only in which listener
        // receives onAdFailedToLoad.
        switch (mode) {
            default:
                AdError adError = VungleMediationAdapter.getAdError(vungleError);
                Log.w(VungleMediationAdapter.TAG, adError.toString());
                if (VungleInterstitialAdapter.k(adapter) != null) {
                    VungleInterstitialAdapter.k(adapter).onAdFailedToLoad(adapter, adError);
                }
                break;
            case 0:
                adError = VungleMediationAdapter.getAdError(vungleError);
                Log.w(VungleMediationAdapter.TAG, adError.toString());
                if (VungleInterstitialAdapter.j(adapter) != null) {
                    VungleInterstitialAdapter.j(adapter).onAdFailedToLoad(adapter, adError);
                }
                break;
        }
    }

    @Override
    public void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
        // Play failures are only logged, in every mode; no mediation listener is told.
        switch (mode) {
            default:
                final AdError adError = VungleMediationAdapter.getAdError(vungleError);
                Log.w(VungleMediationAdapter.TAG, adError.toString());
                break;
            case 0:
                final AdError adError1 = VungleMediationAdapter.getAdError(vungleError);
                Log.w(VungleMediationAdapter.TAG, adError1.toString());
                break;
        }
    }

    @Override
    public void onAdImpression(BaseAd baseAd) {
        // Impressions produce no callback for mode 0 or 1, and any other value falls through the
        // switch with no effect too.
        switch (mode) {
            case 1:
                break;
            case 0:
                break;
        }
    }
}
