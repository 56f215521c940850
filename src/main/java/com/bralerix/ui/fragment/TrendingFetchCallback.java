/*
 * Ties the shared page-fetch callback to the trending store page; setPage stores the next page
 * number in that fragment's mPage.
 */
package com.bralerix.ui.fragment;

/** One page of the trending sticker store list (see {@link FetchCallback}). */
public class TrendingFetchCallback extends FetchCallback {
    public TrendingFetchCallback(Sticker2StoreTrendingFragment fragment, int page) {
        super(fragment, page);
    }

    @Override
    void setPage(int next) {
        ((Sticker2StoreTrendingFragment) fragment).mPage = next;
    }
}
