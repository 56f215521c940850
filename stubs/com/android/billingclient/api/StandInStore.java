// Stand-in for Google Play Billing (com.android.billingclient:billing, not served by any registry here):
// purchases a test sets on purpose; empty unless a test's own call adds one.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class StandInStore {
    private static final List<Purchase> subs = new ArrayList<>();
    private static final List<Purchase> inapp = new ArrayList<>();

    private StandInStore() {}

    public static synchronized void addPurchase(String skuType, Purchase purchase) {
        (BillingClient.SkuType.SUBS.equals(skuType) ? subs : inapp).add(purchase);
    }

    public static synchronized void clear() {
        subs.clear();
        inapp.clear();
    }

    static synchronized List<Purchase> purchases(String skuType) {
        return new ArrayList<>(BillingClient.SkuType.SUBS.equals(skuType) ? subs : inapp);
    }
}
