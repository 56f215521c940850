/*
 * Shared base for the sticker store list fragments: it owns the recycler view, the empty and
 * progress views, and the flow for adding a group. onAddClick either clears a lock and adds the
 * group, or adds it directly. Adding caches the group in Sticker2Manager and runs a SaveGroupTask,
 * and the result comes back through onSuccessful or onFailure. Each group's lock flag is kept in a
 * private SharedPreferences file keyed by the group key, and setItemLocked gives random locks to
 * groups that have no stored entry yet. A local broadcast receiver is registered in onStart and
 * removed in onStop, and sendSticker2AddedBroadcast sends the same action; subclasses fill in
 * fetch, getTitle and the local add/remove hooks.
 */
package com.bralerix.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.nordara.featureconfig.FeatureConfig;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.BaseFragment;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.Sticker2DurationReporter;
import com.bralerix.ui.listener.Sticker2StoreItemCallback;
import com.bralerix.utils.app.DeviceUtils;
import com.bralerix.utils.app.SharedPreferencesUtils;
import com.bralerix.widget.CustomDividerDecoration;
import com.bralerix.widget.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class Sticker2StoreBaseFragment extends BaseFragment
        implements View.OnClickListener, Sticker2StoreItemCallback, Sticker2Manager.SaveGroupCallback {

    private static final String TAG = "Sticker2";

    public static final String EXTRA_PARENT_PAGE_NAME = "parent_page_name";
    public static final String EXTRA_PAGE_NAME = "page_name";
    public static final String EXTRA_HIDE_FLOATING_BUTTON = "hid_floating_button";

    /**
     * Request code for the detail screen; subclasses compare it in onActivityResult.
     */
    static final int REQUEST_DETAIL = 0x3000;

    public static final String APK_STICKER_PREFIX = "file_";
    public static final String APK_STICKER_GP_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Set in onViewCreated and set to null in onDestroy; most helpers below check it for null
     * first.
     */
    protected UltimateRecyclerView ultimateRecyclerView;

    /**
     * Holds the most recent save task; each add replaces the reference.
     */
    protected Sticker2Manager.SaveGroupTask mSaveGroupTask;

    /**
     * Created with the fragment, so the same instance is registered in onStart and unregistered in
     * onStop.
     */
    protected BroadcastReceiver mSticker2BroadcastReceiver = new StickerAddedReceiver(this);

    public abstract
    @NonNull
    String getTitle();

    private static final int DIVIDER_COLOR = 0;

    /**
     * Preferences file holding one boolean lock flag per group key.
     */
    private static final String SHARED_PREFERENCE_NAME = "sticker2_store_base_shared_pref";

    /**
     * FeatureConfig key for the percentage of undecided groups to lock, with 40 as the default.
     */
    private static final String STICKER_STORE_LOCK_PERCENT = "sticker_store_lock_percent";

    private void addStickerGroup(final Sticker2.StickerGroup group, boolean unlockFromAd) {
        // The group is cached in the manager before the save task starts on the thread pool; the
        // outcome arrives through the SaveGroupCallback methods with this fragment as callback.
        Sticker2Manager.getInstance().cacheStickerGroup(group);
        mSaveGroupTask = new Sticker2Manager.SaveGroupTask(getContext(), group, this);
        mSaveGroupTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * True once any lock decision has been stored for the group's key, whether true or false. This
     * is how new groups are told apart from groups already decided. Returns false when there is no
     * context or the group is null.
     */
    private static boolean hasKey(Sticker2.StickerGroup data) {
        Context context = ApplicationHelper.getInstance().getContext();
        if (context == null) {
            return false;
        }
        if (data == null) {
            return false;
        }
        SharedPreferences preferences = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.contains(String.valueOf(data.key));
    }

    /**
     * Returns the stored flag, and false when the key is absent, the context is missing or the
     * group is null.
     */
    private static boolean isStickerGroupLocked(Sticker2.StickerGroup data) {
        Context context = ApplicationHelper.getInstance().getContext();
        if (context == null) {
            return false;
        }
        if (data == null) {
            return false;
        }
        SharedPreferences preferences = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(String.valueOf(data.key), false);
    }

    private void resetPadding(@NonNull View view) {
        // Adds the button height to the existing bottom padding rather than replacing it, so each
        // call makes the padding grow.
        int paddingBottom = getResources().getDimensionPixelSize(R.dimen.category_bottom_btn_height);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                view.getPaddingBottom() + paddingBottom);
    }

    /**
     * Groups with a stored decision get it back. The rest are collected, and lockPercent of them
     * are locked at random. Every group in the list ends the call with a stored decision, so later
     * calls never re-roll it.
     */
    public static void setItemLocked(final List<Sticker2.StickerGroup> dataList, Sticker2StoreAdapter adapter) {
        final Context context = ApplicationHelper.getInstance().getContext();
        if (context == null) {
            return;
        }

        List<Sticker2.StickerGroup> listWithoutKey = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Sticker2.StickerGroup data = dataList.get(i);
            if (hasKey(data)) {
                data.locked = isStickerGroupLocked(data);
            } else {
                listWithoutKey.add(data);
            }
        }
        int lockPercent;
        // The percentage comes as a string, and a non-numeric value falls back to 40.
        String str = FeatureConfig.getInstance()
                .getString(STICKER_STORE_LOCK_PERCENT, String.valueOf(40));
        try {
            lockPercent = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            lockPercent = Integer.parseInt(String.valueOf(40));
        }
        // Example: 40 percent of 7 undecided groups is 2.8, which truncates to 2 locks; with no
        // undecided groups the count is 0 and the loop is skipped.
        int lockCount = (int)(lockPercent / 100f * listWithoutKey.size());
        Random r = new Random();
        for (int i = 0; i < lockCount; i++) {
            // Removing each pick from the list means no group can be picked twice.
            Sticker2.StickerGroup data = listWithoutKey.remove(r.nextInt(listWithoutKey.size()));
            // A picked group that is already in the adapter's local set is stored as unlocked.
            boolean isAdded = adapter.isContains(data.key);
            data.locked = !isAdded;
            setStickerGroupLocked(data, !isAdded);
        }
        // The groups not picked are stored unlocked, so they count as decided from now on.
        for (int i = 0; i < listWithoutKey.size(); i++) {
            Sticker2.StickerGroup data = listWithoutKey.get(i);
            setStickerGroupLocked(data, false);
            data.locked = false;
        }
    }

    /**
     * The key is the group key as a string. apply() writes to disk in the background, but the
     * in-memory preferences change at once.
     */
    public static void setStickerGroupLocked(Sticker2.StickerGroup data, boolean isLocked) {
        Context context = ApplicationHelper.getInstance().getContext();
        if (context == null || data == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(String.valueOf(data.key), isLocked);
        editor.apply();
    }

    private void showUnlockDialog(Context context, Sticker2.StickerGroup data) {
        // No dialog is shown. When the context is a FragmentActivity, the lock is cleared in
        // memory and in the preferences, the list redraws, and the group is added; otherwise
        // nothing happens.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        data.locked = false;
        setStickerGroupLocked(data, false);
        if (ultimateRecyclerView.getAdapter() != null) {
            ultimateRecyclerView.getAdapter().notifyDataSetChanged();
        }
        addStickerGroup(data, true);
    }

    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: at density 2.0, 10.3
        // dp gives 20.6 + 0.5 = 21.1, which becomes 21.
        return (int)(dpValue * scale + 0.5f);
    }

    public void addGroupToLocal(Sticker2.StickerGroup data) {
    }

    public void error(String error) {
        // Shows the error text in the list's empty area with a retry listener built on this
        // fragment.
        ultimateRecyclerView.showEmptyText(error, new EmptyRetryListener(this, 1));
    }

    /**
     * Empty by default; subclasses load data here, and the empty view's retry button calls it
     * through onClick.
     */
    public void fetch() {
    }

    public @Nullable
    View getEmptyView() {
        if (ultimateRecyclerView == null) {
            return null;
        }
        return ultimateRecyclerView.getEmptyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Sticker Add Action Handler
     */
    @Override
    public void onAddClick(View view, Sticker2.StickerGroup data) {
        // needLock decides between the unlock-then-add path and a plain add.
        if (data.needLock()) {
            showUnlockDialog(getContext(), data);
        } else {
            addStickerGroup(data, false);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.empty_btn_empty) {
            fetch();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view_layout, container, false);
    }

    @Override
    public void onDestroy() {
        // Cleared before super, so later helpers that check for null become no-ops.
        ultimateRecyclerView = null;
        super.onDestroy();
    }

    @Override
    public void onFailure(Sticker2.StickerGroup group) {
        if (getActivity() == null) {
            return;
        }
        ((BaseActivity)getActivity()).showSnackbar(R.string.sticker2_action_save_failed);
    }

    @Override
    public void onItemClick(View view, Sticker2.StickerGroup data, boolean viewNeedHide) {
        // The reporter is told the exit leads to the detail screen before the exit is reported.
        // The detail screen then opens for a result, which subclasses read in onActivityResult.
        Sticker2DurationReporter.getInstance().setToGoToDetail(true);
        Sticker2DurationReporter.getInstance().onReport(getContext(), "exit_ss_to_show_detail");
        startActivityForResult(Sticker2ContentActivity.Companion.newIntent(getContext(), data, viewNeedHide), REQUEST_DETAIL);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The same action that sendSticker2AddedBroadcast sends, so while the fragment is started
        // it also receives its own broadcasts.
        IntentFilter filter = new IntentFilter("com.ikeyboard.theme.pastel.girly.sticker_added");
        LocalBroadcastManager.getInstance(getContext().getApplicationContext())
                .registerReceiver(mSticker2BroadcastReceiver, filter);
    }

    @Override
    public void onStop() {
        if (mSticker2BroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getContext().getApplicationContext())
                    .unregisterReceiver(mSticker2BroadcastReceiver);
        }
        super.onStop();
    }

    @Override
    public void onSuccessful(Sticker2.StickerGroup group) {
        // Runs after each successful save; subclasses call super first.
        SharedPreferencesUtils.remove("sticker2_last_display_item");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ultimateRecyclerView = (UltimateRecyclerView)view.findViewById(R.id.recycler_view);
        ultimateRecyclerView.getRecyclerView().addItemDecoration(new CustomDividerDecoration(DIVIDER_COLOR, 1));
        if (ultimateRecyclerView != null) {
            // Sets up the empty-view callback, then adds the bottom button height to the inner
            // list's padding.
            ultimateRecyclerView.setEmptyViewCallback(new EmptyViewCallback(this));
            resetPadding(ultimateRecyclerView.getRecyclerView());
        }
    }

    public void removeGroupFromLocal(Sticker2.StickerGroup group) {
    }

    public void resetRecyclerViewBottomPadding() {
        // Sets the bottom padding back to the button height after setRecyclerViewBottomPadding(0).
        setRecyclerViewBottomPadding(getResources().getDimensionPixelSize(R.dimen.category_bottom_btn_height));
    }

    public void sendSticker2AddedBroadcast(Sticker2.StickerGroup group) {
        // Does nothing once the fragment has no context. The group travels as the "group" extra.
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("com.ikeyboard.theme.pastel.girly.sticker_added");
        intent.putExtra("group", group);
        LocalBroadcastManager.getInstance(getContext().getApplicationContext()).sendBroadcast(intent);
    }

    public void sendSticker2AddedBroadcastDelay(Sticker2.StickerGroup group, int delay) {
        // Sends the broadcast after the given delay, which is passed straight to postDelay.
        postDelay(new DelayedBroadcastRunnable(this, group), delay);
    }

    /**
     * Replaces only the bottom padding; it does nothing before the view is created or after
     * destroy.
     */
    public void setRecyclerViewBottomPadding(int bottomPadding) {
        if (ultimateRecyclerView != null && ultimateRecyclerView.getRecyclerView() != null) {
            View view = ultimateRecyclerView.getRecyclerView();
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                    view.getPaddingRight(), bottomPadding);
        }
    }

    public void showEmptyMessage() {
        // Hides the progress animation and shows the empty layout. The title and icon depend on
        // connectivity, and the retry button is wired to onClick, which calls fetch.
        View view = getEmptyView();
        if (view == null) {
            return;
        }
        View progressContainer = view.findViewById(R.id.progressContainer);
        if (progressContainer != null) {
            progressContainer.setVisibility(View.GONE);
        }
        LottieAnimationView progressBar = (LottieAnimationView)view.findViewById(R.id.progress_bar);
        if (progressBar != null) {
            progressBar.cancelAnimation();
        }
        View emptyView = view.findViewById(R.id.empty_layout_empty);
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);

            TextView btn = emptyView.findViewById(R.id.empty_btn_empty);
            AppCompatTextView emptyTitle = emptyView.findViewById(R.id.empty_title);
            AppCompatImageView emptyIcon = emptyView.findViewById(R.id.empty_icon);
            Context context = view.getContext();
            if (!DeviceUtils.isNetworkConnected(context)) {
                emptyTitle.setText(context.getString(R.string.error_internet));
                emptyIcon.setImageResource(R.drawable.img_no_internet);
            } else {
                emptyTitle.setText(context.getString(R.string.server_error_text));
                emptyIcon.setImageResource(R.drawable.img_loading_fail);
            }

            if (btn != null) {
                btn.setOnClickListener(this);
            }
        }
    }

    public void showProgress() {
        // Reverses showEmptyMessage: hides the empty layout and starts the progress animation.
        View view = getEmptyView();
        if (view == null) {
            return;
        }
        View emptyView = view.findViewById(R.id.empty_layout_empty);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        View progressContainer = view.findViewById(R.id.progressContainer);
        if (progressContainer != null) {
            progressContainer.setVisibility(View.VISIBLE);
        }
        LottieAnimationView progressBar = (LottieAnimationView)view.findViewById(R.id.progress_bar);
        if (progressBar != null) {
            progressBar.playAnimation();
        }
    }

    public void smoothScrollToPosition(int position) {
        // Does nothing after onDestroy has cleared the field.
        if (ultimateRecyclerView != null) {
            ultimateRecyclerView.getRecyclerView().smoothScrollToPosition(position);
        }
    }
}
