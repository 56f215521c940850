/*
 * Handles the response to a paged category request, where pageMode is the page being fetched and 1
 * is the first page. The fragment keeps a pair whose first half holds the top category data and
 * whose second half holds the page list; this callback writes only the second half and carries the
 * first over. On the first page, any failure stores an empty list and shows an empty message.
 * Success with data marks local items, stores the list, advances the page and refreshes the UI.
 * Success with no data turns paging off.
 */
package store.home.listeners;

import android.text.TextUtils;
import android.util.Pair;

import com.bralerix.model.app.LayoutItem;
import com.bralerix.model.app.LayoutList;
import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.store.home.page.CategoryHomeNewFragment;

import java.io.IOException;

import retrofit2.Response;

public final class CategoryPageRequestCallback extends RequestManager.Callback {

    public final CategoryHomeNewFragment fragment;
    public final int pageMode;

    public CategoryPageRequestCallback(CategoryHomeNewFragment fragment, int pageMode) {
        this.fragment = fragment;
        this.pageMode = pageMode;
    }

    @Override
    public void clientError(Response response, RequestManager.Error error, String message) {
        super.clientError(response, error, message);
        // Only a failed first page clears the list and shows the empty state. A failed later page
        // keeps the items already shown and only refreshes the UI.
        if (pageMode == 1) {
            CategoryHomeNewFragment.setHomeDataRequestResult(
                    fragment,
                    new Pair<>((LayoutList)CategoryHomeNewFragment.getHomeDataRequestResult(fragment).first, new LayoutList())
            );
            if (fragment.getContext() != null) {
                CategoryHomeNewFragment.showEmptyMessage(fragment, message);
            }
        }
        CategoryHomeNewFragment.runTryUpdateUI(fragment);
    }

    @Override
    public void networkError(IOException e) {
        // The activity must exist and not be finishing, and the fragment must be added and not
        // detached. If any of these fails, the result is dropped without touching the UI.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.isDetached() && fragment.isAdded()) {
            if (pageMode == 1) {
                CategoryHomeNewFragment.setHomeDataRequestResult(
                        fragment,
                        new Pair<>((LayoutList)CategoryHomeNewFragment.getHomeDataRequestResult(fragment).first, new LayoutList())
                );
                if (fragment.getContext() != null) {
                    CategoryHomeNewFragment.showEmptyMessage(
                            fragment,
                            fragment.getString(R.string.server_error_text)
                    );
                }
            }
            CategoryHomeNewFragment.runTryUpdateUI(fragment);
        }
    }

    @Override
    public void serverError(Response response, String data) {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.isDetached() && fragment.isAdded()) {
            // Here the message is shown before the pair is replaced, which is the reverse of the
            // client-error order. Both end in the same state before the UI refresh.
            if (pageMode == 1) {
                if (fragment.getContext() != null) {
                    CategoryHomeNewFragment.showEmptyMessage(
                            fragment,
                            fragment.getString(R.string.empty_data)
                    );
                }
                CategoryHomeNewFragment.setHomeDataRequestResult(
                        fragment,
                        new Pair<>((LayoutList)CategoryHomeNewFragment.getHomeDataRequestResult(fragment).first, new LayoutList())
                );
            }
            CategoryHomeNewFragment.runTryUpdateUI(fragment);
        }
    }

    @Override
    public void success(Response response, Object data) {
        ResultData result = (ResultData)data;
        // The result counts as empty if it is null, has null data, has a null list or has a list
        // of size zero. All four cases take the same path.
        if (result == null
                || result.data == null
                || ((LayoutList)result.data).layoutList == null
                || ((LayoutList)result.data).layoutList.size() == 0) {
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.isDetached() && fragment.isAdded()) {
                // On later pages the empty message is skipped, because the earlier items stay on
                // screen.
                if (pageMode == 1) {
                    CategoryHomeNewFragment.showEmptyMessage(
                            fragment,
                            fragment.getString(R.string.empty_data)
                    );
                }
                // Load more is disabled, its footer is hidden and the scroll listener is removed.
                // After this, scrolling can no longer request pages. This path does not call
                // runTryUpdateUI.
                CategoryHomeNewFragment.getAdapter(fragment).disableLoadMore();
                CategoryHomeNewFragment.getAdapter(fragment).hideLoadMore();
                // Both the recycler view and the listener are null-checked before removal.
                if (CategoryHomeNewFragment.getRecyclerView(fragment) != null && CategoryHomeNewFragment.getOnScrollListener(fragment) != null) {
                    CategoryHomeNewFragment.getRecyclerView(fragment).removeOnScrollListener(CategoryHomeNewFragment.getOnScrollListener(fragment));
                }
            }
        } else {
            // The non-empty path runs without the lifecycle guard used on the other paths.
            CategoryHomeNewFragment.getAdapter(fragment).setEnableLoadMore();
            // Items count as local only when jsonSource is exactly "local_storage". A null or
            // empty source marks every item as not local.
            boolean local = !TextUtils.isEmpty(((LayoutList)result.data).jsonSource) &&
                    ((LayoutList)result.data).jsonSource.equals("local_storage");
            for (LayoutItem item : ((LayoutList)result.data).layoutList) {
                item.isLocalData = local;
            }
            CategoryHomeNewFragment.setHomeDataRequestResult(
                    fragment,
                    new Pair<>((LayoutList)CategoryHomeNewFragment.getHomeDataRequestResult(fragment).first, (LayoutList)result.data)
            );
            // The next request uses the following page number. For example, a successful pageMode
            // of 3 sets the page to 4.
            CategoryHomeNewFragment.setPage(fragment, pageMode + 1);
            CategoryHomeNewFragment.runTryUpdateUI(fragment);
        }
    }

    @Override
    public void unexpectedError(Throwable throwable) {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.isDetached() && fragment.isAdded()) {
            if (pageMode == 1) {
                if (fragment.getContext() != null) {
                    CategoryHomeNewFragment.showEmptyMessage(
                            fragment,
                            fragment.getString(R.string.empty_data)
                    );
                }
                CategoryHomeNewFragment.setHomeDataRequestResult(
                        fragment,
                        new Pair<>((LayoutList)CategoryHomeNewFragment.getHomeDataRequestResult(fragment).first, new LayoutList())
                );
            }
            CategoryHomeNewFragment.runTryUpdateUI(fragment);
        }
    }
}
