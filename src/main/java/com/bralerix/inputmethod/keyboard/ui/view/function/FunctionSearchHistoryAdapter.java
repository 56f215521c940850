/*
 * Binds a list of SearchWord entries to search-history rows. Each row has a type icon, a remove
 * button and a copy button, and their clicks go back to the FunctionSearchView through
 * HistoryItemClickListener. onCreateViewHolder inflates a row and fills a HistoryViewHolder's
 * fields, and onBindViewHolder fills those fields from the word at the given position.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.SubtypeSwitcher;
import com.google.common.graph.MiscHelpers;
import com.bralerix.inputmethod.keyboard.search.SearchWord;
import com.bralerix.plugin.R;
import com.bralerix.utils.RTLUtil;

import java.util.ArrayList;
import java.util.Locale;

public final class FunctionSearchHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Holds SearchWord items. It must be non-null before the RecyclerView asks for the item count.
     */
    public ArrayList words;
    public FunctionSearchView searchHost;
    /**
     * Read only when a row is created, so changing it mirrors the copy icon only in rows inflated
     * afterwards.
     */
    public boolean isRtl;

    @Override
    public final int getItemCount() {
        return this.words.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
        Locale currentSubtypeLocale = SubtypeSwitcher.getInstance().getCurrentSubtypeLocale();
        // The direction is recomputed on every bind from the current subtype locale, where 1 is
        // right-to-left and 0 is left-to-right.
        historyViewHolder.itemView.setLayoutDirection(RTLUtil.isRTL(historyViewHolder.itemView.getContext(), currentSubtypeLocale) ? 1 : 0);
        SearchWord searchWord = (SearchWord) this.words.get(position);
        historyViewHolder.historyText.setText(searchWord.getWord());
        // Type 1 shows the history icon; any other type shows the hot-word icon.
        historyViewHolder.historyIcon.setImageResource(searchWord.getType() == 1 ? R.drawable.ic_search_record_history : R.drawable.ic_search_record_hotwords);
        historyViewHolder.historyContent.setOnClickListener(new HistoryItemClickListener(this.searchHost, searchWord, 0, (byte) 0));
        // For type 0 words the remove icon is INVISIBLE, which still holds its layout space, and
        // it is also made unclickable.
        historyViewHolder.removeIcon.setVisibility(searchWord.getType() == 0 ? View.INVISIBLE : View.VISIBLE);
        historyViewHolder.removeIcon.setClickable(searchWord.getType() != 0);
        // New listeners are created on every bind, so a recycled row acts on its current word. The
        // position argument has no effect on the action.
        historyViewHolder.removeIcon.setOnClickListener(new HistoryItemClickListener(this.searchHost, searchWord, position));
        historyViewHolder.copyIcon.setOnClickListener(new HistoryItemClickListener(this.searchHost, searchWord, 2, (byte) 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = MiscHelpers.inflate(viewGroup, R.layout.item_view_search_view_history_item, viewGroup, false);
        HistoryViewHolder historyViewHolder = new HistoryViewHolder(itemView);
        historyViewHolder.historyText = (TextView) itemView.findViewById(R.id.history_text);
        historyViewHolder.historyContent = (LinearLayout) itemView.findViewById(R.id.history_content);
        historyViewHolder.historyIcon = (ImageView) itemView.findViewById(R.id.history_icon);
        historyViewHolder.removeIcon = (ImageView) itemView.findViewById(R.id.remove);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.copy);
        historyViewHolder.copyIcon = imageView;
        if (this.isRtl) {
            // A 180 degree rotation around Y mirrors the copy icon for right-to-left rows.
            imageView.setRotationY(180.0f);
        } else {
            imageView.setRotationY(0.0f);
        }
        return historyViewHolder;
    }
}
