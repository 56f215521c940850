/*
 * Handles the answer for one page number of theme sections; one callback is created per request.
 * Each outcome first checks that the fragment is still on screen. It then updates the adapter's
 * load-more state, the page counter or the empty message through the fragment's static accessors.
 */
package themepage;

import com.bralerix.model.app.LayoutList;
import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.store.theme.page.CategoryThemeNewFragment;

import java.io.IOException;

import retrofit2.Response;

/**
 * One page of the theme page's sections: a filled page is shown and moves the page on; an empty
 * one ends the loading of more. Errors show a message on the first page and only stop the
 * load-more cell on later ones.
 */
public final class ThemeListCallback extends RequestManager.Callback {
    public final CategoryThemeNewFragment fragment;
    public final int page;

    public ThemeListCallback(CategoryThemeNewFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    private boolean attached() {
        // An answer can arrive after the user has left; this check keeps it from updating a
        // fragment that is gone.
        return fragment.getActivity() != null && !fragment.getActivity().isFinishing()
                && !fragment.isDetached() && fragment.isAdded();
    }

    private void fail(String message) {
        if (!attached()) return;
        // Only the first page has no content to fall back on, so only it shows the message; every
        // page hides the load-more cell.
        if (page == 1) CategoryThemeNewFragment.callSetEmptyMessage(fragment, message);
        CategoryThemeNewFragment.getAdapter(fragment).hideLoadMore();
    }

    @Override
    public void success(Response response, Object data) {
        if (!attached()) return;
        ResultData result = (ResultData) data;
        LayoutList list = result == null ? null : (LayoutList) result.data;
        // A null result, a null list and an empty list all count as the end of the data.
        if (list == null || list.layoutList == null || list.layoutList.isEmpty()) {
            if (page == 1) CategoryThemeNewFragment.callSetEmptyMessage(fragment, fragment.getString(R.string.empty_data));
            CategoryThemeNewFragment.getAdapter(fragment).disableLoadMore();
            CategoryThemeNewFragment.getAdapter(fragment).hideLoadMore();
            // Removing the scroll listener stops later scrolls from asking for more pages.
            CategoryThemeNewFragment.getRecyclerView(fragment).removeOnScrollListener(CategoryThemeNewFragment.getOnScrollListener(fragment));
            return;
        }
        CategoryThemeNewFragment.getAdapter(fragment).setEnableLoadMore();
        // Advanced before the UI update, so an answer for page 3 makes the next request ask for
        // page 4.
        CategoryThemeNewFragment.setPage(fragment, page + 1);
        CategoryThemeNewFragment.callUpdateThemeUI(fragment, list);
    }

    @Override
    public void networkError(IOException e) {
        // The base class's handling runs first, then the message is shown.
        super.networkError(e);
        if (attached()) fail(fragment.getString(R.string.server_error_text));
    }

    @Override
    public void serverError(Response response, String message) {
        super.serverError(response, message);
        fail(message);
    }

    @Override
    public void clientError(Response response, RequestManager.Error error, String message) {
        super.clientError(response, error, message);
        fail(message);
    }
}
