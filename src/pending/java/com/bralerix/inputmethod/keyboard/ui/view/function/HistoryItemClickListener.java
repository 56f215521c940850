package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.view.View;

import com.bralerix.inputmethod.keyboard.search.SearchWord;

/**
 * Click handler for a history row: action 0 opens the entry, 1 removes it and any other value
 * copies it.
 */
public final class HistoryItemClickListener implements View.OnClickListener {
    public final int action;
    public final com.google.android.exoplayer2.video.j_2 host;
    public final SearchWord word;

    /**
     * The byte argument is not used; it only picks this constructor.
     */
    public HistoryItemClickListener(com.google.android.exoplayer2.video.j_2 host, SearchWord searchWord, int action, byte b) {
        this.action = action;
        this.host = host;
        this.word = searchWord;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                com.google.android.exoplayer2.video.j_2 clickHost = this.host;
                // With no host the click is ignored.
                if (clickHost != null) {
                    FunctionSearchView.getSearchListener((FunctionSearchView) clickHost.c).historyItemClick(this.word);
                    return;
                }
                return;
            case 1:
                com.google.android.exoplayer2.video.j_2 removeHost = this.host;
                if (removeHost != null) {
                    FunctionSearchView.getSearchListener((FunctionSearchView) removeHost.c).historyItemRemove(this.word);
                    return;
                }
                return;
            default:
                com.google.android.exoplayer2.video.j_2 copyHost = this.host;
                if (copyHost != null) {
                    FunctionSearchView.getSearchListener((FunctionSearchView) copyHost.c).onCopyClick(this.word);
                    return;
                }
                return;
        }
    }

    // Remove-button listener; the position argument is not used.
    public HistoryItemClickListener(com.google.android.exoplayer2.video.j_2 host, SearchWord searchWord, int position) {
        this.action = 1;
        this.host = host;
        this.word = searchWord;
    }
}
