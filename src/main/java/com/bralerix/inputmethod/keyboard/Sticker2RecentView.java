/*
 * Shows the user's recently used stickers in a grid, with a separate list of top recommended
 * sticker packs above it. `startShow` triggers `fetch`, which loads both lists on IO threads.
 * `RecentStickerLoadCallback` then hands each result back on the UI thread, tagged 0 for recent
 * and 1 for top. Tapping a top pack opens its detail screen. Tapping the empty recent state opens
 * the main app's sticker tab. Both hide the keyboard flow and launch through
 * `KeyboardHostEntryManager`.
 */
package com.bralerix.inputmethod.keyboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.data.source.remote.DatasetRemoteDataSource;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.manager.KeyboardHostEntryManager;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;
import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.plugin.track.TrackOpenType;
import com.bralerix.share.MessageShareActivity;
import com.bralerix.ui.detail.StickerDetailActivity;
import com.bralerix.ui.entry.SplashArgs;
import com.bralerix.ui.list.StickerResViewItem;
import com.bralerix.ui.main.MainActivity;

import java.util.List;

import kotlin.Unit;

public class Sticker2RecentView extends BaseItemView {
    private StickerItemClickListener mOnItemClickListener;
    private Sticker2TopAdapter topStickerAdapter;

    public Sticker2RecentView(Context context) {
        super(context);
        // Both helpers look up views by id, so they depend on the layout that `BaseItemView` has
        // already set up.
        initView();
        initTop();
    }

    private void initTop() {
        RecyclerView rvTopView = (RecyclerView) findViewById(R.id.rvTop);
        // The adapter is created even when the top list view is missing, so `updateTopStickers`
        // can always call it.
        topStickerAdapter = new Sticker2TopAdapter(this::handleTopStickerClick);
        if (rvTopView != null) {
            rvTopView.setLayoutManager(new LinearLayoutManager(getContext()));
            rvTopView.setAdapter(topStickerAdapter);
        }
    }

    public void setOnTrackCallback(Sticker2Callback.OnTrackCallback callback) {
        // no-ops
    }

    @Override
    public void trackShow() {
        Sticker2Reporter.INSTANCE.reportTopShow("sticker");
    }

