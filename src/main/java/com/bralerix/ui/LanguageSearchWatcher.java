/*
 * Switches the language chooser between its full language list and filtered search results as the
 * query changes. Non-blank text hides the list, shows the results, turns the search icon into a
 * delete icon and filters the search adapter. Blank text reverses this and refreshes the list
 * before showing it again. Only onTextChanged acts; the other two watcher callbacks are empty.
 */
package com.bralerix.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import android.view.View;
import com.bralerix.plugin.R;

public final class LanguageSearchWatcher implements TextWatcher {
    public final LanguageChooserActivity activity;

    public LanguageSearchWatcher(LanguageChooserActivity languageChooserActivity) {
        this.activity = languageChooserActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        LanguageChooserActivity activity = this.activity;
        // Trimming makes a whitespace-only query count as blank, so typing "  " restores the full
        // list instead of filtering.
        if (charSequence != null && !TextUtils.isEmpty(charSequence.toString().trim())) {
            // Fresh subtype data is loaded into the search adapter only when the results view is
            // first shown, not on every keystroke.
            if (LanguageChooserActivity.getSearchResultView(activity).getVisibility() != View.VISIBLE) {
                LanguageChooserActivity.getSearchAdapter(activity).setSubtypeData(
                        LanguageChooserActivity.getAllSubtypes(activity),
                        LanguageChooserActivity.getEnabledSubtypes(activity),
                        LanguageChooserActivity.getSelectedSubtypes(activity));
                LanguageChooserActivity.getSearchResultView(activity).setVisibility(View.VISIBLE);
            }
            // Visibility is set only when it differs from the target state, so repeated keystrokes
            // do not reset it.
            if (LanguageChooserActivity.getLanguageListView(activity).getVisibility() != View.GONE) {
                LanguageChooserActivity.getLanguageListView(activity).setVisibility(View.GONE);
            }
            LanguageChooserActivity.getSearchIcon(activity).setImageResource(R.drawable.ic_language_search_delete);
            // Filtering runs on every change against the subtype data that was loaded when the
            // results view last became visible.
            LanguageChooserActivity.getSearchAdapter(activity).getFilter().filter(charSequence);
            return;
        }
        if (LanguageChooserActivity.getSearchResultView(activity).getVisibility() != View.GONE) {
            LanguageChooserActivity.getSearchResultView(activity).setVisibility(View.GONE);
        }
        LanguageChooserActivity.getSearchIcon(activity).setImageResource(R.drawable.ic_language_search_close);
        // The list is refreshed before it is made visible again, so it is current when it
        // reappears.
        LanguageChooserActivity.refreshLanguageList(activity);
        if (LanguageChooserActivity.getLanguageListView(activity).getVisibility() != View.VISIBLE) {
            LanguageChooserActivity.getLanguageListView(activity).setVisibility(View.VISIBLE);
        }
    }
}
