/*
 * Ties the shared page-fetch callback to the popular store page, storing the next page number in
 * that fragment's mPage.
 */
package com.bralerix.ui.fragment;

/** One page of the popular sticker store list (see {@link FetchCallback}). */
public class PopularFetchCallback extends FetchCallback {
    public PopularFetchCallback(Sticker2StorePopularFragment fragment, int page) {
        super(fragment, page);
    }

    @Override
    void setPage(int next) {
        ((Sticker2StorePopularFragment) fragment).mPage = next;
    }
}
