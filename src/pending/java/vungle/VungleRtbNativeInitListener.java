/*
 * Holds the arguments of a pending VungleRtbNativeAd load until VungleInitializer reports back. On
 * failure it logs at debug level and passes the AdError to onFailure on the object that
 * VungleRtbNativeAd.a returns. On success it creates the native ad, configures it, and starts the
 * load.
 */
package vungle;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleFactory;
import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.ads.mediation.vungle.rtb.VungleRtbNativeAd;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.internal.ui.view.MediaView;

public final class VungleRtbNativeInitListener
        implements VungleInitializer.VungleInitializationListener
{
    public final VungleRtbNativeAd nativeAd;
    public final Context context;
    public final String placementId;
    public final int adOptionsPosition;
    public final String watermark;

    public VungleRtbNativeInitListener(
            VungleRtbNativeAd nativeAd,
            Context context,
            String placementId,
            int adOptionsPosition,
            String watermark
    )
    {
        this.nativeAd = nativeAd;
        this.context = context;
        this.placementId = placementId;
        this.adOptionsPosition = adOptionsPosition;
        this.watermark = watermark;
    }

    @Override
    public void onInitializeError(AdError adError)
    {
        String tag = VungleMediationAdapter.TAG;
        Log.d(tag, adError.toString());

        VungleRtbNativeAd.a(nativeAd).onFailure(adError);
    }

    @Override
    public void onInitializeSuccess()
    {
        // The native ad is created through the factory that d returns and passed to f. Every later
        // call goes through c, so this step has to come first.
        VungleFactory vungleFactory = VungleRtbNativeAd.d(nativeAd);
        VungleRtbNativeAd.f(this.nativeAd,
                vungleFactory.createNativeAd(context, placementId));

        // The ad options position and the listener are set before load, so the load runs with that
        // position and reports to nativeAd.
        VungleRtbNativeAd.c(this.nativeAd).setAdOptionsPosition(adOptionsPosition);

        VungleRtbNativeAd.c(this.nativeAd).setAdListener(this.nativeAd);

        // A new MediaView is built from the captured context and passed to e.
        VungleRtbNativeAd.e(this.nativeAd, new MediaView(context));
        // A null or empty watermark is skipped, which leaves the ad config's watermark untouched.
        if (!TextUtils.isEmpty(watermark))
        {
            VungleRtbNativeAd.c(this.nativeAd).getAdConfig().setWatermark(watermark);
        }

        // The load argument comes from b on the native ad, not from a value captured by this
        // listener.
        VungleRtbNativeAd.c(this.nativeAd).load(VungleRtbNativeAd.b(this.nativeAd));
    }
}
