/*
 * Deferred message builder: invoke passes the held ad data to a SingularReporter method picked by
 * kind and returns its result.
 */
package singular.callbacks;

import com.bralerix.plugin.track.singular.SingularReporter;
import com.singular.sdk.SingularAdData;

import kotlin.jvm.functions.Function0;

public final class AdDataFunction implements Function0 {
    public final SingularAdData adData;
    public final int kind;

    public AdDataFunction(SingularAdData singularAdData, int kind) {
        this.kind = kind;
        this.adData = singularAdData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 gives the revenue message and 1 the reported message; any other value, including
        // negatives, falls to the skipped message.
        switch (this.kind) {
            case 0:
                return SingularReporter.adRevenueMessage(this.adData);
            case 1:
                return SingularReporter.adRevenueReportedMessage(this.adData);
            default:
                return SingularReporter.adRevenueSkippedMessage(this.adData);
        }
    }
}
