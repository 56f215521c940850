/*
 * Load-more footer for the chad BaseQuickAdapter library. It inflates R.layout.view_load_more and
 * uses only its progress bar. convert shows that bar while loading and hides it for every end,
 * fail or complete status.
 */
package com.bralerix.widget;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.bralerix.plugin.R;

import org.jetbrains.annotations.NotNull;

public class LoadMoreView extends BaseLoadMoreView {

    @NotNull
    @Override
    public View getRootView(@NotNull ViewGroup parent) {
        // The adapter calls this to create the footer view that later holders look up by id.
        return AdapterUtilsKt.getItemView(parent, R.layout.view_load_more);
    }

    @NotNull
    @Override
    public View getLoadingView(@NotNull BaseViewHolder holder) {
        // The progress bar is the only child used by convert.
        return holder.getView(R.id.progress_bar);
    }

    @NotNull
    @Override
    public View getLoadComplete(@NotNull BaseViewHolder holder) {
        // No separate complete, end or fail views are returned; those states only hide the
        // progress bar in convert.
        return null;
    }

    @NotNull
    @Override
    public View getLoadEndView(@NotNull BaseViewHolder holder) {
        return null;
    }

    @NotNull
    @Override
    public View getLoadFailView(@NotNull BaseViewHolder holder) {
        return null;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, int position, @NotNull LoadMoreStatus loadMoreStatus) {
        // Any other status leaves the bar's visibility as it was.
        switch (loadMoreStatus) {
            case Loading:
                getLoadingView(holder).setVisibility(View.VISIBLE);
                break;
            case End:
            case Fail:
            case Complete:
                getLoadingView(holder).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
