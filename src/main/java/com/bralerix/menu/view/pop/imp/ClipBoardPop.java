/*
 * Builds the clipboard panel each time it shows. It reads the clip list from ClipManager once and
 * shows an empty message when there are no clips. The clips are listed in a vertical RecyclerView
 * whose rows commit their text through InputManager on tap.
 */
package com.bralerix.menu.view.pop.imp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.inputmethod.keyboard.input.InputManager;
import com.bralerix.manager.ClipManager;
import com.bralerix.menu.view.pop.Pop;
import com.bralerix.model.app.ClipBoardItem;
import com.bralerix.plugin.R;

import java.util.List;

/** The clipboard history in the menu: the copied texts, newest first; a tap types one. */
public class ClipBoardPop extends Pop {
    @Override
    protected View onCreateView(Context context, ViewGroup container) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_clipboard, container, false);
        RecyclerView list = view.findViewById(R.id.coverflow);
        TextView empty = view.findViewById(R.id.tv_clipboard_empty);
        // Read once per view, so clips copied while the panel is open appear only after it is
        // shown again.
        List<ClipBoardItem> clips = ClipManager.get().getClipItems();
        empty.setVisibility(clips.isEmpty() ? View.VISIBLE : View.GONE);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                // Rows are bare TextViews capped at two lines, so longer clips are cut short on
                // screen.
                text.setMaxLines(2);
                // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                String content = clips.get(position).getContent();
                ((TextView) holder.itemView).setText(content);
                // The listener is reset on every bind, so a recycled row commits its current clip,
                // not the one it showed before.
                holder.itemView.setOnClickListener(v -> InputManager.getInstance().commitTextDirectly(content));
            }

            @Override
            public int getItemCount() {
                return clips.size();
            }
        });
        return view;
    }
}
