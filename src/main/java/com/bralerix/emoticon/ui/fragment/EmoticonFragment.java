/*
 * Shows emoticon categories in a list: once the view exists it builds the adapter, shows a
 * progress state and enqueues a network fetch whose callback is given this fragment. Outside code
 * reaches the private list and refresh through static helpers, so entries can be stored with
 * setList and then shown by triggerRefreshUi, which appends five built-in categories. The first
 * time the page becomes visible only arms a flag; each later resume or unhide asks the adapter to
 * update its status. Each resume also asks an ad to load.
 */
package com.bralerix.emoticon.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.emoticon.ui.adapter.EmoticonAdapter;
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;
import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.textface.TextFaceDetailEnterAd;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.BaseFragment;
import com.bralerix.widget.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;

import emoticon.EmoticonRequestCallback;

public class EmoticonFragment extends BaseFragment {

    private UltimateRecyclerView mUltimateRecyclerView;
    private EmoticonAdapter mEmoticonAdapter;
    private ArrayList<EmoticonEntity> list;
    /**
     * False until the first resume or unhide, so that first visible event skips updateDataStatus.
     */
    private boolean isUpDataStatus = false;

    /**
     * Appends five built-in categories after whatever the list already holds, each with a
     * localized title, the value 1, an icon and its string-array items.
     */
    private void addResData(ArrayList<EmoticonEntity> result, Resources resources) {
        result.add(newEntity(R.array.emoticon_face, new EmoticonEntity(
                resources.getString(R.string.gif_face), 1, R.drawable.emoticon_face)));
        result.add(newEntity(R.array.emoticon_angry, new EmoticonEntity(
                resources.getString(R.string.gif_angry), 1, R.drawable.emoticon_angry)));
        result.add(newEntity(R.array.emoticon_sad, new EmoticonEntity(
                resources.getString(R.string.gif_sad), 1, R.drawable.emoticon_sad)));
        result.add(newEntity(R.array.emoticon_animal, new EmoticonEntity(
                resources.getString(R.string.gif_animal), 1, R.drawable.emoticon_animal)));
        result.add(newEntity(R.array.emoticon_kissing, new EmoticonEntity(
                resources.getString(R.string.gif_kissing), 1, R.drawable.emoticon_kiss)));
    }

    /**
     * Copies the string-array resource into a resizable ArrayList, since Arrays.asList alone is
     * fixed-size; an empty array leaves arr as the constructor set it.
     */
    private EmoticonEntity newEntity(int arrId, EmoticonEntity entity) {
        String[] emotionList = ApplicationHelper.getInstance().getContext().getResources().getStringArray(arrId);
        if (emotionList != null && emotionList.length > 0) {
            entity.arr = new ArrayList(Arrays.asList(emotionList));
        }
        return entity;
    }

    private void refreshUi() {
        // The list may already hold entries stored through setList; only when none were set does
        // it start empty.
        if (list == null) list = new ArrayList<>();
        addResData(list, ApplicationHelper.getInstance().getContext().getResources());
        // Needs onViewCreated to have run first, because the adapter is created there.
        mEmoticonAdapter.setNewData(list);
    }

    private void updateDataStatus() {
        if (mEmoticonAdapter != null) {
            mEmoticonAdapter.updateDataStatus();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_category, container, false);
        mUltimateRecyclerView = view.findViewById(R.id.recycler_view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mUltimateRecyclerView.setLayoutManager(linearLayoutManager);
        mEmoticonAdapter = new EmoticonAdapter(getActivity());
        mUltimateRecyclerView.setAdapter(mEmoticonAdapter);

        // Progress is shown before fetch so the list is not blank while the request runs.
        mUltimateRecyclerView.showProgress();
        fetch();
    }


    public void fetch() {
        String id = "1";
        Call requestCall = RequestManager.getInstance().kikaApi().fetchEmoticon(id);
        requestCall.enqueue(new EmoticonRequestCallback(this));
        // Handed to BaseFragment's addRequest after enqueueing, so the base class holds each call
        // this page starts.
        addRequest(requestCall);
    }


    public void showEmptyText(String string) {
        // Does nothing before the view exists or after it is torn down; each tap on the retry
        // action calls fetch and issues a new request.
        if (mUltimateRecyclerView != null) {
            mUltimateRecyclerView.showEmptyText(string, v -> fetch());
        }
    }

    /**
     * Static so code holding only an instance can run the private refresh.
     */
    public static void triggerRefreshUi(EmoticonFragment emoticonFragment) {
        emoticonFragment.refreshUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {//显示
            // Same gate as onResume: the first showing only sets the flag, later ones update the
            // adapter's status.
            if (isUpDataStatus) {
                updateDataStatus();
            } else {
                isUpDataStatus = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only sets the flag; every later resume updates the adapter's status.
        if (isUpDataStatus) {
            updateDataStatus();
        } else {
            isUpDataStatus = true;
        }

        TextFaceDetailEnterAd.INSTANCE.loadAd(requireActivity(), null, null);
    }

    /**
     * Only swaps the list reference; nothing appears until triggerRefreshUi runs.
     */
    public static void setList(EmoticonFragment emoticonFragment, ArrayList<EmoticonEntity> entityArrayList) {
        emoticonFragment.list = entityArrayList;
    }

    public static ArrayList getList(EmoticonFragment emoticonFragment) {
        return emoticonFragment.list;
    }


    @Override
    public String getPageName() {
        return "sticker_emoticon";
    }

}
