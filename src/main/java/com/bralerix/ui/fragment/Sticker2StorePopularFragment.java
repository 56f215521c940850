/*
 * Shows a pageable list of sticker groups from the network, merged with the groups stored on the
 * device. onActivityCreated starts a background query for local groups. Its succeed callback puts
 * them into the shared Sticker2Manager and the adapter, and only then requests page 0 from the
 * network. Later pages come from loadMore, which uses mPage, with PopularFetchCallback handling
 * each response. Local groups that are added or removed go to both the base fragment and the
 * adapter. Arguments can hide the floating button and override the page name.
 */
package com.bralerix.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.widget.AutoMoreRecyclerView;

import java.util.List;

import retrofit2.Call;

public class Sticker2StorePopularFragment extends Sticker2StoreBaseFragment implements
        AutoMoreRecyclerView.OnLoadMoreListener, Sticker2Manager.QueryCallback {

    /**
     * Page size for every request made by fetch() and loadMore().
     */
    private static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * Page index for the next request. It is package-private and reset to 0 when the view is
     * built; fetch() maps -1 to 0, so an mPage of -1 requests page 0 with 20 items.
     */
    int mPage = 0;

    /**
     * Kept across view re-creation, because settingList only builds a new adapter when none
     * exists, so the groups it holds survive a new view.
     */
    private Sticker2StoreOptimizedAdapter adapter;
    private FloatingActionButton mFab;
    private boolean mIsFabHidden;
    /**
     * Background query for the local groups, held so it can be cancelled before a restart and in
     * onDestroy.
     */
    private Sticker2Manager.QueryTask mQueryTask;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sticker2_popular_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // settingFab must run before settingIsFabHidden, which sets the visibility of mFab and
        // would hit a null field otherwise.
        settingList(view);
        settingFab(view);
        settingIsFabHidden();
    }

    private void settingFab(View view) {
        mFab = view.findViewById(R.id.fab);
        mFab.setOnClickListener(new EmptyRetryListener(this, 5));
    }

    @SuppressLint("RestrictedApi")
    private void settingIsFabHidden() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives false, so the button stays visible. With no arguments at all,
            // mIsFabHidden keeps its current value, which starts as false.
            mIsFabHidden = bundle.getBoolean("hid_floating_button", false);
        }
        mFab.setVisibility(mIsFabHidden ? View.GONE : View.VISIBLE);
    }

    private void settingList(View view) {
        if (adapter == null) {
            adapter = new Sticker2StoreOptimizedAdapter(getContext(), this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        ultimateRecyclerView.setLayoutManager(linearLayoutManager);
        ultimateRecyclerView.setAdapter(adapter);
        ultimateRecyclerView.setOnLoadMoreListener(this);
        // The inner RecyclerView can be null, so the 10dp top padding is applied only when it
        // exists.
        if (ultimateRecyclerView.getmRecyclerView() != null) {
            ultimateRecyclerView.getmRecyclerView().setPadding(0, dip2px(10), 0, 0);
        }
        // A newly built view starts paging again from page 0, even when the adapter is reused.
        mPage = 0;
        setRecyclerViewBottomPadding(0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cancelling the earlier query keeps a stale task from reaching succeed and starting a
        // second fetch.
        if (mQueryTask != null) {
            mQueryTask.cancel(true);
        }
        mQueryTask = new Sticker2Manager.QueryTask(getContext(), this);
        mQueryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // The progress indicator stays up while local groups load and the first page is fetched.
        ultimateRecyclerView.showProgress();
    }

    @Override
    public void fetch() {
        // Called from succeed, after the local groups are known.
        fetch(mPage == -1 ? 0 : mPage, DEFAULT_PAGE_SIZE);
    }

    @Override
    public void loadMore(AutoMoreRecyclerView view, int page) {
        // The page number passed in by the view is ignored; paging follows mPage only.
        fetch(mPage, DEFAULT_PAGE_SIZE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a detail screen that returns result code 32768 adds the group from its "group"
        // extra. Other results get the base handling only.
        if (requestCode == REQUEST_DETAIL && resultCode == 32768) {
            Sticker2.StickerGroup group = data.getParcelableExtra("group");
            if (group != null) {
                adapter.addLocal(group);
                // Unlike onSuccessful, the added-group broadcast here is sent through the delayed
                // variant with 300.
                sendSticker2AddedBroadcastDelay(group, 300);
            }
        }
    }

    public void fetch(int pageNum, int pageSize) {
        ultimateRecyclerView.showProgress();
        Call call = RequestManager.getInstance()
                .kikaApi()
                .fetchSticker2Trending(pageNum, pageSize);
        // The callback receives pageNum with the fragment, so each response is tied to the page it
        // requested. The call is also registered with the base fragment through addRequest.
        call.enqueue(new PopularFetchCallback(this, pageNum));
        addRequest(call);
    }

    @Override
    public String getPageName() {
        Bundle bundle = getArguments();
        // The default name is used when there are no arguments or the key is absent.
        return bundle != null ? bundle.getString("page_name", "sticker2_store_trending")
                : "sticker2_store_trending";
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

    /**
     * 刷新正好在显示的部分
     */
    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // getGlobalVisibleRect returns false when no part of the list is on screen, so a hidden
        // list is not redrawn.
        if (adapter != null && ultimateRecyclerView != null) {
            Rect rect = new Rect();
            boolean visible = ultimateRecyclerView.getGlobalVisibleRect(rect);
            if (visible) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void succeed(Sticker2Manager.QueryTask task, List<Sticker2.StickerGroup> groupList) {
        // Local groups go to the shared manager and the adapter before the first network fetch, so
        // remote pages arrive after the local set is known.
        Sticker2Manager.getInstance().setStickerGroupList(groupList);
        adapter.setLocal(groupList);
        fetch();
    }

    @Override
    public void onSuccessful(Sticker2.StickerGroup sticker2Group) {
        super.onSuccessful(sticker2Group);
        // The adapter is updated and the broadcast goes out at once, with no delay.
        adapter.addLocal(sticker2Group);
        sendSticker2AddedBroadcast(sticker2Group);
    }

    @Override
    public void addGroupToLocal(Sticker2.StickerGroup group) {
        super.addGroupToLocal(group);
        // The adapter is kept in step with the base fragment's local list.
        adapter.addLocal(group);
    }

    @Override
    public void removeGroupFromLocal(Sticker2.StickerGroup group) {
        super.removeGroupFromLocal(group);
        // Removal is mirrored to the adapter, just as additions are.
        adapter.removeLocal(group);
    }
}
