/*
 * Turns the outcome of the category theme request into a call on the fragment: displayThemes for a
 * usable list, otherwise displayEmptyMessage with a fixed or server-given text. success and
 * networkError first check that the activity exists and is not finishing and that the fragment is
 * still added. serverError and clientError skip that check and rely on the one inside
 * showEmptyMessage. The three error hooks run the base class handling before their own.
 */
package com.bralerix.ui.store.threedimen.page;

import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;

import java.io.IOException;

import retrofit2.Response;

public final class CategoryThemesCallback extends RequestManager.Callback {
    public final CategoryThreeDimensionFragment fragment;

    public CategoryThemesCallback(CategoryThreeDimensionFragment categoryThreeDimensionFragment) {
        this.fragment = categoryThreeDimensionFragment;
    }

    @Override
    public final void success(Response response, Object data) {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached() && this.fragment.isAdded()) {
            if (response == null || response.body() == null) {
                CategoryThreeDimensionFragment.displayEmptyMessage(this.fragment, this.fragment.getContext().getString(R.string.empty_data));
                return;
            }
            // The casts expect a ResultData body holding a ThemeList; any other type throws
            // ClassCastException here.
            ResultData resultData = (ResultData) response.body();
            ThemeList themeList = (ThemeList) resultData.data;
            // Only null values take the empty path; a non-null list, even one with zero entries,
            // goes to displayThemes, where eight or fewer themes give an empty grid.
            if (themeList == null) {
                CategoryThreeDimensionFragment.displayEmptyMessage(this.fragment, this.fragment.getContext().getString(R.string.empty_data));
            } else if (themeList.themeList == null) {
                CategoryThreeDimensionFragment.displayEmptyMessage(this.fragment, this.fragment.getContext().getString(R.string.empty_data));
            } else {
                CategoryThreeDimensionFragment.displayThemes(this.fragment, themeList);
            }
        }
    }

    @Override
    public final void networkError(IOException iOException) {
        super.networkError(iOException);
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached() && this.fragment.isAdded()) {
            CategoryThreeDimensionFragment.displayEmptyMessage(this.fragment, this.fragment.getString(R.string.server_error_text));
        }
    }

    @Override
    public final void serverError(Response response, String msg) {
        super.serverError(response, msg);
        CategoryThreeDimensionFragment.displayEmptyMessage(this.fragment, msg);
    }

    @Override
    public final void clientError(Response response, RequestManager.Error e, String msg) {
        super.clientError(response, e, msg);
        CategoryThreeDimensionFragment.displayEmptyMessage(this.fragment, msg);
    }
}
