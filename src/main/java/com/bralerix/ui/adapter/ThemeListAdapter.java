/*
 * Lists online themes, each with a preview image, name and action button. Themes only ever grow,
 * appended a page at a time through addAll. Each bound row sends its theme and current position to
 * the single listener given at construction. A tap on the body goes to onClick and a tap on the
 * button to onClickAction.
 */
package com.bralerix.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;
import com.bumptech.glide.Glide;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import java.util.ArrayList;
import java.util.List;

/**
 * Online themes in a list page (the designer page): preview, name and an action button. A tap on
 * the row or on the action goes to the page's {@link OnItemClickListener}.
 */
public class ThemeListAdapter extends RecyclerView.Adapter<ThemeListAdapter.ThemeHolder> {

    public interface OnItemClickListener {
        void onClick(View view, Theme theme, int position);

        void onClickAction(View view, Theme theme, int position);
    }

    /**
     * Never cleared, so positions of shown themes stay valid as more are appended.
     */
    private final List<Theme> mThemes = new ArrayList<>();
    private final OnItemClickListener mListener;

    public ThemeListAdapter(OnItemClickListener listener) {
        mListener = listener;
    }

    /** Appends the themes after those already shown. */
    public void addAll(List<Theme> themes) {
        // The old size is taken before appending and becomes the first new position. With 20 shown
        // and 10 added, rows 20 to 29 are announced as inserted.
        int start = mThemes.size();
        mThemes.addAll(themes);
        notifyItemRangeInserted(start, themes.size());
    }

    @NonNull
    @Override
    public ThemeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThemeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeHolder holder, int position) {
        Theme theme = mThemes.get(position);
        holder.name.setText(theme.name);
        // The background color fills the cover until the preview arrives.
        Glide.with(holder.cover).load(theme.preview).placeholder(R.color.item_default_background).into(holder.cover);
        // The position is read when the tap happens, not when the row was bound, so it follows
        // later inserts. It can be RecyclerView.NO_POSITION if the row is being removed.
        holder.itemView.setOnClickListener(v -> mListener.onClick(v, theme, holder.getAdapterPosition()));
        holder.action.setOnClickListener(v -> mListener.onClickAction(v, theme, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mThemes.size();
    }

    static class ThemeHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView action;

        ThemeHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            name = itemView.findViewById(R.id.name);
            action = itemView.findViewById(R.id.action);
        }
    }
}
