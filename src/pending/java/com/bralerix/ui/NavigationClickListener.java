/*
 * Serves one click listener class across many screens. The constructor stores a target object and
 * an integer type, and onClick uses the type to pick which screen's static handler runs with that
 * target and the clicked view. The target must be an instance of the class its type selects, or
 * the cast throws ClassCastException at click time. Types 0 to 28 are mapped explicitly, and every
 * other value falls to TryToolBarLayout.
 */
package com.bralerix.ui;

import android.view.View;

import com.bralerix.ui.detail.UnlockConfirmDialogFragment;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.fragment.HomeFragment;
import com.bralerix.ui.britenix.mydownload.TextartManagementFragment;
import com.bralerix.ui.britenix.preview.BritenixPreviewFragment;
import com.bralerix.ui.britenix.preview.BritenixPreviewState;
import com.bralerix.ui.main.home2.ActivateSuccessDialogFragment;
import com.bralerix.ui.main.my.MyFragment;
import com.bralerix.ui.main.my.wallpaper.WallpaperManagerFragment;
import com.bralerix.ui.push.PushActivity;
import com.bralerix.ui.result.WallpaperResultActivity;
import com.bralerix.ui.settings.AboutActivity;
import com.bralerix.ui.settings.AppSettingsActivity;
import com.bralerix.ui.similar.SimilarAppsActivity;
import com.bralerix.ui.store.foryou.page.CategoryForYouFragment;
import com.bralerix.ui.store.foryou.page.CategoryForYouFragment$initEmptyLayout$1;
import com.bralerix.ui.store.singlecategory.page.CategoryThemeListFragment;
import com.bralerix.ui.store.singlecategory.page.CategoryThemeListFragment$initEmptyLayout$1;
import com.bralerix.ui.store.threedimen.page.Category3DFragment;
import com.bralerix.ui.store.threedimen.page.Category3DFragment$initEmptyLayout$1;
import com.bralerix.ui.themes.detail.DownloadProgressDialogFragment;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity;
import com.bralerix.ui.themes.download.recommend.BaseNothingAdapter;
import com.bralerix.ui.themes.download.recommend.zallerio.RecommendZalleRioActivity;
import com.bralerix.ui.themes.download.recommend.sticker.RecommendStickerActivity;
import com.bralerix.ui.themes.download.recommend.textart.RecommendTextArtActivity;
import com.bralerix.ui.themes.download.recommend.theme.RecommendThemeActivity;
import com.bralerix.ui.themes.group.detail.ThemePackDetailActivity;
import com.bralerix.ui.themes.group.detail.ThemePackDetailActivity1;
import com.bralerix.ui.tryout.TryToolBarLayout;

import kotlin.jvm.functions.Function0;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Fixed code shared with every constructor caller. Renumbering a case silently sends existing
     * listeners to a different handler.
     */
    public final int type;
    /**
     * Receiver passed to the chosen handler. Its runtime class must match the type, for example a
     * HomeFragment for type 4.
     */
    public final Object target;

    public NavigationClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // type selects which target's click handler runs
    @Override
    public void onClick(View v) {
        // Example: new NavigationClickListener(homeFragment, 4) makes each click call
        // HomeFragment.onViewClick(homeFragment, v).
        switch (type) {
            case 0:
                WebViewActivity.onViewClick((WebViewActivity) target, v);
                break;
            // Types 1 and 2 serve the detail screens: the unlock confirmation dialog and the
            // wallpaper detail activity.
            case 1:
                UnlockConfirmDialogFragment.onUnlockClick((UnlockConfirmDialogFragment) target, v);
                break;
            case 2:
                WallpaperDetailActivity.onViewClick((WallpaperDetailActivity) target, v);
                break;
            case 3:
                // The only case that checks for null: a null Function0 makes the click do nothing,
                // and the view is not passed.
                Function0 f = (Function0) target;
                if (f != null) {
                    f.invoke();
                }
                break;
            case 4:
                HomeFragment.onViewClick((HomeFragment) target, v);
                break;
            case 5:
                TextartManagementFragment.onFindMoreClick((TextartManagementFragment) target, v);
                break;
            // Invokes the state's clickAction directly. A null target or a null clickAction throws
            // NullPointerException here.
            case 6:
                ((BritenixPreviewState) target).clickAction.invoke();
                break;
            case 7:
                BritenixPreviewFragment.onCloseClicked((BritenixPreviewFragment) target, v);
                break;
            case 8:
                ActivateSuccessDialogFragment.onViewClick((ActivateSuccessDialogFragment) target, v);
                break;
            case 9:
                MyFragment.onEditClick((MyFragment) target, v);
                break;
            // Types 9 to 15 route to the My page, wallpaper manager, push, result, about, settings
            // and similar-apps screens.
            case 10:
                WallpaperManagerFragment.onViewClick((WallpaperManagerFragment) target, v);
                break;
            case 11:
                PushActivity.onViewClick((PushActivity) target, v);
                break;
            case 12:
                WallpaperResultActivity.onViewClick((WallpaperResultActivity) target, v);
                break;
            case 13:
                AboutActivity.onBackButtonClick((AboutActivity) target, v);
                break;
            case 14:
                AppSettingsActivity.onViewClick((AppSettingsActivity) target, v);
                break;
            case 15:
                SimilarAppsActivity.onViewClick((SimilarAppsActivity) target, v);
                break;
            case 16:
                // Types 16 to 18 call handlers on the empty-layout helper classes but pass the
                // fragment itself as target, so the listener must be built with the fragment.
                CategoryForYouFragment$initEmptyLayout$1.onEmptyButtonClick((CategoryForYouFragment) target, v);
                break;
            case 17:
                CategoryThemeListFragment$initEmptyLayout$1.retryLoad((CategoryThemeListFragment) target, v);
                break;
            case 18:
                Category3DFragment$initEmptyLayout$1.retryLoad((Category3DFragment) target, v);
                break;
            case 19:
                // Types 19 to 21 close the download progress dialog and the two theme detail
                // styles.
                DownloadProgressDialogFragment.dismissOnClick((DownloadProgressDialogFragment) target, v);
                break;
            case 20:
                ThemeDetailActivity.onCloseClicked((ThemeDetailActivity) target, v);
                break;
            case 21:
                ThemeDetailStyle2Activity.onCloseClicked((ThemeDetailStyle2Activity) target, v);
                break;
            case 22:
                BaseNothingAdapter.onViewClick((BaseNothingAdapter) target, v);
                break;
            // Types 23 to 26 handle back or close on the four recommendation screens.
            case 23:
                RecommendZalleRioActivity.onBackClick((RecommendZalleRioActivity) target, v);
                break;
            case 24:
                RecommendStickerActivity.onBackClick((RecommendStickerActivity) target, v);
                break;
            case 25:
                RecommendTextArtActivity.onBackClick((RecommendTextArtActivity) target, v);
                break;
            case 26:
                RecommendThemeActivity.onCloseClick((RecommendThemeActivity) target, v);
                break;
            // Types 27 and 28 belong to two separate theme pack detail activities. Each type must
            // be paired with its own class.
            case 27:
                ThemePackDetailActivity.onNavigationClick((ThemePackDetailActivity) target, v);
                break;
            case 28:
                ThemePackDetailActivity1.onNavigationClick((ThemePackDetailActivity1) target, v);
                break;
            // Catches every unlisted value, including negatives and 29 or more. Example: type 29
            // casts the target to TryToolBarLayout.
            default:
                TryToolBarLayout.onViewClick((TryToolBarLayout) target, v);
                break;
        }
    }
}
