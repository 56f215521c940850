/*
 * Finishes banner setup once the Vungle SDK has initialized. On failure, it logs the error and
 * reports it as a load failure to the adapter's j listener. On success, it builds a RelativeLayout
 * container sized to the requested AdSize and creates a VungleBannerView for the placement. It
 * wires the banner to a mode-0 VungleAdEventListener, centers it in the container and starts
 * loading. The container and banner are stored in the adapter through m and l, then read back
 * through h and g, so each store must come before its reads.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.vungle.ads.VungleAdSize;
import com.vungle.ads.VungleBannerView;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleBannerInitListener implements VungleInitializer.VungleInitializationListener {

    public final AdSize adSize;
    public final VungleAdSize vungleAdSize;
    public final String placementId;
    public final Context context;
    public final VungleInterstitialAdapter adapter;

    public VungleBannerInitListener(VungleInterstitialAdapter adapter, Context context, AdSize adSize, VungleAdSize vungleAdSize, String placementId) {
        this.adapter = adapter;
        this.context = context;
        this.adSize = adSize;
        this.vungleAdSize = vungleAdSize;
        this.placementId = placementId;
    }

    @Override
    public void onInitializeError(AdError error) {
        Log.w(VungleMediationAdapter.TAG, error.toString());
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdFailedToLoad(adapter, error);
        }
    }

    @Override
    public void onInitializeSuccess() {
        int defaultHeight;
        int height;
        VungleInterstitialAdapter.m(adapter, new RelativeLayout(context));
        defaultHeight = adSize.getHeightInPixels(context);
        height = defaultHeight;
        // A pixel height of zero or less falls back to the Vungle size's height times screen
        // density. For example, 50 at density 2.5 gives 125 px.
        if (height <= 0) {
            float density = context.getResources().getDisplayMetrics().density;
            height = Math.round(vungleAdSize.getHeight() * density);
        }
        // Width always comes from the AdSize; only the height has a fallback.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(adSize.getWidthInPixels(context),
                        height);

        VungleInterstitialAdapter.h(adapter).setLayoutParams(layoutParams);
        VungleInterstitialAdapter.l(adapter, new VungleBannerView(context, placementId, vungleAdSize));
        // The listener is attached before load, so load results reach the adapter's j listener.
        VungleInterstitialAdapter.g(adapter).setAdListener(new VungleAdEventListener(adapter, 0));
        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centering on both axes keeps the wrap-content banner in the middle of a larger
        // container.
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        adParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        VungleInterstitialAdapter.h(adapter).addView(VungleInterstitialAdapter.g(adapter), adParams);
        // Loading starts only after the banner is in the container and has its listener.
        VungleInterstitialAdapter.g(adapter).load(null);
    }
}
