/*
 * Handles taps on themes in a designer's list. Tapping the item opens the theme detail screen.
 * Tapping the action first tries the theme's download URL and falls back to the same detail
 * screen. Both detail intents carry the "designer_page" source tag.
 */
package com.bralerix.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.ui.adapter.ThemeListAdapter;
import com.bralerix.ui.themes.detail.ThemeDetail;
import com.bralerix.utils.GooglePlay;

public final class DesignerThemeClickListener
implements ThemeListAdapter.OnItemClickListener {
    public final DesignerActivity activity;

    public DesignerThemeClickListener(DesignerActivity designerActivity) {
        this.activity = designerActivity;
    }

    @Override
    public final void onClick(View view, Theme theme, int position) {
        Intent intent = ThemeDetail.newIntent(view.getContext(), theme, "designer_page");
        // FLAG_ACTIVITY_CLEAR_TOP reuses a detail activity already in the task and finishes those
        // above it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        DesignerActivity designerActivity = this.activity;
        designerActivity.startActivity(intent);
    }

    @Override
    public final void onClickAction(View view, Theme theme, int position) {
        boolean empty = TextUtils.isEmpty(theme.download_url);
        Context context = this.activity;
        // The short-circuit skips the store call when download_url is empty. The detail screen
        // opens when the URL is empty or when startGooglePlayOrByBrowser returns false.
        if (!empty && GooglePlay.startGooglePlayOrByBrowser(context, theme.download_url)) {
            return;
        }
        Intent intent = ThemeDetail.newIntent(view.getContext(), theme, "designer_page");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
