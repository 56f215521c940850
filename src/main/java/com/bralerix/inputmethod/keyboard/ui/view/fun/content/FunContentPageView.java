/*
 * A frame whose list, loading wheel and error view are mutually exclusive, switched by one show
 * method that makes the chosen child visible and hides the others. The list and wheel are found
 * after inflation; the error view is inflated from its stub only when first needed. The remaining
 * methods pass adapter, layout manager, padding and data straight to the list.
 */
package com.bralerix.inputmethod.keyboard.ui.view.fun.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;
import com.bralerix.inputmethod.keyboard.views.ErrorView;
import com.bralerix.plugin.R;

import java.util.List;

/** One page of a fun-content category: its list, the loading wheel and the error view stub. */
public class FunContentPageView extends FrameLayout {
    private RecyclerView mRecyclerView;
    private View mProgress;
    private ErrorView mErrorView;

    public FunContentPageView(Context context) {
        super(context);
    }

    public FunContentPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both lookups need the inflated children, so the show and list methods work only after
        // inflation finishes.
        mRecyclerView = findViewById(R.id.fun_content_page_recycler_view);
        mProgress = findViewById(R.id.fun_progress_wheel);
    }

    private ErrorView errorView() {
        if (mErrorView == null) {
            // A ViewStub inflates once, so the inflated view is kept and reused.
            mErrorView = (ErrorView) ((ViewStub) findViewById(R.id.view_stub_error_view)).inflate();
        }
        return mErrorView;
    }

    private void show(View shown) {
        mRecyclerView.setVisibility(shown == mRecyclerView ? VISIBLE : GONE);
        mProgress.setVisibility(shown == mProgress ? VISIBLE : GONE);
        // The error view is touched only if it already exists or is the one being shown, so the
        // stub is never inflated just to hide it.
        if (mErrorView != null || shown == mErrorView) {
            errorView().setVisibility(shown == mErrorView ? VISIBLE : GONE);
        }
    }

    public void showLoading() {
        show(mProgress);
    }

    public void showList() {
        show(mRecyclerView);
    }

    public void showEmpty() {
        // errorView() runs before show, so mErrorView is already set when it is passed in.
        errorView().show(getContext().getString(R.string.fun_content_empty), null);
        show(mErrorView);
    }

    /** The network failed: the error view offers a retry. */
    public void showInternetError(ErrorView.OnClickListener retry) {
        errorView().show(getContext().getString(R.string.fun_content_error), retry);
        show(mErrorView);
    }

    public void setRecyclerViewAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setRecyclerViewEdge(int edge) {
        mRecyclerView.setPadding(edge, edge, edge, edge);
    }

    public void setRecyclerViewLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setDataList(List<?> list) {
        // Only the category item adapter takes a list; any other adapter, or none, ignores the
        // data.
        if (mRecyclerView.getAdapter() instanceof FunCategoryModel.ItemAdapter) {
            ((FunCategoryModel.ItemAdapter) mRecyclerView.getAdapter()).setItems(list);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyDataSetChanged() {
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /** The page is taken off the pager: its list lets go of the category's adapter. */
    public void clear() {
        mRecyclerView.setAdapter(null);
    }
}
