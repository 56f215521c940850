/*
 * Shows a pageable trending list of sticker groups from the network, merged with the groups stored
 * on the device. onActivityCreated runs a background query for local groups. Its succeed callback
 * puts them into Sticker2Manager and the adapter, then fetches page 0; later pages come from
 * loadMore with mPage and TrendingFetchCallback. This fragment builds a new Sticker2StoreAdapter
 * every time its view is created. It uses a fixed page name, has no floating button, and sends the
 * added-group broadcast without delay.
 */
package com.bralerix.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.widget.AutoMoreRecyclerView;

import java.util.List;

import retrofit2.Call;

public class Sticker2StoreTrendingFragment extends Sticker2StoreBaseFragment implements AutoMoreRecyclerView.OnLoadMoreListener, Sticker2Manager.QueryCallback {

    /**
     * Page size used by fetch() and loadMore().
     */
    private static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * Page index for the next request, reset to 0 when the view is built; fetch() maps -1 to page
     * 0.
     */
    int mPage = 0;
    /**
     * Replaced in every onViewCreated, so the groups from an earlier view are not carried over.
     */
    Sticker2StoreAdapter adapter;
    /**
     * Held so a running local-group query can be cancelled before a restart or in onDestroy.
     */
    private Sticker2Manager.QueryTask mQueryTask;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new Sticker2StoreAdapter(getContext(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        ultimateRecyclerView.setLayoutManager(linearLayoutManager);
        ultimateRecyclerView.setAdapter(adapter);
        ultimateRecyclerView.setOnLoadMoreListener(this);
        mPage = 0;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cancelling the earlier query keeps it from calling succeed and starting a duplicate
        // fetch.
        if (mQueryTask != null) {
            mQueryTask.cancel(true);
        }
        mQueryTask = new Sticker2Manager.QueryTask(getContext(), this);
        mQueryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        ultimateRecyclerView.showProgress();
    }

    @Override
    public void fetch() {
        // Called from succeed once local groups are set; an mPage of -1 becomes page 0.
        fetch(mPage == -1 ? 0 : mPage, DEFAULT_PAGE_SIZE);
    }

    @Override
    public void loadMore(AutoMoreRecyclerView view, int page) {
        // The page argument from the view is not used; mPage decides the request.
        fetch(mPage, DEFAULT_PAGE_SIZE);
    }

    public void fetch(int pageNum, int pageSize) {
        ultimateRecyclerView.showProgress();
        Call call = RequestManager.getInstance()
                .kikaApi()
                .fetchSticker2Trending(pageNum, pageSize);
        // The callback receives pageNum so the response can be matched to its page. addRequest
        // registers the call with the base fragment.
        call.enqueue(new TrendingFetchCallback(this, pageNum));
        addRequest(call);
    }

    @Override
    public String getPageName() {
        return "sticker2_store_trending";
    }

    @Override
    @NonNull
    public String getTitle() {
        return getString(R.string.sticker2_store_title_trending);
    }

    @Override
    public void onDestroy() {
        if (mQueryTask != null) {
            mQueryTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A group is added only for REQUEST_DETAIL with result code 32768 and a non-null "group"
        // extra.
        if (requestCode == REQUEST_DETAIL && resultCode == 32768) {
            Sticker2.StickerGroup group = data.getParcelableExtra("group");
            if (group != null) {
                adapter.addLocal(group);
                sendSticker2AddedBroadcast(group);
            }
        }
    }

    @Override
    public void succeed(Sticker2Manager.QueryTask task, List<Sticker2.StickerGroup> groupList) {
        // The shared manager and the adapter get the local groups first, and the network fetch
        // starts after that.
        Sticker2Manager.getInstance().setStickerGroupList(groupList);
        adapter.setLocal(groupList);
        fetch();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    @Override
    public void onSuccessful(Sticker2.StickerGroup sticker2Group) {
        super.onSuccessful(sticker2Group);
        // The adapter and the broadcast are updated together whenever the base reports a
        // successful add.
        adapter.addLocal(sticker2Group);
        sendSticker2AddedBroadcast(sticker2Group);
    }

    @Override
    public void addGroupToLocal(Sticker2.StickerGroup group) {
        super.addGroupToLocal(group);
        // Keeps the adapter in step with the base fragment's local list.
        adapter.addLocal(group);
    }

    @Override
    public void removeGroupFromLocal(Sticker2.StickerGroup group) {
        super.removeGroupFromLocal(group);
        // Removal is mirrored to the adapter, just as additions are.
        adapter.removeLocal(group);
    }
}
