/*
 * Routes the result of a category-themes request to its CategoryThemesActivity. Each failure kind
 * ends in showError. A success shows the theme list unless the list is missing or empty. The three
 * error overrides run the base RequestManager.Callback handling first and then report to the
 * activity.
 */
package com.bralerix.ui;

import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;

import java.io.IOException;

import retrofit2.Response;

public final class CategoryThemesCallback extends RequestManager.Callback {
    public final CategoryThemesActivity activity;

    public CategoryThemesCallback(CategoryThemesActivity categoryThemesActivity) {
        this.activity = categoryThemesActivity;
    }

    @Override
    public final void clientError(Response response, RequestManager.Error error, String msg) {
        super.clientError(response, error, msg);
        CategoryThemesActivity.showError(this.activity, msg);
    }

    @Override
    public final void networkError(IOException iOException) {
        super.networkError(iOException);
        CategoryThemesActivity categoryThemesActivity = this.activity;
        // A network error carries no server message, so a localized server-error string is shown
        // in its place.
        String message = categoryThemesActivity.getString(R.string.server_error_text);
        CategoryThemesActivity.showError(categoryThemesActivity, message);
    }

    @Override
    public final void serverError(Response response, String msg) {
        super.serverError(response, msg);
        CategoryThemesActivity.showError(this.activity, msg);
    }

    @Override
    public final void success(Response response, Object object) {
        CategoryThemesActivity categoryThemesActivity = this.activity;
        // A null response, body or data, or an empty themeList, falls through to the empty-data
        // error, so the activity never gets an empty list. For example, data holding zero themes
        // skips the return and shows R.string.empty_data.
        if (response != null && response.body() != null && ((ResultData) response.body()).data != null) {
            ThemeList themeList = (ThemeList) ((ResultData) response.body()).data;
            if (themeList.themeList != null && themeList.themeList.size() != 0) {
                CategoryThemesActivity.showThemes(categoryThemesActivity, themeList);
                return;
            }
        }
        CategoryThemesActivity.showError(categoryThemesActivity, categoryThemesActivity.getString(R.string.empty_data));
    }
}
