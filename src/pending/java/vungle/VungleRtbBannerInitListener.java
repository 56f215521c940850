/*
 * Holds the arguments of a pending VungleRtbBannerAd load until VungleInitializer reports back. On
 * success it hands the banner and every captured value, in constructor order, to the static
 * VungleRtbBannerAd.b. On failure it logs the error as a warning under the adapter tag and passes
 * it to onFailure on the object that VungleRtbBannerAd.a returns for the banner.
 */
package vungle;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.ads.mediation.vungle.rtb.VungleRtbBannerAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.vungle.ads.VungleAdSize;

public final class VungleRtbBannerInitListener
        implements VungleInitializer.VungleInitializationListener
{
    /**
     * The fields are set once in the constructor and only read in onInitializeSuccess, so the load
     * uses the values captured when the listener was created.
     */
    public final VungleRtbBannerAd banner;
    public final Context context;
    public final String placementId;
    public final VungleAdSize vungleAdSize;
    public final String payload;
    public final String userId;
    public final AdSize adSize;

    public VungleRtbBannerInitListener(
            VungleRtbBannerAd banner,
            Context context,
            String placementId,
            AdSize adSize,
            VungleAdSize vungleAdSize,
            String payload,
            String userId
    )
    {
        this.banner = banner;
        this.context = context;
        this.placementId = placementId;
        this.adSize = adSize;
        this.vungleAdSize = vungleAdSize;
        this.payload = payload;
        this.userId = userId;
    }

    @Override
    public void onInitializeError(AdError adError)
    {
        String tag = VungleMediationAdapter.TAG;
        Log.w(tag, adError.toString());

        // The error goes out unchanged, so the receiver of onFailure sees the same AdError that
        // the initializer reported.
        VungleRtbBannerAd.a(banner).onFailure(adError);
    }

    @Override
    public void onInitializeSuccess()
    {
        VungleRtbBannerAd.b(
                banner,
                context,
                placementId,
                adSize,
                vungleAdSize,
                payload,
                userId
        );
    }
}
