/*
 * Handles the response to a theme list request for one designer. A non-empty list is appended to
 * the activity's ThemeListAdapter. An API error, a null response or an empty list shows the server
 * error text with a DesignerRetryClickListener, which reloads with designerId. The subscription is
 * registered through addDisposable.
 */
package com.bralerix.ui;

import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.kika.kikaguide.moduleCore.api.callback.FetchCallback;
import com.kika.network.exception.ApiException;
import com.bralerix.plugin.R;
import com.bralerix.ui.adapter.ThemeListAdapter;

import io.reactivex.disposables.Disposable;

public final class DesignerThemesCallback implements FetchCallback {

    public final DesignerActivity activity;
    public final String designerId;

    public DesignerThemesCallback(DesignerActivity activity, String designerId) {
        super();
        this.activity = activity;
        this.designerId = designerId;
    }

    @Override
    public final void onError(ApiException exception) {
        DesignerActivity activity = this.activity;
        // The retry listener gets type 1 here, marking the error case.
        DesignerActivity.getRecyclerView(activity).showEmptyText(activity.getString(R.string.server_error_text),
                new DesignerRetryClickListener(this, designerId, 1));
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        activity.addDisposable(disposable);
    }

    @Override
    public final void success(Object result) {
        ThemeList themeList = (ThemeList) result;
        DesignerActivity activity = this.activity;
        // A null response, null list and empty list all fall to the else branch. The adapter is
        // cast to ThemeListAdapter, so the recycler view must already use that adapter.
        if (themeList != null && themeList.themeList != null && !themeList.themeList.isEmpty()) {
            ((ThemeListAdapter) DesignerActivity.getRecyclerView(activity).getAdapter()).addAll(themeList.themeList);
        } else {
            // Type 0 marks the empty-result case for the retry listener.
            DesignerActivity.getRecyclerView(activity).showEmptyText(activity.getString(R.string.server_error_text),
                    new DesignerRetryClickListener(this, designerId, 0));
        }
    }
}
