/*
 * Extension that asks the billing data source to reload its purchases.
 */
package com.kk.subscribe.sdk

suspend fun BillingDataSource.refreshPurchasesLambda() {
    refreshPurchases();
}
