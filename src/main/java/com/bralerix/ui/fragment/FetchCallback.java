/*
 * Retrofit callback for one page request of the "all" sticker list. onResponse treats a missing
 * body or a nonzero error code as a failure and drops the result when the list view is gone.
 * Otherwise it adds the groups and moves the page forward. Both paths end by showing either the
 * list or the server error text.
 */
package com.bralerix.ui.fragment;

import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One page of the "all" sticker store list: the groups the server sent are locked or not, added to
 * the list, and the next page follows on scrolling; an empty page ends the paging; a failure shows
 * the error with a retry while the list is empty.
 */
public class FetchCallback implements Callback<ResultData<Sticker2.Stickers>> {
    final Sticker2StoreBaseFragment fragment;
    final int page;

    public FetchCallback(Sticker2StoreBaseFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    /** Records the page the next load asks for. */
    void setPage(int next) {
        // The fragment must be a Sticker2StoreAllFragment, or this cast fails once a page with
        // groups arrives.
        Sticker2StoreAllFragment.setPage((Sticker2StoreAllFragment) fragment, next);
    }

    @Override
    public void onResponse(Call<ResultData<Sticker2.Stickers>> call, Response<ResultData<Sticker2.Stickers>> response) {
        ResultData<Sticker2.Stickers> body = response.body();
        if (body == null || body.errorCode != 0) {
            // The throwable passed here is null, so onFailure must not rely on it.
            onFailure(call, null);
            return;
        }
        if (fragment.ultimateRecyclerView == null) {
            return;
        }
        Sticker2StoreAdapter adapter = (Sticker2StoreAdapter) fragment.ultimateRecyclerView.getAdapter();
        List<Sticker2.StickerGroup> groups = body.data == null ? null : body.data.stickerGroups;
        if (groups == null || groups.isEmpty()) {
            fragment.ultimateRecyclerView.disableLoadMore();
        } else {
            Sticker2StoreBaseFragment.setItemLocked(groups, adapter);
            adapter.addAll(groups);
            // Example: page 1 brings 20 groups, so they are added and the next load asks for page
            // 2. If page 2 is empty, load more is turned off and the 20 groups stay listed.
            setPage(page + 1);
            fragment.ultimateRecyclerView.enableLoadMore();
        }
        if (adapter.getNormalItemCount() == 0) {
            fragment.error(fragment.getString(R.string.server_error_text));
        } else {
            fragment.ultimateRecyclerView.showList();
        }
    }

    @Override
    public void onFailure(Call<ResultData<Sticker2.Stickers>> call, Throwable t) {
        // A cancelled call changes nothing on screen. Any other failure turns off load more, so
        // scrolling does not request the page again.
        if (fragment.ultimateRecyclerView == null || call.isCanceled()) {
            return;
        }
        fragment.ultimateRecyclerView.disableLoadMore();
        if (fragment.ultimateRecyclerView.getAdapter().getItemCount() == 0) {
            fragment.error(fragment.getString(R.string.server_error_text));
        } else {
            fragment.ultimateRecyclerView.showList();
        }
    }
}
