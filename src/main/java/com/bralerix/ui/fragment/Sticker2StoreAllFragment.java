/*
 * Shows the sticker store's full list of sticker groups, one page at a time. On start it runs a
 * Sticker2Manager.QueryTask to load the groups saved on the device. Its succeed callback hands
 * them to the manager and the adapter, then starts the network fetch. fetch() asks RequestManager
 * for page max(mPage, 1), and a FetchCallback gets the reply. The load-more listener and the base
 * class's retry button both call fetch(). The static getAdapter and setPage give outside code
 * access to the adapter and the page counter, and every add, remove or detail-screen result
 * updates the adapter's local set so rows show as added.
 */
package com.bralerix.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.inputmethod.latin.SubtypeSwitcher;
import com.bralerix.inputmethod.keyboard.ui.util.app.EventMsg;
import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.utils.app.DeviceUtils;
import com.bralerix.widget.AutoMoreRecyclerView;
import com.bralerix.widget.WrapLinearLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class Sticker2StoreAllFragment extends Sticker2StoreBaseFragment
        implements Sticker2Manager.QueryCallback, AutoMoreRecyclerView.OnLoadMoreListener {

    /**
     * Argument key read by isForceOptimized; a missing key or a missing bundle reads as false.
     */
    public static final String EXTRA_IS_FORCE_OPTIMIZED = "is_force_optimized";

    /**
     * Page size sent with every fetch request.
     */
    private static final int DEFAULT_PAGE_SIZE = 20;

    private Sticker2StoreOptimizedAdapter mAdapter;
    private Sticker2Manager.QueryTask mQueryTask;

    /**
     * Page to request next, changed only through setPage; 0 means none set, and fetch() turns it
     * into page 1.
     */
    private int mPage = 0;

    /**
     * Static accessor so code that holds only the fragment can reach the private adapter.
     */
    public static Sticker2StoreOptimizedAdapter getAdapter(Sticker2StoreAllFragment fragment) {
        return fragment.mAdapter;
    }

    public static void setPage(Sticker2StoreAllFragment fragment, int page) {
        fragment.mPage = page;
    }

    /**
     * Needs ultimateRecyclerView, so it must run after the base onViewCreated has found it. The
     * bottom padding is set to 0, which overrides the padding the base adds for the bottom button.
     */
    private void initSticker2StoreAdapter() {
        mAdapter = new Sticker2StoreOptimizedAdapter(getContext(), this);
        WrapLinearLayoutManager manager = new WrapLinearLayoutManager(getContext());
        setRecyclerViewBottomPadding(0);
        ultimateRecyclerView.setLayoutManager(manager);
        ultimateRecyclerView.setAdapter(mAdapter);
        ultimateRecyclerView.setOnLoadMoreListener(this);
    }

    private Boolean isForceOptimized() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            return bundle.getBoolean(EXTRA_IS_FORCE_OPTIMIZED, false);
        }
        return false;
    }

    /**
     * Attaches an arguments bundle so getArguments() is non-null for isForceOptimized and
     * getPageName.
     */
    public static Sticker2StoreAllFragment newInstance(boolean isForceOptimized) {
        Sticker2StoreAllFragment f = new Sticker2StoreAllFragment();
        final Bundle bundle = new Bundle();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void addGroupToLocal(Sticker2.StickerGroup group) {
        super.addGroupToLocal(group);
        // The base hook runs first, then the adapter marks the group as added so its row redraws.
        mAdapter.addLocal(group);
    }

    @Override
    public void fetch() {
        // Example: mPage 0 requests page 1, and mPage 3 requests page 3.
        fetch(Math.max(mPage, 1));
    }

    @Override
    public String getPageName() {
        final Bundle bundle = getArguments();
        if (null != bundle) {
            // EXTRA_PAGE_NAME from the arguments wins, and "sticker2_store_all" is the fallback in
            // both branches.
            return bundle.getString(EXTRA_PAGE_NAME, "sticker2_store_all");
        }
        return "sticker2_store_all";
    }

    @NonNull
    @Override
    public String getTitle() {
        return getString(R.string.sticker2_store_title_all);
    }

    @Override
    public void loadMore(AutoMoreRecyclerView view, int page) {
        // The view's page argument is ignored; the page requested is whatever mPage holds.
        fetch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the detail screen opened by onItemClick with this exact result code
        // are handled; data is used without a null check, so such a result must carry an Intent.
        if (requestCode == REQUEST_DETAIL && resultCode == 32768) {
            Sticker2.StickerGroup group = data.getParcelableExtra("group");
            if (group != null) {
                mAdapter.addLocal(group);
                // The added broadcast goes out 300 later through postDelay rather than at once.
                sendSticker2AddedBroadcastDelay(group, 300);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive for the fragment's whole
        // created lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sticker2_all_fragment_list_layout, container, false);
    }

    @Override
    public void onDestroy() {
        // Stops a local query that is still running before the fragment goes away.
        if (mQueryTask != null) {
            mQueryTask.cancel(true);
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg event) {
        // Drops events once the fragment is detached or its activity is finishing.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }
        // Load-more is turned back on only for event type 45, and only when the page is not 1 and
        // the device is online.
        if (event.type == 45 && mPage != 1
                && ultimateRecyclerView != null && DeviceUtils.isNetworkConnected(getActivity())) {
            ultimateRecyclerView.enableLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows on return so added and locked states changed elsewhere show up.
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each onStart reruns the local query and cancels any earlier task, so only the newest
        // result arrives; succeed then calls fetch again.
        if (mQueryTask != null) {
            mQueryTask.cancel(true);
        }
        mQueryTask = new Sticker2Manager.QueryTask(getContext(), this);
        mQueryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onSuccessful(Sticker2.StickerGroup group) {
        // The base clears its stored preference, the adapter marks the row added, and a broadcast
        // tells other listeners about the group.
        super.onSuccessful(group);
        mAdapter.addLocal(group);

        sendSticker2AddedBroadcast(group);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSticker2StoreAdapter();
    }

    @Override
    public void removeGroupFromLocal(Sticker2.StickerGroup group) {
        super.removeGroupFromLocal(group);
        mAdapter.removeLocal(group);
    }

    @Override
    public void succeed(Sticker2Manager.QueryTask task, List<Sticker2.StickerGroup> ret) {
        // Order matters here: the local set is in place before fetch, so rows from the network
        // render with their added state known.
        Sticker2Manager.getInstance().setStickerGroupList(ret);
        mAdapter.setLocal(ret);
        fetch();
    }

    public void fetch(int page) {
        // Shows the progress view, queues the request with the current keyboard subtype's
        // language, and hands the call to addRequest.
        ultimateRecyclerView.showProgress();
        Call call = RequestManager.getInstance().kikaApi().fetchSticker2All(page,
                DEFAULT_PAGE_SIZE,
                SubtypeSwitcher.getInstance().getCurrentSubtypeLocale().getLanguage());
        call.enqueue(new FetchCallback(this, page));
        addRequest(call);
    }
}
