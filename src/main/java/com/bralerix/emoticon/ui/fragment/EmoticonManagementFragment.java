/*
 * Lists the user's own emoticon entries in a RecyclerView with a native ad in its ad container,
 * and takes part in a shared edit mode. An edit manager passed in through attachEditManager
 * registers this page as an editor while it is resumed and removes it on pause, and edit state is
 * forwarded to the adapter. isShowMenu decides from the stored keys whether adding or deleting is
 * possible. An ad-cover observer tied to the view lifecycle is given this fragment.
 */
package com.bralerix.emoticon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kk.adpack.ext.util.AdCoverManager;
import com.bralerix.emoticon.EmoticonHelper;
import com.bralerix.emoticon.ui.adapter.EmoticonManagementAdapter;
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;
import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.textface.TextFaceMineNativeAd;
import com.bralerix.ui.BaseFragment;
import com.bralerix.ui.fragment.MineFragmentListener;
import com.bralerix.ui.fragment.ResourceEditManager;

import java.util.ArrayList;

import emoticon.EmoticonCoverListener;

public class EmoticonManagementFragment extends BaseFragment implements EmoticonManagementAdapter.OnItemClickListener, MineFragmentListener {

    private RecyclerView mRecyclerView;
    private EmoticonManagementAdapter adapter;

    private ViewGroup adLayout;

    /**
     * Cap on the keys returned by getKeys(true); at this size or more adding is no longer offered.
     */
    public final int maxCount = 5;

    public static ViewGroup getAdLayout(EmoticonManagementFragment emoticonManagementFragment) {
        return emoticonManagementFragment.adLayout;
    }

    /**
     * True when adding or deleting is possible: with getKeys(true) holding 3 keys adding is
     * allowed; with 5 keys and getKeys() null or empty, both flags are false and the result is
     * false.
     */
    public boolean isShowMenu() {

        ArrayList<String> srcKeys = EmoticonHelper.getKeys();
        ArrayList<String> keys = EmoticonHelper.getKeys(true);
        boolean shouldAdd;
        // A null or empty key list counts as room to add.
        if (keys == null || keys.isEmpty() || keys.size() < maxCount) {
            shouldAdd = true;
        } else {
            shouldAdd = false;
        }
        boolean shouldDelete;
        if (srcKeys == null || srcKeys.isEmpty()) {
            shouldDelete = false;
        } else {
            shouldDelete = true;
        }

        return shouldAdd || shouldDelete;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_local_recycler_view, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        adLayout = view.findViewById(R.id.adContainer);
        return view;
    }

    /**
     * Stays null until attachEditManager runs; until then resume and pause register nothing.
     */
    private ResourceEditManager editManager = null;

    @Override
    public void onPause() {
        super.onPause();
        if (editManager != null) {
            editManager.unregisterEditor(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (editManager != null) {
            // Paired with the unregister in onPause, so the page is registered only between resume
            // and pause.
            editManager.registerEditor(this);
        }
    }

    @Override
    public void attachEditManager(@NonNull ResourceEditManager editManager) {
        // Only stored; registration waits for the next onResume, so attaching while already
        // resumed leaves the page unregistered until then.
        this.editManager = editManager;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        adapter = new EmoticonManagementAdapter(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // The list does not take part in nested scrolling with an enclosing scroll view.
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(this);

        TextFaceMineNativeAd.INSTANCE.show(adLayout, requireActivity());

        // Uses the view's lifecycle owner, not the fragment's, so the observer is tied to this
        // view's lifetime.
        AdCoverManager.addObserver(getViewLifecycleOwner(), new EmoticonCoverListener(this));
    }

    @Override
    public void onItemClick(EmoticonEntity emoticonEntity) {

    }

    @Override
    public void setEditing(boolean editing) {
        super.setEditing(editing);
        // The adapter is null before onViewCreated, so edit state set earlier reaches only
        // BaseFragment.
        if (adapter != null) {
            adapter.setEditing(editing);
        }
    }
}
