package com.bralerix.inputmethod.keyboard.ui.presenter.function;

import android.app.SearchManager;
import android.content.Intent;
import android.text.TextUtils;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.input.InputManager;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

/** The search entry: a tap searches the web for the text in the editor (nothing without text). */
public class EntrySearchPresenter extends EntryBasePresenter {
    @Override
    public void bind(EntryModel model) {
        aQuery.clicked(v -> {
            String text = InputManager.getInstance().getTextAll();
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim()) || LatinIME.getInstance() == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, text.trim())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(v.getContext().getPackageManager()) != null) {
                LatinIME.getInstance().requestHideSelf(0);
                v.getContext().startActivity(intent);
            }
        });
    }
}
