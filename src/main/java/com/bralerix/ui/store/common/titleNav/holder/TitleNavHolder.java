/*
 * Turns a TitleNav into a section header row for a RecyclerView. create inflates the header layout
 * and wraps it, and the constructor looks up the title and action text views once. bind fills them
 * for each row and gives the action view the caller's click listener only when it has text.
 */
package com.bralerix.ui.store.common.titleNav.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.R;
import com.bralerix.ui.store.common.titleNav.model.TitleNav;

public class TitleNavHolder extends RecyclerView.ViewHolder {
    private TextView mTitleTV;
    private TextView mActionTV;

    public TitleNavHolder(View itemView) {
        super(itemView);
        // The views are looked up once here, so bind, which runs each time the holder is reused,
        // only has to set values.
        mTitleTV = itemView.findViewById(R.id.title);
        mActionTV = itemView.findViewById(com.bralerix.plugin.R.id.action);
    }

    public static TitleNavHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(com.bralerix.plugin.R.layout.item_title_nav, parent, false);
        return new TitleNavHolder(view);
    }

    public void bind(TitleNav titleNav, int position, View.OnClickListener mListener) {
        mTitleTV.setText(titleNav.getTitle());
        // With no action text the action view is hidden; otherwise the else branch shows it.
        if (TextUtils.isEmpty(titleNav.getAction())) {
            mActionTV.setVisibility(View.GONE);
        } else {
            mActionTV.setVisibility(View.VISIBLE);
            mActionTV.setText(titleNav.getAction());
            mActionTV.setOnClickListener(mListener);
        }
    }
}
