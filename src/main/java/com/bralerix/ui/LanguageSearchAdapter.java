/*
 * Holds a snapshot of all languages and of the enabled ones, filters it against the search text,
 * and binds each shown language as a row that is either checked or offers an add. setSubtypeData
 * fills mAll, which the filter reads, so it must run before filtering. Publishing results swaps
 * mShown and redraws. A tap on a row that is not enabled opens the activity's askToAdd
 * confirmation.
 */
package com.bralerix.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.utils.SubtypeLocaleUtils;
import com.bralerix.plugin.R;
import com.bralerix.subtype.SubtypeIME;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The languages matching the search text (by name or locale); an enabled one shows checked, a
 * tap on another adds it.
 */
public final class LanguageSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private final LanguageChooserActivity mActivity;
    private List<SubtypeIME> mAll = new ArrayList<>();
    private List<SubtypeIME> mEnabled = new ArrayList<>();
    private List<SubtypeIME> mShown = new ArrayList<>();

    public LanguageSearchAdapter(LanguageChooserActivity activity) {
        mActivity = activity;
    }

    public void setSubtypeData(List<SubtypeIME> all, List<SubtypeIME> enabled, List<SubtypeIME> selected) {
        // Copies are taken, so later changes to the activity's lists leave the rows unchanged
        // until the next call. The enabled and selected lists are merged, and the merged list is
        // only used for contains checks.
        mAll = new ArrayList<>(all);
        mEnabled = new ArrayList<>(enabled);
        mEnabled.addAll(selected);
        // Until a filter runs, every language is shown.
        mShown = new ArrayList<>(mAll);
        notifyDataSetChanged();
    }

    public List<SubtypeIME> getShownSubtypes() {
        return mShown;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Null or blank text gives an empty query. Every name contains the empty string,
                // so all languages match.
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                List<SubtypeIME> found = new ArrayList<>();
                for (SubtypeIME subtype : mAll) {
                    // Names match anywhere, locales only as a prefix. For example, the query "en"
                    // matches locale en_GB and also the name "French", which contains "en".
                    if (subtype.getLangName().toLowerCase(Locale.ROOT).contains(query)
                            || subtype.getLocaleStr().toLowerCase(Locale.ROOT).startsWith(query)) {
                        found.add(subtype);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter delivers results on the main thread, so onBindViewHolder never reads a
                // list while it is being built.
                mShown = (List<SubtypeIME>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lang_search_result_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubtypeIME subtype = mShown.get(position);
        // Membership relies on SubtypeIME's equals. A language added during this visit counts as
        // enabled through the merged selected list.
        boolean enabled = mEnabled.contains(subtype);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_name)).setText(subtype.getLangName());
        ((TextView) view.findViewById(R.id.tv_sub_name)).setText(
                SubtypeLocaleUtils.getSubtypeDisplayName(subtype.getLocaleStr()));
        ((CheckBox) view.findViewById(R.id.cb_lang)).setChecked(enabled);
        view.findViewById(R.id.cb_lang).setVisibility(enabled ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.iv_add).setVisibility(enabled ? View.GONE : View.VISIBLE);
        // Enabled rows get a null listener, so a recycled row that was clickable before stops
        // offering an add. The holder is null because search rows have no
        // LanguageAvailableViewHolder.
        view.setOnClickListener(enabled ? null : v -> mActivity.askToAdd(null, subtype));
    }

    @Override
    public int getItemCount() {
        return mShown.size();
    }
}
