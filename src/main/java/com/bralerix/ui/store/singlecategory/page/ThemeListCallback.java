/*
 * Receives the result of the category request and routes it to the fragment. Each error path shows
 * a message through showEmptyMessage when the fragment can take it. A success goes to updateUI
 * only if it holds a non-null ThemeList with a non-null list; a missing body, data or list shows
 * the empty-data text instead.
 */
package com.bralerix.ui.store.singlecategory.page;

import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;

import java.io.IOException;

import retrofit2.Response;

public final class ThemeListCallback extends RequestManager.Callback<ResultData> {
    public final SingleCategoryThemeListFragment fragment;

    public ThemeListCallback(SingleCategoryThemeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void clientError(Response response, RequestManager.Error error, String str) {
        super.clientError(response, error, str);
        // The message from the request layer is shown as it is; showEmptyMessage itself returns
        // early once the fragment is no longer added.
        SingleCategoryThemeListFragment.showEmptyMessageStatic(this.fragment, str);
    }

    @Override
    public final void networkError(IOException exception) {
        super.networkError(exception);
        SingleCategoryThemeListFragment fragment = this.fragment;
        // getString needs the fragment attached to a context, so this check comes before the
        // message is built, unlike the client and server paths, which pass text straight through.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.isDetached() && fragment.isAdded() && fragment.getContext() != null) {
            SingleCategoryThemeListFragment.showEmptyMessageStatic(fragment, fragment.getString(R.string.server_error_text));
        }
    }

    @Override
    public final void serverError(Response response, String str) {
        super.serverError(response, str);
        SingleCategoryThemeListFragment.showEmptyMessageStatic(this.fragment, str);
    }

    @Override
    public final void success(Response response, ResultData resultData) {
        SingleCategoryThemeListFragment fragment = this.fragment;
        // A result that arrives after the activity is gone or finishing is dropped without any UI
        // change.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.isDetached() && fragment.isAdded()) {
            if (response == null || response.body() == null) {
                SingleCategoryThemeListFragment.showEmptyMessageStatic(this.fragment, this.fragment.getContext().getString(R.string.empty_data));
                return;
            }
            // The body is expected to be a ResultData whose data is a ThemeList; any other type
            // fails this cast.
            ThemeList themeList = (ThemeList) ((ResultData) response.body()).data;
            if (themeList == null) {
                SingleCategoryThemeListFragment.showEmptyMessageStatic(this.fragment, this.fragment.getContext().getString(R.string.empty_data));
            } else if (themeList.themeList == null) {
                SingleCategoryThemeListFragment.showEmptyMessageStatic(this.fragment, this.fragment.getContext().getString(R.string.empty_data));
            } else {
                SingleCategoryThemeListFragment.updateUIStatic(this.fragment, themeList);
            }
        }
    }
}
