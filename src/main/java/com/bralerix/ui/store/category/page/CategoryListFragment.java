/*
 * Shows the store's category page as a two-column grid. onViewCreated reads the source argument,
 * sets up the empty/progress layout and the grid, then shows progress and starts an asynchronous
 * fetch. The fetch callback, empty-layout lifecycle and span lookup are in another package and
 * reach the fragment only through the public static accessors. They call showCategoryData or
 * showEmptyMessage when the request finishes. updateCategoryUI flattens the server's layout
 * sections into one adapter list of color group rows followed by thumbnails.
 */
package com.bralerix.ui.store.category.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import categorylist.CategoryEmptyLifeCycle;
import categorylist.CategoryFetchCallback;
import categorylist.CategorySpanSizeLookup;

import com.bralerix.model.app.Item;
import com.bralerix.model.app.LayoutItem;
import com.bralerix.model.app.LayoutList;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.store.StoreKt;
import com.bralerix.ui.store.category.adapter.CategoryListAdapter;
import com.bralerix.ui.store.category.model.CategoryThumb;
import com.bralerix.ui.store.category.model.ColorGroup;
import com.bralerix.ui.store.category.model.ColorGroupHorizontalContainer;
import com.bralerix.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class CategoryListFragment extends Fragment {

    /**
     * Argument bundle key under which the caller passes the source string.
     */
    public static final String sSource = "source";

    private EmptyLayout mEmptyLayout;
    private RecyclerView mRecyclerView;
    private TextView mEmptyTitleTV;
    private TextView mEmptyBtn;
    private CategoryListAdapter mAdapter;

    private String mSource;

    // Static accessors used by the helper classes that live outside this package.
    public static CategoryListAdapter getAdapter(CategoryListFragment fragment) {
        return fragment.mAdapter;
    }

    public static TextView getEmptyBtn(CategoryListFragment fragment) {
        return fragment.mEmptyBtn;
    }

    public static EmptyLayout getEmptyLayout(CategoryListFragment fragment) {
        return fragment.mEmptyLayout;
    }

    public static void setEmptyBtn(CategoryListFragment fragment, TextView emptyBtn) {
        fragment.mEmptyBtn = emptyBtn;
    }

    public static void setEmptyTitleTV(CategoryListFragment fragment, TextView emptyTitleTV) {
        fragment.mEmptyTitleTV = emptyTitleTV;
    }

    public static void requestCategoryData(CategoryListFragment fragment) {
        fragment.fetchCategoryData();
    }

    public static void showEmptyMessage(CategoryListFragment fragment, String message) {
        fragment.setEmptyMessage(message);
    }

    public static void showCategoryData(CategoryListFragment fragment, LayoutList data) {
        fragment.updateCategoryUI(data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.category_fragment_categorylist_new, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: mSource must be read before initContainer builds the adapter with it, and
        // initData runs last because it needs mEmptyLayout.
        parseSourceForm();
        initEmptyLayout(view);
        initContainer(view);
        initData();
    }

    private void parseSourceForm() {
        Bundle args = getArguments();
        if (args != null) {
            mSource = args.getString(sSource);
        }
    }

    private void initEmptyLayout(View root) {
        mEmptyLayout = root.findViewById(R.id.emptyLayout);
        mEmptyLayout.setEmptyLifeCycle(new CategoryEmptyLifeCycle(this));
        mEmptyLayout.startWork();
    }

    public void initData() {
        // While the request is pending, content and empty views are hidden and only the progress
        // indicator shows.
        mEmptyLayout.showContent(false);
        mEmptyLayout.showEmpty(false);
        mEmptyLayout.showProgress(true);
        fetchCategoryData();
    }

    private void initContainer(View view) {
        mRecyclerView = view.findViewById(R.id.contentContainer);
        mAdapter = new CategoryListAdapter(getContext(), mSource);
        // Two columns; CategorySpanSizeLookup, which is given this fragment, decides how many
        // columns each item spans.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new CategorySpanSizeLookup(this));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void fetchCategoryData() {
        RequestManager.getInstance().kikaApi().fetchCategoryPage().enqueue(new CategoryFetchCallback(this));
    }

    /**
     * Counts as empty before onViewCreated has created the adapter, and whenever the adapter holds
     * no items.
     */
    public boolean isEmpty() {
        if (mAdapter == null) {
            return true;
        }
        return mAdapter.getItemCount() <= 0;
    }

    private void updateCategoryUI(LayoutList data) {
        // The response can arrive after the fragment has left its activity or before its views
        // exist, and touching views then would fail, so the update is dropped.
        if (isDetached() || !isAdded() || mEmptyLayout == null) {
            return;
        }

        mEmptyLayout.showContent(true);
        mEmptyLayout.showEmpty(false);
        mEmptyLayout.showProgress(false);

        // Color group containers are added in the order their sections arrive, while all
        // thumbnails are collected separately and appended after them.
        ArrayList<Object> list = new ArrayList<>();
        List<LayoutItem> layoutList = data.layoutList;
        ArrayList<CategoryThumb> categoryModes = new ArrayList<>();
        for (int i = 0, count = layoutList.size(); i < count; i++) {
            LayoutItem item = layoutList.get(i);
            if (item == null || item.items == null) {
                continue;
            }
            ArrayList<ColorGroup> colorGroups = new ArrayList<>();
            // Only type 17 (color group row) and type 18 (thumbnails) are turned into list items;
            // any other type is skipped.
            switch (item.type) {
                // horizontal color group container
                case 17:
                    for (int j = 0, itemCount = item.items.size(); j < itemCount; j++) {
                        Item groupItem = item.items.get(j);
                        ColorGroup group = new ColorGroup(groupItem.key, groupItem.name, groupItem.image, groupItem.url);
                        colorGroups.add(group);
                    }
                    list.add(new ColorGroupHorizontalContainer(colorGroups));
                    break;
                // category thumbnails
                case 18:
                    for (int j = 0, itemCount = item.items.size(); j < itemCount; j++) {
                        Item groupItem = item.items.get(j);
                        // Even indexes go to the left column: in a section with items 0, 1 and 2,
                        // items 0 and 2 are left and item 1 is right.
                        CategoryThumb mode = new CategoryThumb(groupItem.key, groupItem.name, groupItem.image, groupItem.url, j % 2 == 0);
                        categoryModes.add(mode);
                    }
                    break;
            }
        }

        // An odd count would leave the last row half full, so an empty CategoryThumb fills the
        // right cell. For example, 5 thumbs become 6 in three full rows, and the holder blanks the
        // filler because it has no cover.
        if (categoryModes.size() % 2 == 1) {
            categoryModes.add(new CategoryThumb());
        }
        // Position types are assigned after the filler is added, so the final row is treated as
        // complete.
        StoreKt.checkThumbPositionType(categoryModes);
        list.addAll(categoryModes);
        mAdapter.setDatas(list);
    }

    /**
     * Uses the same detach guard as updateCategoryUI. It depends on mEmptyTitleTV having been set
     * through setEmptyTitleTV, since this class never looks that view up itself.
     */
    private void setEmptyMessage(String message) {
        if (isDetached() || !isAdded()) {
            return;
        }

        mEmptyLayout.showContent(false);
        mEmptyLayout.showEmpty(true);
        mEmptyLayout.showProgress(false);
        mEmptyTitleTV.setText(message);
    }


}
