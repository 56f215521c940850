/*
 * Builds the sticker page in code: a horizontal strip of square tabs over a frame that holds one
 * page at a time. show starts a background query. Its succeed callback rebuilds the tabs, recent
 * first, and opens the pack whose key or package name equals the id given to show, or the recent
 * page when none matches. showTab and showPage switch pages, stopping the old page before the new
 * one starts.
 */
package com.bralerix.inputmethod.keyboard;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.utils.app.DensityUtil;

import java.util.List;

/**
 * The sticker page of the emoji board: a row of tabs (the stickers sent last, then each sticker
 * pack the user has) above the page of the chosen tab. The packs are read off the main thread; a
 * pack named on opening (its key or app package) is fetched and added when the user lacks it, and
 * is shown first; otherwise the recent stickers are.
 */
public class Sticker2ContainerLayout extends LinearLayout implements Sticker2Manager.QueryCallback {
    private final LinearLayout mTabs;
    private final FrameLayout mPage;
    private BaseItemView mShown;
    private Sticker2RecentView mRecent;
    private Sticker2ContentView mContent;
    private String mOpenId;

    public Sticker2ContainerLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        HorizontalScrollView tabBar = new HorizontalScrollView(context);
        mTabs = new LinearLayout(context);
        tabBar.addView(mTabs);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 40)));
        mPage = new FrameLayout(context);
        // Height 0 with weight 1 gives the page all the height left under the 40dp tab bar.
        addView(mPage, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Lists the user's packs; openId (may be null) names the pack to show first. */
    public void show(String openId) {
        mOpenId = openId;
        // Runs on the shared thread pool rather than the default serial executor, so the query
        // does not wait behind other AsyncTasks.
        new Sticker2Manager.QueryTask(getContext(), this, false, openId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void succeed(Sticker2Manager.QueryTask task, List<Sticker2.StickerGroup> stickerGroups) {
        // The tabs are rebuilt from scratch, so a repeated show adds no duplicates.
        mTabs.removeAllViews();
        addTab("recent", R.drawable.ic_search_record_history, null);
        Sticker2.StickerGroup open = null;
        for (Sticker2.StickerGroup group : stickerGroups) {
            addTab(group.name, 0, group);
            // The first match wins. An empty or null id matches nothing, which leaves open null
            // and shows the recent page.
            if (open == null && !TextUtils.isEmpty(mOpenId)
                    && (mOpenId.equals(group.key) || mOpenId.equals(group.packageName))) {
                open = group;
            }
        }
        showTab(open);
    }

    private void addTab(String name, int icon, Sticker2.StickerGroup group) {
        ImageView tab = new ImageView(getContext());
        int size = DensityUtil.dp2px(getContext(), 40);
        int padding = DensityUtil.dp2px(getContext(), 6);
        tab.setPadding(padding, padding, padding, padding);
        tab.setContentDescription(name);
        if (group == null) {
            tab.setImageResource(icon);
        } else {
            // Pack icons load asynchronously, with a default sticker image until they arrive. The
            // recent tab uses a local drawable.
            Glide.with(this).load(group.icon).placeholder(R.drawable.keyboard_sticker_default).into(tab);
        }
        // The captured group is null for the recent tab, so tapping it shows the recent page.
        tab.setOnClickListener(v -> showTab(group));
        mTabs.addView(tab, new LayoutParams(size, size));
    }

    /** A pack's stickers, or the recent stickers for none. */
    private void showTab(Sticker2.StickerGroup group) {
        if (group == null) {
            if (mRecent == null) {
                mRecent = new Sticker2RecentView(getContext());
            }
            showPage(mRecent);
        } else {
            // One content view serves every pack. It is created on first use, and afterwards only
            // its group changes.
            if (mContent == null) {
                mContent = new Sticker2ContentView(getContext());
            }
            showPage(mContent);
            mContent.setSticker2Group(group);
        }
    }

    private void showPage(BaseItemView page) {
        // The page already shown is not restarted; a new group still reaches it through
        // setSticker2Group in showTab.
        if (mShown == page) {
            return;
        }
        if (mShown != null) {
            // The old page is stopped before it is removed, and the new page starts only after it
            // is attached.
            mShown.stopShow();
        }
        mPage.removeAllViews();
        mPage.addView(page, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mShown = page;
        page.startShow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mShown != null) {
            mShown.stopShow();
            // The shown page is destroyed and forgotten, so the next showPage starts whichever
            // page it is given.
            mShown.onDestroy();
            mShown = null;
        }
    }
}
