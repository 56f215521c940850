/*
 * Takes the result of the category request and either fills the page or shows the empty view. An
 * empty layout list shows the empty-data text. Network and server errors show the server-error
 * text, and client errors show the message they carry. Every path first checks that the fragment
 * is still attached to a live activity.
 */
package categorylist;

import com.bralerix.model.app.LayoutList;
import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.store.category.page.CategoryListFragment;

import java.io.IOException;

import retrofit2.Response;

/**
 * The category page's answer: a layout with sections fills the page, anything else shows the
 * empty view with the reason. Answers arriving after the page is gone are dropped.
 */
public final class CategoryFetchCallback extends RequestManager.Callback<ResultData<LayoutList>> {

    public final CategoryListFragment fragment;

    public CategoryFetchCallback(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * False once the activity is gone or finishing, or once the fragment is detached or not added.
     * Touching the views or getString then could fail.
     */
    private boolean isAlive() {
        return fragment.getActivity() != null && !fragment.getActivity().isFinishing()
                && !fragment.isDetached() && fragment.isAdded();
    }

    @Override
    public void success(Response<ResultData<LayoutList>> response, ResultData<LayoutList> result) {
        if (!isAlive()) {
            return;
        }
        // A null result, null data, null list or empty list all count as no data.
        if (result == null || result.data == null || result.data.layoutList == null || result.data.layoutList.isEmpty()) {
            CategoryListFragment.showEmptyMessage(fragment, fragment.getString(R.string.empty_data));
            return;
        }
        CategoryListFragment.showCategoryData(fragment, result.data);
    }

    @Override
    public void networkError(IOException e) {
        // The base handling always runs, even when the page is gone.
        super.networkError(e);
        if (isAlive()) {
            CategoryListFragment.showEmptyMessage(fragment, fragment.getString(R.string.server_error_text));
        }
    }

    @Override
    public void serverError(Response<ResultData<LayoutList>> response, String errorMsg) {
        super.serverError(response, errorMsg);
        if (isAlive()) {
            CategoryListFragment.showEmptyMessage(fragment, fragment.getString(R.string.server_error_text));
        }
    }

    @Override
    public void clientError(Response<ResultData<LayoutList>> response, RequestManager.Error error, String errorMsg) {
        super.clientError(response, error, errorMsg);
        if (isAlive()) {
            // Unlike the other errors, the server's own message is shown here.
            CategoryListFragment.showEmptyMessage(fragment, errorMsg);
        }
    }
}
