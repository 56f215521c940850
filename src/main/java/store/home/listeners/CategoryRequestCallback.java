/*
 * Handles the response to the top category request by filling the first half of the fragment's
 * shared result pair. The second half, which the paged callback owns, is carried over unchanged.
 * Failures store an empty list and show a message. Every path that stores a result then asks the
 * fragment to update its UI.
 */
package store.home.listeners;

import android.util.Pair;

import com.bralerix.model.app.LayoutList;
import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.store.home.page.CategoryHomeNewFragment;

import java.io.IOException;

import retrofit2.Response;

public final class CategoryRequestCallback extends RequestManager.Callback {

    public final CategoryHomeNewFragment fragment;

    public CategoryRequestCallback(CategoryHomeNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void clientError(Response response, RequestManager.Error error, String message) {
        // No lifecycle check is made here, and the message is shown without the context check that
        // networkError uses.
        super.clientError(response, error, message);
        CategoryHomeNewFragment.showEmptyMessage(fragment, message);
        CategoryHomeNewFragment.setHomeDataRequestResult(
                fragment,
                new Pair<>(new LayoutList(), (LayoutList)CategoryHomeNewFragment.getHomeDataRequestResult(fragment).second)
        );
        CategoryHomeNewFragment.runTryUpdateUI(fragment);
    }

    @Override
    public void networkError(IOException e) {
        // Unlike the paged callback, this guard does not check the activity. It only checks that
        // the fragment is added and not detached.
        if (!fragment.isDetached() && fragment.isAdded()) {
            if (fragment.getContext() != null) {
                CategoryHomeNewFragment.showEmptyMessage(
                        fragment,
                        fragment.getString(R.string.server_error_text)
                );
            }

            CategoryHomeNewFragment.setHomeDataRequestResult(
                    fragment,
                    new Pair<>(new LayoutList(), (LayoutList)CategoryHomeNewFragment.getHomeDataRequestResult(fragment).second)
            );
            CategoryHomeNewFragment.runTryUpdateUI(fragment);
        }
    }

    @Override
    public void success(Response response, Object data) {
        // The data is cast without null checks, so a null ResultData throws. A null inner list is
        // stored as-is in the first half.
        LayoutList layoutList = (LayoutList)((ResultData) data).data;
        CategoryHomeNewFragment.setHomeDataRequestResult(
                fragment,
                new Pair<>(layoutList, (LayoutList)CategoryHomeNewFragment.getHomeDataRequestResult(fragment).second)
        );
        CategoryHomeNewFragment.runTryUpdateUI(fragment);
    }
}
