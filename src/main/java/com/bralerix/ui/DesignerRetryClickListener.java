/*
 * Click handler for the designer theme list's error or empty text. It reloads themes for the
 * stored keyword, then puts the list back into its progress state.
 */
package com.bralerix.ui;

import android.view.View;

public final class DesignerRetryClickListener implements View.OnClickListener {

    public final int type;
    public final DesignerThemesCallback callback;
    /**
     * DesignerThemesCallback passes its designerId here.
     */
    public final String keyword;

    public DesignerRetryClickListener(DesignerThemesCallback callback, String keyword, int type) {
        this.type = type;
        this.callback = callback;
        this.keyword = keyword;
    }

    @Override
    public final void onClick(View view) {
        // Type is 0 when the listener is built after an empty result and 1 after an API error;
        // both values take the same reload path.
        if (type == 0) {
            DesignerActivity activity = callback.activity;
            DesignerActivity.loadThemes(activity, keyword);
            DesignerActivity.getRecyclerView(activity).showProgress();
            return;
        }
        DesignerActivity activity = callback.activity;
        DesignerActivity.loadThemes(activity, keyword);
        DesignerActivity.getRecyclerView(activity).showProgress();
    }
}
