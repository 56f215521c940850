/*
 * Static helpers that return fresh Android ad-services request builders: a web trigger parameters
 * builder seeded with a trigger Uri, and an empty topics request builder.
 */
package app.adservices;

import android.adservices.measurement.WebTriggerParams;
import android.adservices.topics.GetTopicsRequest;
import android.net.Uri;

public abstract class AdRequestFactory {
    // Intentionally empty.
    public static void prepare() {
    }

    public static WebTriggerParams.Builder createWebTriggerParamsBuilder(Uri trigger) {
        return new WebTriggerParams.Builder(trigger);
    }

    public static GetTopicsRequest.Builder createGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }
}
