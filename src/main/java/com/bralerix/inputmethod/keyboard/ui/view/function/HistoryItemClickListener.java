/*
 * Sends a tap on a search-history row to the FunctionSearchView's search listener as a click, a
 * removal or a copy, chosen by action. The four-argument constructor takes action 0 or 2 and
 * ignores its byte argument, which only keeps its signature apart from the three-argument
 * constructor that sets action 1.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.view.View;

import com.bralerix.inputmethod.keyboard.search.SearchWord;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final int action;
    public final FunctionSearchView host;
    public final SearchWord word;

    public HistoryItemClickListener(FunctionSearchView host, SearchWord searchWord, int action, byte b) {
        this.action = action;
        this.host = host;
        this.word = searchWord;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 reports a click, 1 a removal, and any other value a copy. A null host turns
        // each of these into a no-op.
        switch (this.action) {
            case 0:
                FunctionSearchView clickHost = this.host;
                if (clickHost != null) {
                    FunctionSearchView.getSearchListener(clickHost).historyItemClick(this.word);
                    return;
                }
                return;
            case 1:
                FunctionSearchView removeHost = this.host;
                if (removeHost != null) {
                    FunctionSearchView.getSearchListener(removeHost).historyItemRemove(this.word);
                    return;
                }
                return;
            default:
                FunctionSearchView copyHost = this.host;
                if (copyHost != null) {
                    FunctionSearchView.getSearchListener(copyHost).onCopyClick(this.word);
                    return;
                }
                return;
        }
    }

    // Remove-button listener; the position argument is not used.
    public HistoryItemClickListener(FunctionSearchView host, SearchWord searchWord, int position) {
        this.action = 1;
        this.host = host;
        this.word = searchWord;
    }
}
