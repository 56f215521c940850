/*
 * Holds the arguments of a pending VungleRtbRewardedAd load until VungleInitializer reports back.
 * On failure it logs a warning and passes the AdError to onFailure on the object that
 * VungleRtbRewardedAd.a returns. On success it creates the rewarded ad with the captured config,
 * attaches the listener, sets the user id if one is present, and starts the load with the captured
 * payload.
 */
package vungle;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleFactory;
import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.ads.mediation.vungle.rtb.VungleRtbRewardedAd;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.AdConfig;

public final class VungleRtbRewardedInitListener
        implements VungleInitializer.VungleInitializationListener
{
    public final VungleRtbRewardedAd rewardedAd;
    public final Context context;
    public final String placementId;
    public final AdConfig adConfig;
    public final String userId;
    public final String payload;

    public VungleRtbRewardedInitListener(
            VungleRtbRewardedAd rewardedAd,
            Context context,
            String placementId,
            AdConfig adConfig,
            String userId,
            String payload
    )
    {
        this.rewardedAd = rewardedAd;
        this.context = context;
        this.placementId = placementId;
        this.adConfig = adConfig;
        this.userId = userId;
        this.payload = payload;
    }

    @Override
    public void onInitializeError(AdError adError)
    {
        String tag = VungleMediationAdapter.TAG;
        Log.w(tag, adError.toString());

        VungleRtbRewardedAd.a(rewardedAd).onFailure(adError);
    }

    @Override
    public void onInitializeSuccess()
    {
        // The rewarded ad is created through the factory that c returns and passed to d. The calls
        // through b that follow depend on this step coming first.
        VungleFactory vungleFactory = VungleRtbRewardedAd.c(rewardedAd);
        VungleRtbRewardedAd.d(this.rewardedAd,
                vungleFactory.createRewardedAd(context, placementId, adConfig));

        VungleRtbRewardedAd.b(this.rewardedAd).setAdListener(this.rewardedAd);

        // A null or empty userId is skipped, so setUserId runs only with a real value, and it runs
        // before load.
        if (!TextUtils.isEmpty(userId))
        {
            VungleRtbRewardedAd.b(this.rewardedAd).setUserId(userId);
        }

        VungleRtbRewardedAd.b(this.rewardedAd).load(payload);
    }
}
