/*
 * Deferred revenue or purchase call holding an amount, a Bundle and an index. invoke() hands
 * amount and bundle to the ad-source revenue helper for index 0, and to the Facebook purchase
 * helper for any other index.
 */
package app.dispatch2;

import android.os.Bundle;

import com.bralerix.plugin.ad.AdSourceManager$reporterHandler$1;
import com.bralerix.plugin.track.fb.FacebookReporter;

import kotlin.jvm.functions.Function0;

public final class LazyPurchaseMessage implements Function0 {
    public final Bundle bundle;
    public final int index;
    public final double v;

    public LazyPurchaseMessage(double d, Bundle bundle, int i) {
        this.index = i;
        this.v = d;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return AdSourceManager$reporterHandler$1.revenueMessage(v, bundle);
            default:
                return FacebookReporter.logPurchaseMessage(v, bundle);
        }
    }
}