    private void initView() {
        View nestedScrollView = findViewById(com.common.R.id.scrollView);
        if (nestedScrollView != null) {
            nestedScrollView.setVisibility(View.VISIBLE);
            nestedScrollView.setClipToOutline(true);
            // Clips the scroll container to the shape given by `StickerOutlineProvider`.
            nestedScrollView.setOutlineProvider(new StickerOutlineProvider());
        }
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter(Context context) {
        String packageName = MessageShareActivity.getSharePackageName();
        getKAELayout();
        mOnItemClickListener = new StickerItemClickListener(context, packageName);
        Sticker2Adapter recentStickerAdapter = new RecentStickerAdapter(mColor, mOnItemClickListener);
        recentStickerAdapter.mDisplayTitle = false;
        recentStickerAdapter.mCustomItemViewLayout = R.layout.item_view_sticker2_content_no_title;
        return recentStickerAdapter;
    }

    @Override
    public RecentStickerAdapter getAdapter() {
        return (RecentStickerAdapter) super.getAdapter();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new GridLayoutManager(getContext(), getColumnCount(), GridLayoutManager.VERTICAL, false);
    }

    /**
     * Landscape always uses 6 columns. Portrait reads the column count from resources, or uses 3
     * if the application context or its resources are unavailable.
     */
    public int getColumnCount() {
        int count;
        if (SettingService.isKbLandscape()) {
            count = 6;
        } else {
            if (ApplicationHelper.getInstance().getContext() != null &&
                    ApplicationHelper.getInstance().getContext().getResources() != null) {
                count = ApplicationHelper.getInstance().getContext().getResources().getInteger(R.integer.fun_sticker_column_count);
            } else {
                count = 3;
            }
        }
        return count;
    }

    @Override
    public String getKAELayout() {
        return "kb_sticker_recent";
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void startShow() {
        setAdapterIfNecessary();

        // A spinner appears only on first load; existing items stay visible while the lists
        // refresh.
        if (getAdapter().getItemCount() == 0) {
            showProgress();
        }
        fetch();

        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fetch() {
        // The two loads are independent jobs, so either list can arrive first or alone.
        WorkMan.getInstance()
                .obtain(Void.class)
                .next(WorkMode.IO(),
                        input -> queryRecentStickers(input))
                .submit(WorkMode.UI(),
                        new RecentStickerLoadCallback(Sticker2RecentView.this, 0));

        WorkMan.getInstance()
                .obtain(Void.class)
                .next(WorkMode.IO(),
                        input -> queryTopStickers(input))
                .submit(WorkMode.UI(),
                        new RecentStickerLoadCallback(Sticker2RecentView.this, 1));
    }

    static private List queryTopStickers(Class cl) {
        return DatasetRemoteDataSource.INSTANCE.fetchTopSticker(0, 40);
    }

    static private List queryRecentStickers(Class cl) {
        return Sticker2Manager.getInstance().getRecentSticker();
    }

    /**
     * A null or empty result is ignored, leaving the previous top list in place.
     */
    void updateTopStickers(List stickers) {
        if (stickers == null || stickers.size() <= 0) {
            return;
        }
        topStickerAdapter.setData(stickers);
    }

    static private void openRecentStickerPicker(View view) {
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        TrackOpenType.openFromKbHistoryAddSticker();
        // Hides the keyboard window and closes the board menu before switching to the app.
        LatinIME.getInstance().hideWindow();
        UIHelper.closeModule(ModuleCreator.BOARD_MENU);
        // Opens the main screen at tab 2, child tab 5, and repeats the same tabs in the launch
        // arguments.
        Intent intent = MainActivity.newIntent(context, 2, 5);
        SplashArgs args = new SplashArgs("0");
        args.setMainTab(2);
        args.setChildTab(5);
        args.setSource("keyboard_lock_recommend_sticker");
        KeyboardHostEntryManager.launchFromKeyboard(intent, args, false, false);
        Sticker2Reporter.INSTANCE.reportHistoryClick("sticker");
    }

    /**
     * Matches the adapter's function-style click listener and returns null as its result.
     */
    private Unit handleTopStickerClick(StickerResViewItem item) {
        openSticker(item);
        return null;
    }

    private void openSticker(StickerResViewItem item) {
        Context context = getContext();
        // Does nothing without a context or a sticker resource, since the report below reads the
        // resource's title and key.
        if (context == null || item == null || item.getRes() == null) {
            return;
        }
        TrackOpenType.openFromKbTopRecommendSticker();
        Intent intent = StickerDetailActivity.newIntent(context, item, "keyboard_top_recommend_sticker");
        SplashArgs args = new SplashArgs("0");
        args.setMainTab(2);
        args.setChildTab(5);
        args.setSource("keyboard_lock_recommend_sticker");
        KeyboardHostEntryManager.launchFromKeyboard(intent, args, false, false);
        Sticker2Reporter.INSTANCE.reportTopClick("sticker", item.getRes().getTitle(), item.getRes().getKey());
    }

    /**
     * Recent stickers are wrapped in a group with key "-1" so the shared adapter can show them
     * like any other group. No stickers shows the recent empty state instead.
     */
    void updateRecentStickers(List stickers) {
        if (stickers == null || stickers.isEmpty()) {
            showRecentEmpty();
        } else {

            Sticker2.StickerGroup group = new Sticker2.StickerGroup();
            group.key = "-1";
            group.stickers = stickers;
            Sticker2Adapter adapter = getAdapter();

            adapter.setGroup(group);

            adapter.addAll(group.stickers);
            hideProgressView();
        }
    }

    @Override
    public View.OnClickListener getRecentEmptyClickListener() {
        return view -> openRecentStickerPicker(view);
    }
}
