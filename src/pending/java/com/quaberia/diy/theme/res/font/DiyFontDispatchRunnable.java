/*
 * A Runnable that, when run, calls one deferred step of some screen or helper, chosen by action
 * and applied to target. Every branch except action 6 casts target to the type its static helper
 * expects and passes it on. Action 6 resizes a grid panel's filler view inline. There are explicit
 * cases for 0 through 28, and the default handles everything else.
 */
package com.quaberia.diy.theme.res.font;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.quaberia.diy.theme.res.sound.DiySoundFragment;
import com.kk.subscribe.sdk.BillingDataSource;
import com.bralerix.zallerio.ZalleRioDetailActivity;
import com.bralerix.zallerio.ui.fragment.ZalleRioListFragment;
import com.bralerix.zallerio.ui.fragment.ZalleRioListFragment$setupScrollListener$1;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.PagedGridPanel;
import com.bralerix.sound.ui.KeyboardSoundTryActivity;
import com.bralerix.ui.KeyboardTryActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.dialog.exit.RedeemDialogFragment;
import com.bralerix.ui.entry.splash.SplashFragment;
import com.bralerix.ui.list.StickerListFragment;
import com.bralerix.ui.list.StickerListFragment$initViews$2;
import com.bralerix.ui.main.home2.KeyboardHome2Fragment;
import com.bralerix.ui.main.home2.KeyboardHome2Fragment$onCategoryTabAttached$1;
import com.bralerix.ui.main.home2.KeyboardHomeFragment;
import com.bralerix.ui.main.home2.KeyboardHomeFragment$onCategoryTabAttached$1;
import com.bralerix.ui.main.home2.ThemeList2Fragment;
import com.bralerix.ui.main.home2.ThemeList2Fragment$initRecyclerView$3;
import com.bralerix.ui.main.home2.ThemeList2HotFragment;
import com.bralerix.ui.main.home2.ThemeList2HotFragment$initRecyclerView$3;
import com.bralerix.ui.main.home2.ThemeListFragment;
import com.bralerix.ui.main.home2.ThemeListFragment$initRecyclerView$3;
import com.bralerix.ui.main.my.MyFragment;
import com.bralerix.ui.main.my.MyFragment$initViewPager$2;
import com.bralerix.ui.main.wallpaper.WallpaperFragment;
import com.bralerix.ui.main.wallpaper.WallpaperFragment$setupScrollListener$1;
import com.bralerix.ui.main.wallpaper2.WallpaperListFragment;
import com.bralerix.ui.main.wallpaper2.WallpaperListFragment$addScrollListener$1;
import com.bralerix.ui.push.PushActivity;
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity;
import com.bralerix.ui.result.WallpaperResultActivity;
import com.bralerix.ui.result.WallpaperResultActivity$setupScrollListener$1;
import com.bralerix.ui.settings.AboutActivity;
import com.bralerix.ui.store.foryou.page.CategoryForYouFragment;
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment;
import com.bralerix.ui.themes.group.ThemePackListFragment;
import com.bralerix.ui.themes.group.ThemePackListFragment$setupScrollListener$1;
import com.bralerix.ui.themes.group.detail.ThemePackDetailActivity;
import com.bralerix.ui.themes.group.wallpaper.ThemePackWallpaperAdapter1;

// Shared runnable for several screens, chosen by action index.
public final class DiyFontDispatchRunnable implements Runnable {
    public final int action;
    public final Object target;

