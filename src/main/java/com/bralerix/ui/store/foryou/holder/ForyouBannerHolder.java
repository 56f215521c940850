/*
 * Holds a banner row of the for-you list. create inflates the banner layout, and the constructor
 * attaches to the whole row a click listener built with the argument 3, so no data is needed at
 * bind time.
 */
package com.bralerix.ui.store.foryou.holder;

import listeners.CanvasAnimatorUpdateListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;

public class ForyouBannerHolder extends RecyclerView.ViewHolder {

    public ForyouBannerHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new CanvasAnimatorUpdateListener(3));
    }

    public static ForyouBannerHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_foryou_banner, parent, false);
        return new ForyouBannerHolder(view);
    }

}
