/*
 * Finishes interstitial setup once the Vungle SDK has initialized. On success, it creates an
 * InterstitialAd for the placement and config, stores it in the adapter through n, attaches a
 * mode-1 VungleAdEventListener and starts loading. On failure, it reports the error to the
 * listener given at construction, then logs it.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.vungle.ads.AdConfig;
import com.vungle.ads.InterstitialAd;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleInterstitialInitListener implements VungleInitializer.VungleInitializationListener {

    public final AdConfig adConfig;
    public final String placementId;
    public final Context context;
    public final MediationInterstitialListener listener;
    public final VungleInterstitialAdapter adapter;

    public VungleInterstitialInitListener(VungleInterstitialAdapter adapter, Context context, String placementId, AdConfig adConfig, MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.context = context;
        this.placementId = placementId;
        this.adConfig = adConfig;
        this.listener = listener;
    }

    @Override
    public void onInitializeError(AdError error) {
        // Unlike the banner path, the failure goes to the listener passed in here, not one read
        // from the adapter.
        listener.onAdFailedToLoad(adapter, error);
        Log.w(VungleMediationAdapter.TAG, error.toString());
    }

    @Override
    public void onInitializeSuccess() {
        VungleInterstitialAdapter.n(adapter, new InterstitialAd(context, placementId, adConfig));
        // Mode 1 sends this ad's later events to the adapter's k listener rather than to the
        // listener held by this class.
        VungleInterstitialAdapter.i(adapter).setAdListener(new VungleAdEventListener(adapter, 1));
        VungleInterstitialAdapter.i(adapter).load(null);
    }
}
