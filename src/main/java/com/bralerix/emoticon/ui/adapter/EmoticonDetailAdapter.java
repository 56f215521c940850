/*
 * Shows a list of emoticon strings, one text row each, in a plain RecyclerView inflated from
 * item_emoticon_detail. The adapter keeps the list reference it is given, or an empty list when
 * given null.
 */
package com.bralerix.emoticon.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.emoticon.ui.adapter.holder.EmoticonDetailHolder;
import com.bralerix.plugin.R;

import java.util.ArrayList;

public class EmoticonDetailAdapter extends RecyclerView.Adapter<EmoticonDetailHolder> {
    private Context context;
    ArrayList<String> emoticons;

    public EmoticonDetailAdapter(Context context, ArrayList<String> emoticons) {
        this.context = context;
        // Replacing null with an empty list keeps getItemCount and onBindViewHolder free of null
        // checks.
        this.emoticons = emoticons != null ? emoticons : new ArrayList<>();
    }

    @Override
    public int getItemCount() {

        return emoticons.size();
    }

    @Override
    public void onBindViewHolder(EmoticonDetailHolder holder, int position) {
        // Out-of-range positions leave the holder's text untouched instead of throwing.
        if (emoticons.isEmpty() || position >= emoticons.size()) {
            return;
        }
        holder.tvEmocticon.setText(emoticons.get(position));
    }

    @Override
    public EmoticonDetailHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // If the constructor got no context, the parent's context is taken on the first inflate
        // and kept.
        if (context == null) {
            context = viewGroup.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_emoticon_detail, viewGroup, false);
        return new EmoticonDetailHolder(view);
    }
}
