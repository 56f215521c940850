/*
 * Deferred call into one of nine static analytics helpers across the ad-source handler and the
 * AppsFlyer, Facebook, Firebase and Singular reporters. Each instance captures an event name, a
 * Bundle and an index. invoke() passes the bundle and the name to the helper that the index
 * selects and returns whatever that helper returns.
 */
package app.dispatch2;

import android.os.Bundle;

import com.bralerix.plugin.ad.AdSourceManager$reporterHandler$1;
import com.bralerix.plugin.track.appsflyer.AppsFlyerReporter;
import com.bralerix.plugin.track.fb.FacebookReporter;
import com.bralerix.plugin.track.firebase.FirebaseReporter;
import com.bralerix.plugin.track.singular.SingularReporter;

import kotlin.jvm.functions.Function0;

public final class LazyNamedBundleMessage implements Function0 {
    public final String eventName;
    public final Bundle bundle;
    public final int index;

    @Override
    public final Object invoke() {
        // The argument order is always bundle then name, whichever constructor built the instance.
        switch (index) {
            case 0:
                return AdSourceManager$reporterHandler$1.eventMessage(bundle, eventName);
            case 1:
                return AdSourceManager$reporterHandler$1.bundleMessage(bundle, eventName);
            case 2:
                return AdSourceManager$reporterHandler$1.paramsMessage(bundle, eventName);
            case 3:
                return AppsFlyerReporter.logImpressionRevenue(bundle, eventName);
            case 4:
                return AppsFlyerReporter.logEventWithBundle(bundle, eventName);
            case 5:
                return FacebookReporter.customEventNameMessage(bundle, eventName);
            case 6:
                return FacebookReporter.revenueEventMessage(bundle, eventName);
            case 7:
                return FirebaseReporter.eventMessage(bundle, eventName);
            // Index 8 and every value outside 0..7, including negatives, reaches the Singular
            // reporter.
            default:
                return SingularReporter.eventMessage(bundle, eventName);
        }
    }

    /**
     * This constructor and the next store identical state and differ only in parameter order, so a
     * call site can pass (bundle, name) or (name, bundle) with the same result.
     */
    public LazyNamedBundleMessage(Bundle bundle, String str, int i) {
        this.index = i;
        this.bundle = bundle;
        this.eventName = str;
    }

    public LazyNamedBundleMessage(String str, Bundle bundle, int i) {
        this.index = i;
        this.eventName = str;
        this.bundle = bundle;
    }
}