    /**
     * Nothing ties target to action at construction, so a mismatched pair only throws
     * ClassCastException when run is called.
     */
    public DiyFontDispatchRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                DiyFontFragment.restoreLastSelectedItem((DiyFontFragment) this.target);
                break;
            case 1:
                DiySoundFragment.selectLastItem((DiySoundFragment) this.target);
                break;
            case 2:
                BillingDataSource.runDelayedTask((BillingDataSource) this.target);
                break;
            case 3:
                com.monetization.ads.mediation.banner.e_2.b((com.monetization.ads.mediation.banner.d_2) this.target);
                break;
            case 4:
                ZalleRioDetailActivity.focusEditAndShowIme((ZalleRioDetailActivity) this.target);
                break;
            case 5:
                // The scroll-listener helpers here and in actions 19, 20, 23 and 27 take the
                // enclosing fragment or activity as target, not the listener object.
                ZalleRioListFragment$setupScrollListener$1.onScrollSettled((ZalleRioListFragment) this.target);
                break;
            case 6:
                // Only this branch checks target for null. The other branches pass target straight
                // to their helper.
                PagedGridPanel panel = (PagedGridPanel) this.target;
                // Each missing view ends the branch silently, leaving the filler's size unchanged.
                if (panel != null) {
                    View anchorView = panel.anchorView;
                    if (anchorView != null) {
                        View fillerView = panel.fillerView;
                        if (fillerView != null) {
                            // match the filler's height to the anchor view
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fillerView.getLayoutParams();
                            // getHeight is the anchor's laid-out height, which is 0 before the
                            // first layout pass, so the filler is 0 tall if this runs too early.
                            // The cast above requires the filler's layout params to be
                            // RelativeLayout params.
                            layoutParams.height = anchorView.getHeight();
                            // The params are set again because changing the height field alone
                            // does not request a new layout.
                            fillerView.setLayoutParams(layoutParams);
                        }
                    }
                }
                break;
            case 7:
                KeyboardSoundTryActivity.requestKeyboard((KeyboardSoundTryActivity) this.target);
                break;
            case 8:
                KeyboardTryActivity.requestKeyboard((KeyboardTryActivity) this.target);
                break;
            case 9:
                WallpaperDetailActivity.applyPendingLayout((WallpaperDetailActivity) this.target);
                break;
            case 10:
                RedeemDialogFragment.runDelayedAction((RedeemDialogFragment) this.target);
                break;
            case 11:
                // This action expects the hosting FragmentActivity as target, not the fragment,
                // unlike the fragment-based cases around it.
                SplashFragment.finishSplash((FragmentActivity) this.target);
                break;
            case 12:
                // The initialization and tab callbacks in actions 12 to 18 likewise receive the
                // outer fragment as target.
                StickerListFragment$initViews$2.onViewsReady((StickerListFragment) this.target);
                break;
            case 13:
                KeyboardHome2Fragment$onCategoryTabAttached$1.onTabAttached((KeyboardHome2Fragment) this.target);
                break;
            case 14:
                KeyboardHomeFragment$onCategoryTabAttached$1.onTabAttached((KeyboardHomeFragment) this.target);
                break;
            case 15:
                ThemeList2Fragment$initRecyclerView$3.onListReady((ThemeList2Fragment) this.target);
                break;
            case 16:
                ThemeList2HotFragment$initRecyclerView$3.onListReady((ThemeList2HotFragment) this.target);
                break;
            case 17:
                ThemeListFragment$initRecyclerView$3.onListReady((ThemeListFragment) this.target);
                break;
            case 18:
                MyFragment$initViewPager$2.onPagerReady((MyFragment) this.target);
                break;
            case 19:
                WallpaperFragment$setupScrollListener$1.onScrollSettled((WallpaperFragment) this.target);
                break;
            case 20:
                WallpaperListFragment$addScrollListener$1.onScrollSettled((WallpaperListFragment) this.target);
                break;
            case 21:
                PushActivity.onPushReady((PushActivity) this.target);
                break;
            case 22:
                PuzzleWallpaperActivity.updateSafeZone((PuzzleWallpaperActivity) this.target);
                break;
            case 23:
                WallpaperResultActivity$setupScrollListener$1.onScrollSettled((WallpaperResultActivity) this.target);
                break;
            case 24:
                AboutActivity.updateContent((AboutActivity) this.target);
                break;
            case 25:
                CategoryForYouFragment.fetchDataOf((CategoryForYouFragment) this.target);
                break;
            case 26:
                DownloadRecommendFragment.loadRecommend((DownloadRecommendFragment) this.target);
                break;
            case 27:
                ThemePackListFragment$setupScrollListener$1.onScrollSettled((ThemePackListFragment) this.target);
                break;
            case 28:
                ThemePackDetailActivity.showDetailAd((ThemePackDetailActivity) this.target);
                break;
            default:
                // Action 29 and any unlisted index land here, so target must be this view holder
                // for any index above 28.
                ThemePackWallpaperAdapter1.ThemePackWallpaper1ViewHolder.hideLoading((ThemePackWallpaperAdapter1.ThemePackWallpaper1ViewHolder) this.target);
        }
    }
}
