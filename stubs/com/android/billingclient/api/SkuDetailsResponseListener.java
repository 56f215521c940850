// Stand-in for Google Play Billing (com.android.billingclient:billing, not served by any registry here):
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details);
}
