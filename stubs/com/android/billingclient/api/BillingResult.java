// Stand-in for Google Play Billing (com.android.billingclient:billing, not served by any registry here):
package com.android.billingclient.api;

public final class BillingResult {
    private int responseCode;
    private String debugMessage = "";

    public int getResponseCode() { return responseCode; }

    public String getDebugMessage() { return debugMessage; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final BillingResult result = new BillingResult();

        public Builder setResponseCode(int code) {
            result.responseCode = code;
            return this;
        }

        public Builder setDebugMessage(String message) {
            result.debugMessage = message;
            return this;
        }

        /**
         * Hands out the builder's one shared instance, which later setters still change, unlike
         * Play Billing.
         */
        public BillingResult build() { return result; }
    }
}
