/*
 * Forwards the ads SDK's initialization-complete callback, passing the same status object, to the
 * static AdManager.onInitializationComplete handler.
 */
package app.dispatch2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.bralerix.plugin.ad.AdManager;

public class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        AdManager.onInitializationComplete(initializationStatus);
    }
}
