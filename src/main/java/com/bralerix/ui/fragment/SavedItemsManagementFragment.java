/*
 * Generic base for My downloads pages. Subclasses supply loading, deletion and labels for T; the
 * base keeps the items in memory, shows them through an inner RecyclerView adapter and switches
 * between the list and the empty view. Items are reloaded in onStart, and the page registers with
 * the shared edit manager while resumed. setEditing decides whether a tap deletes. A deletion
 * removes the item from the in-memory list first, then from its store through deleteItem, then
 * redraws.
 */
package com.bralerix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.databinding.LayoutZalleRioManagementBinding;
import com.bralerix.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of My downloads listing one kind of saved item: the list, or the empty view when there is
 * none. In edit mode a tap deletes the item from its store.
 */
public abstract class SavedItemsManagementFragment<T> extends BaseFragment implements MineFragmentListener {

    private LayoutZalleRioManagementBinding binding;
    /**
     * The adapter reads this list directly, so any change must be followed by showItems or an
     * adapter notify.
     */
    private final List<T> items = new ArrayList<>();
    private final ItemsAdapter adapter = new ItemsAdapter();
    private ResourceEditManager editManager;
    private boolean editing;

    /** The saved items, read from their store. */
    protected abstract List<T> loadItems();

    /** Removes the item from its store. */
    protected abstract void deleteItem(T item);

    /** The text that names the item in the list. */
    protected abstract CharSequence labelOf(T item);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutZalleRioManagementBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    /** Reloads on every return to the page, so items saved or deleted elsewhere show up. */
    @Override
    public void onStart() {
        super.onStart();
        items.clear();
        items.addAll(loadItems());
        showItems();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without an attached manager the page never becomes the editor, so attachEditManager must
        // run before the page resumes for that resume to count.
        if (editManager != null) {
            editManager.registerEditor(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (editManager != null) {
            editManager.unregisterEditor(this);
        }
    }

    @Override
    public void attachEditManager(@NonNull ResourceEditManager editManager) {
        this.editManager = editManager;
    }

    @Override
    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    /** The items the page shows now. */
    public List<T> getItems() {
        // Returns the live list, not a copy; changing it bypasses the empty view and the adapter
        // refresh.
        return items;
    }

    private void showItems() {
        // Before onCreateView there is no binding to update; the items stay in memory and appear
        // on the next call.
        if (binding == null) {
            return;
        }
        binding.llEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private void onItemClick(int position) {
        // An unbound holder reports NO_POSITION (-1), so the bounds check drops stale taps;
        // outside edit mode every tap is ignored.
        if (!editing || position < 0 || position >= items.size()) {
            return;
        }
        // Example: with items [a, b, c], a tap on position 1 removes b from the list, passes b to
        // deleteItem, and redraws with [a, c].
        deleteItem(items.remove(position));
        showItems();
    }

    private class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {};
            // The position is read at click time, not bind time, so it matches the list after
            // earlier removals.
            view.setOnClickListener(v -> onItemClick(holder.getBindingAdapterPosition()));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(labelOf(items.get(position)));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
