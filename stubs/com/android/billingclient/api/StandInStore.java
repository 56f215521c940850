// Stand-in for Google Play Billing (com.android.billingclient:billing, not served by any registry here):
// the products and purchases a test sets on purpose; both empty unless a test's own call adds some.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class StandInStore {
    private static final List<Purchase> subs = new ArrayList<>();
    private static final List<Purchase> inapp = new ArrayList<>();
    private static final List<SkuDetails> products = new ArrayList<>();

    private StandInStore() {}

    /**
     * Any type but SUBS, null included, files the purchase as in-app.
     */
    public static synchronized void addPurchase(String skuType, Purchase purchase) {
        (BillingClient.SkuType.SUBS.equals(skuType) ? subs : inapp).add(purchase);
    }

    public static synchronized void addProduct(SkuDetails details) {
        products.add(details);
    }

    public static synchronized void clear() {
        subs.clear();
        inapp.clear();
        products.clear();
    }

    static synchronized List<SkuDetails> products(List<String> skus, String skuType) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : products) {
            if (skus.contains(details.getSku()) && details.getType().equals(skuType)) found.add(details);
        }
        return found;
    }

    static synchronized List<Purchase> purchases(String skuType) {
        return new ArrayList<>(BillingClient.SkuType.SUBS.equals(skuType) ? subs : inapp);
    }
}
