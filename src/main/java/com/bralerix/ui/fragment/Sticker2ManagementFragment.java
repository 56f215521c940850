/*
 * Shows the user's own sticker groups in a list that can be reordered by dragging and removed by
 * swiping, and saves every change. onViewCreated builds the adapter and touch helper, then fetch
 * clears the rows and starts a LoadTask on a thread pool; its result returns on the main thread
 * through onSuccessful or onFailure. Each reorder or removal hands the adapter's list to
 * Sticker2Manager and starts a SaveGroupsTask on a copy, cancelling any save still pending. Edit
 * mode arrives through setEditing, and while resumed the fragment is registered with the attached
 * ResourceEditManager.
 */
package com.bralerix.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kk.adpack.ext.util.AdCoverManager;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.Sticker2Callback;
import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.sticker.StickerMineNativeAd;
import com.bralerix.ui.MyDownloadsActivity;
import com.bralerix.ui.Sticker2StoreActivity;
import com.bralerix.ui.Sticker2StoreOptimizedActivity;
import com.bralerix.ui.adapter.ItemTouchHelperAdapter;
import com.bralerix.utils.AsyncHelper;
import com.bralerix.utils.app.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Sticker2ManagementFragment extends Sticker2StoreBaseFragment
        implements Sticker2Callback.LoadStickerCallback, Sticker2Callback.StickerGroupRemoveCallback,
        Sticker2Callback.SaveGroupsCallback, Sticker2Callback.StickerGroupUpdateCallback, MineFragmentListener {
    private static final String TAG = "Sticker2";
    Sticker2GroupAdapter adapter;
    /**
     * Only the latest load is kept: load cancels the previous task before starting a new one.
     */
    LoadTask loadTask;
    /**
     * Replaced on every reorder or removal, after the previous task is cancelled.
     */
    SaveGroupsTask saveTask;
    public static final String EXTRA_SOURCE_TYPE = "extra_source_type";
    public static final String REPORT_COUNT = "sticker_count";
    /**
     * Read from the EXTRA_SOURCE_TYPE argument in onViewCreated, staying NONE when the argument is
     * absent.
     */
    @MineType
    private int mMineType = MineType.NONE;
    @SuppressWarnings("CanBeFinal")
    Handler handler = new Handler();
    private ResourceEditManager editManager = null;
    private boolean mIsVisibleToUser = false;
    /**
     * Starts true; onSuccessful refreshes the MyDownloadsActivity menu only while this is false.
     */
    private boolean isEdit = true;
    private ViewGroup adLayout;

    /**
     * Posted 500 ms after a position update; each new update removes and reposts it, so a burst of
     * moves ends in a single run.
     */
    private Runnable stickerPositionUpdatedRunable = new androidx.emoji2.text.m_2(8);

    /**
     * Static accessors that give outside code holding a fragment reference access to private
     * state.
     */
    public static ViewGroup getAdLayout(Sticker2ManagementFragment fragment) {
        return fragment.adLayout;
    }

    public static boolean isEditMode(Sticker2ManagementFragment fragment) {
        return fragment.isEdit;
    }

    public static void loadGroups(Sticker2ManagementFragment fragment) {
        fragment.load();
    }

    /**
     * Does nothing until the base class's ultimateRecyclerView exists. The task gets the
     * application context, not the fragment's activity.
     */
    private void load() {
        if (ultimateRecyclerView == null) {
            return;
        }
        ultimateRecyclerView.showProgress();
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new LoadTask(getContext().getApplicationContext(), this);
        loadTask.executeOnExecutor(AsyncHelper.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void addGroupToLocal(Sticker2.StickerGroup group) {
        super.addGroupToLocal(group);
        // Inserts at the top under the adapter lock, then notifies only that position and scrolls
        // there so the new group is visible.
        synchronized (adapter.lock) {
            adapter.groups.add(0, group);
        }
        adapter.notifyItemInserted(0);
        smoothScrollToPosition(0);
    }

    @Override
    public void attachEditManager(@NonNull ResourceEditManager manager) {
        this.editManager = manager;
    }

    /**
     * Rows are cleared first because onSuccessful appends rather than replaces; without this, a
     * second fetch would list every group twice.
     */
    @Override
    public void fetch() {
        if (adapter != null) {
            synchronized (adapter.lock) {
                adapter.groups.clear();
            }
            adapter.notifyDataSetChanged();
        }
        load();
    }


    @Override
    public String getPageName() {
        // Falls back to "sticker2_store_management" both when there are no arguments and when the
        // key is missing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString("page_name", "sticker2_store_management");
        }
        return "sticker2_store_management";
    }

    @Override
    @NonNull

    public String getTitle() {
        return getString(R.string.title_mine);
    }

    /**
     * True as soon as one group has a key outside DEFAULT_KEEP_ITEM_KEY; false with no adapter, an
     * empty list, or only default keep items.
     */
    public boolean isShowMenu() {
        if (adapter != null && adapter.groups != null) {
            List<Sticker2.StickerGroup> currGroupList = adapter.groups;
            for (Sticker2.StickerGroup group : currGroupList) {
                if (!Sticker2Manager.DEFAULT_KEEP_ITEM_KEY.contains(group.key)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_management_recycler_view, container, false);
    }

    @Override
    public void onDestroy() {
        // A cancelled AsyncTask skips onPostExecute, so no result reaches the adapter after
        // destruction.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onFailure() {
        if (LogUtils.verbose(TAG)) {
            Log.v(TAG, "load failed");
        }
        // Reached when the load returns an empty list; shows the server error text with a retry
        // listener built on this fragment.
        ultimateRecyclerView.showEmptyText(getString(R.string.server_error_text), new EmptyRetryListener(this, 3));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (editManager != null) {
            // Paired with the registration in onResume, so the edit manager only sees this
            // fragment while it is in the foreground.
            editManager.unregisterEditor(this);
        }
    }

    @Override
    public void onPositionUpdated() {
        if (saveTask != null) {
            saveTask.cancel(true);
        }
        // The adapter's own list is handed to the manager without copying, so later edits to
        // adapter.groups are seen by it; the save task gets a snapshot copy.
        List<Sticker2.StickerGroup> tmpGroups = adapter.groups;
        Sticker2Manager.getInstance().setStickerGroupList(tmpGroups);
        saveTask = new SaveGroupsTask(getContext().getApplicationContext(), new ArrayList<>(tmpGroups), this);
        saveTask.executeOnExecutor(AsyncHelper.THREAD_POOL_EXECUTOR);
        // Removing before posting keeps only one pending run, timed from the last update.
        if (handler != null) {
            handler.removeCallbacks(stickerPositionUpdatedRunable);
            handler.postDelayed(stickerPositionUpdatedRunable, 500);
        }

    }

    @Override
    public void onRemove(Sticker2.StickerGroup group) {
        if (LogUtils.verbose(TAG)) {
            Log.v(TAG, "onRemove group item");
        }
        // Follows the same save path as onPositionUpdated, without the delayed runnable. Only the
        // two store activity types are told to drop the group from their local set; any other host
        // skips that step. The local broadcast goes out in every case.
        if (saveTask != null) {
            saveTask.cancel(true);
        }
        List<Sticker2.StickerGroup> tmpGroups = adapter.groups;
        Sticker2Manager.getInstance().setStickerGroupList(tmpGroups);
        saveTask = new SaveGroupsTask(getContext().getApplicationContext(), new ArrayList<>(tmpGroups), this);
        saveTask.executeOnExecutor(AsyncHelper.THREAD_POOL_EXECUTOR);
        if (getActivity() instanceof Sticker2StoreActivity) {
            ((Sticker2StoreActivity) getActivity()).removeGroupFromLocal(group);
        } else if (getActivity() instanceof Sticker2StoreOptimizedActivity) {
            ((Sticker2StoreOptimizedActivity) getActivity()).removeGroupFromLocal(group);
        }
        Intent intent = new Intent();
        intent.setAction("com.ikeyboard.theme.pastel.girly.sticker_removed");
        LocalBroadcastManager.getInstance(ApplicationHelper.getInstance().getContext()).sendBroadcast(intent);
    }

    @SuppressWarnings("CodeBlock2Expr")
    @Override
    public void onResume() {
        super.onResume();
        if (editManager != null) {

            editManager.registerEditor(this);
        }
    }

    @Override
    public void onSuccessful(List<Sticker2.StickerGroup> result) {
        // The manager receives the result list itself, while the adapter copies its items.
        // Appending relies on fetch having cleared the rows first.
        Sticker2Manager.getInstance().setStickerGroupList(result);
        synchronized (adapter.lock) {
            adapter.groups.addAll(result);
        }
        adapter.notifyDataSetChanged();
        // The menu is invalidated only when the host is MyDownloadsActivity, editing is off and
        // the page is visible to the user.
        if (getActivity() != null && getActivity() instanceof MyDownloadsActivity && !isEdit && mIsVisibleToUser) {
            ((MyDownloadsActivity) getActivity()).invalidateOptionsMenu();
        }
    }

    @Override
    public void afterExecuted(boolean successful) {
        if (LogUtils.verbose(TAG)) {
            Log.v(TAG, "save sticker groups afterExecuted "
                    + successful);
        }
    }

    /**
     * Built in onViewCreated around the adapter, which decides whether drag and swipe are enabled.
     */
    ItemTouchHelperCallback itemTouchHelperCallback;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mMineType = bundle.getInt(EXTRA_SOURCE_TYPE, MineType.NONE);
        }
        adLayout = view.findViewById(R.id.adContainer);
        ultimateRecyclerView.disableLoadMore();
        Context context = getContext();
        getPageName();
        // The fragment is passed as three collaborators because it implements the adapter's
        // callback interfaces.
        adapter = new Sticker2GroupAdapter(this, context, this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        ultimateRecyclerView.setLayoutManager(layoutManager);
        ultimateRecyclerView.setAdapter(adapter);
        itemTouchHelperCallback = new ItemTouchHelperCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        // Attached to the inner RecyclerView so drag and swipe gestures reach the adapter through
        // the callback.
        itemTouchHelper.attachToRecyclerView(ultimateRecyclerView.getRecyclerView());
        // Runs only after the adapter is set, since onSuccessful and fetch both use it.
        fetch();
        StickerMineNativeAd.INSTANCE.show(adLayout, requireActivity());
        AdCoverManager.addObserver(getViewLifecycleOwner(), new AdCoverObserver2(this));
    }

    @Override
    public void setEditing(boolean isEdit) {
        super.setEditing(isEdit);
        // Rebinds every row so they redraw for the new mode; before onViewCreated there is no
        // adapter yet.
        this.isEdit = isEdit;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before calling super; onSuccessful reads it to decide on the menu refresh.
        mIsVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Limits ints annotated with MineType to these three constants for lint checks.
     */
    @IntDef({
            MineType.NONE,
            MineType.APP_MINE,
            MineType.KEYBOARD_MINE,
    })
    public @interface MineType {
        int NONE = 0;
        int APP_MINE = 1;
        int KEYBOARD_MINE = 2;
    }

    /**
     * Forwards gesture results to an ItemTouchHelperAdapter: moves go to onItemMove and swipes to
     * onItemDismiss, and the adapter decides whether each gesture is enabled.
     */
    public static class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

        private final ItemTouchHelperAdapter mAdapter;

        /**
         * Creates a Callback for the given {@link ItemTouchHelperAdapter adapter}
         *
         * @param adapter The adapter to get notified about user interactions
         */
        public ItemTouchHelperCallback(@SuppressWarnings("HiddenField") ItemTouchHelperAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public void clearView(RecyclerView recyclerView,
                              RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Clears the selected state set in onSelectedChanged once the drag or swipe ends.
            viewHolder.itemView.setSelected(false);
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Allows vertical drags and swipes in either horizontal direction; the two enabled
            // checks below can still turn them off.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return mAdapter.isItemViewSwipeEnabled();
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return mAdapter.isLongPressDragEnabled();
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Returning true tells ItemTouchHelper the move was accepted whatever the adapter does
            // with it.
            mAdapter.onItemMove(source, source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // We only want the active item to change
            if (viewHolder != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setSelected(true);
            }
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
        }

        @Override
        public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
            // An item must be dragged over 75% of another item before they swap, more than
            // ItemTouchHelper's default of half.
            return 0.75f;
        }
    }

    /**
     * Queries stored groups off the main thread and reports through the callback in onPostExecute.
     * The context is held weakly, so a collected context yields an empty list.
     */
    public static class LoadTask extends AsyncTask<Void, Void, List<Sticker2.StickerGroup>> {
        @SuppressWarnings("HidingField")
        Sticker2Callback.LoadStickerCallback callback;
        WeakReference<Context> contextRef;

        public LoadTask(@NonNull Context context, Sticker2Callback.LoadStickerCallback callback) {
            this.contextRef = new WeakReference<>(context);
            this.callback = callback;
        }


        @Override
        public List<Sticker2.StickerGroup> doInBackground(Void... params) {
            if (contextRef == null) {
                return new ArrayList<>();
            }
            Context context = contextRef.get();
            List<Sticker2.StickerGroup> resultGroups = new ArrayList<>();
            if (context == null) {
                return resultGroups;
            }
            resultGroups = Sticker2Manager.getInstance().queryAll(context);
            // The inner loop never matches here because resultGroups is empty, so every default
            // group goes into tempList. Example: no stored groups and three defaults, so tempList
            // has 3, which are stored and returned. If there are no defaults either, the result
            // stays empty.
            if (resultGroups.isEmpty()) {
                List<Sticker2.StickerGroup> defaultStickerList = Sticker2Manager.createDefaultStickerGroups();
                List<Sticker2.StickerGroup> tempList = new ArrayList<>();
                for (int i = 0; i < defaultStickerList.size(); i++) {
                    boolean isContain = false;
                    for (int j = 0; j < resultGroups.size(); j++) {
                        if (defaultStickerList.get(i).key.equals(resultGroups.get(j).key)) {
                            isContain = true;
                            break;
                        }
                    }

                    if (!isContain) {
                        tempList.add(defaultStickerList.get(i));
                    }
                }
                if (tempList.size() > 0) {
                    tempList.addAll(resultGroups);
                    Sticker2Manager.getInstance().add(context, tempList);
                    resultGroups = tempList;
                }

            }
            return resultGroups;
        }

        @Override
        public void onPostExecute(List<Sticker2.StickerGroup> result) {
            super.onPostExecute(result);
            if (callback != null) {
                // An empty result counts as failure, so an empty collection with no defaults shows
                // the error view instead of an empty list.
                if (!result.isEmpty()) {
                    callback.onSuccessful(result);
                } else {
                    callback.onFailure();
                }
            }
        }

    }
}
