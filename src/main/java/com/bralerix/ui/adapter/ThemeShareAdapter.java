/*
 * Shows one icon per share target from the list given at construction. The list is held as passed,
 * not copied. A tap hands that row's target to the click listener. The listener can be set or
 * replaced after binding because it is read at tap time. Nothing happens on a tap while no
 * listener is set.
 */
package com.bralerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.app.ThemeShare;
import com.bralerix.plugin.databinding.ItemThemeShareBinding;

import java.util.List;

/** The share dialog's row of target apps; a tap hands the target to the listener. */
public class ThemeShareAdapter extends RecyclerView.Adapter<ThemeShareAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(ThemeShare item);
    }

    private final LayoutInflater inflater;
    /**
     * Changes to this list need a notify call from the owner before rows reflect them.
     */
    private final List<ThemeShare> items;
    private OnItemClickListener onItemClickListener;

    public ThemeShareAdapter(Context context, List<ThemeShare> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor context's inflater rather than the parent's.
        return new Holder(ItemThemeShareBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ThemeShare item = items.get(position);
        // getIcon supplies a drawable resource id, not a drawable.
        holder.binding.iv.setImageResource(item.getIcon());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemThemeShareBinding binding;

        Holder(ItemThemeShareBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
