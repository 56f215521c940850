/*
 * Holds the arguments of a pending VungleRtbInterstitialAd load until VungleInitializer reports
 * back. On failure it logs a warning and passes the AdError to onFailure on the object that
 * VungleRtbInterstitialAd.b returns. On success it creates the interstitial, attaches the listener
 * and starts the load with the captured payload.
 */
package vungle;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleFactory;
import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.ads.mediation.vungle.rtb.VungleRtbInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.AdConfig;

public final class VungleRtbInterstitialInitListener
        implements VungleInitializer.VungleInitializationListener
{
    public final VungleRtbInterstitialAd interstitialAd;
    public final Context context;
    public final String placementId;
    public final AdConfig adConfig;
    public final String payload;

    public VungleRtbInterstitialInitListener(
            VungleRtbInterstitialAd interstitialAd,
            Context context,
            String placementId,
            AdConfig adConfig,
            String payload
    )
    {
        this.interstitialAd = interstitialAd;
        this.context = context;
        this.placementId = placementId;
        this.adConfig = adConfig;
        this.payload = payload;
    }

    @Override
    public void onInitializeError(AdError adError)
    {
        String tag = VungleMediationAdapter.TAG;
        Log.w(tag, adError.toString());

        VungleRtbInterstitialAd.b(interstitialAd).onFailure(adError);
    }

    @Override
    public void onInitializeSuccess()
    {
        // The interstitial is created through the factory that c returns and is passed to d, which
        // happens only after initialization has succeeded.
        VungleFactory vungleFactory = VungleRtbInterstitialAd.c(interstitialAd);
        VungleRtbInterstitialAd.d(this.interstitialAd,
                vungleFactory.createInterstitialAd(context, placementId, adConfig));

        // The listener is attached before load(payload), so load results are delivered to
        // interstitialAd.
        VungleRtbInterstitialAd.a(this.interstitialAd).setAdListener(this.interstitialAd);

        VungleRtbInterstitialAd.a(this.interstitialAd).load(payload);
    }
}
