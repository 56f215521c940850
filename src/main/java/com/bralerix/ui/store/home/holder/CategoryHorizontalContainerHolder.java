/*
 * Builds a home-store row that shows category thumbnails in a nested horizontal list. create
 * inflates the row layout and passes it to the constructor, which sets up the inner RecyclerView
 * once with a horizontal layout manager, edge spacing and its own CategoryHorizontalAdapter. After
 * that, bind only swaps the thumb list or hides the row. The adapter lives as long as the holder,
 * so a recycled holder reuses it for whichever container it is bound to next.
 */
package com.bralerix.ui.store.home.holder;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;
import com.bralerix.zallerio.selectorbar.MarginRectItemDecoration;
import com.bralerix.ui.store.home.adapter.CategoryHorizontalAdapter;
import com.bralerix.ui.store.home.model.CategoryHorizontalContainer;
import com.bralerix.utils.app.DensityUtil;

public class CategoryHorizontalContainerHolder extends RecyclerView.ViewHolder{
    
    private RecyclerView mContainerView;
    /**
     * Created once per holder and attached in the constructor; bind only pushes new thumbs into
     * it.
     */
    private CategoryHorizontalAdapter mAdapter;
    
    public CategoryHorizontalContainerHolder(@NonNull View view){
        super(view);
        mContainerView = view.findViewById(R.id.container);
        mAdapter = new CategoryHorizontalAdapter(view.getContext());
        mContainerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
    
    
        // The first item gets 12dp on its left and the last gets 12dp on its right, with 4dp on
        // every inner side. Two neighbouring thumbs therefore sit 4 + 4 = 8dp apart, while the row
        // keeps a 12dp inset at both ends.
        int paddingFirstLast = DensityUtil.dp2px(view.getContext(), 12f);
        int paddingNormal = DensityUtil.dp2px(view.getContext(), 4f);
        Rect firstRect = new Rect(paddingFirstLast, 0, paddingNormal, 0);
        Rect lastRect = new Rect(paddingNormal, 0, paddingFirstLast, 0);
        Rect normalRect = new Rect(paddingNormal, 0, paddingNormal, 0);
        mContainerView.addItemDecoration(new MarginRectItemDecoration(firstRect, lastRect, normalRect));
        mContainerView.setAdapter(mAdapter);
    }
    
    public static CategoryHorizontalContainerHolder create(LayoutInflater inflater, ViewGroup parent){
        View view = inflater.inflate(com.bralerix.plugin.R.layout.item_category_honrizontal_container, parent, false);
        return new CategoryHorizontalContainerHolder(view);
    }
    
    public void bind(CategoryHorizontalContainer container, int position) {
        // A null or empty list hides the whole list and returns before setThumbs, so the adapter
        // keeps its previous thumbs while hidden. The next non-empty bind makes the list visible
        // again.
        if (container.getCategoryThumbList() == null || container.getCategoryThumbList().size() == 0){
            mContainerView.setVisibility(View.GONE);
            return;
        }
        if (mContainerView.getVisibility() != View.VISIBLE){
            mContainerView.setVisibility(View.VISIBLE);
        }
        mAdapter.setThumbs(container.getCategoryThumbList());
    }
}
