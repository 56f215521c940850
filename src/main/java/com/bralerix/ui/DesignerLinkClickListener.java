/*
 * When tapped, opens the designer's link, and shows a snackbar if the URL cannot be started.
 */
package com.bralerix.ui;

import android.text.TextUtils;
import android.view.View;

import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.bralerix.plugin.R;

public final class DesignerLinkClickListener
implements View.OnClickListener {
    public final DesignerActivity activity;
    public final Designer designer;

    public DesignerLinkClickListener(DesignerActivity designerActivity, Designer designer) {
        this.activity = designerActivity;
        this.designer = designer;
    }

    @Override
    public final void onClick(View view) {
        String link = this.designer.link;
        // A null or empty link falls back to a fixed official page URL, so the click still opens
        // something.
        String url = TextUtils.isEmpty(link) ? "https://page.example/official" : link;
        BaseActivity baseActivity = this.activity;
        // startUrl reports failure by returning false, and only that case shows the error
        // snackbar.
        if (!baseActivity.startUrl(url)) {
            baseActivity.showSnackbar(R.string.error_start_activity_url);
        }
    }
}
