/*
 * A single callback object that implements many listener interfaces. Each instance binds one
 * target object and an integer type code, and each interface method casts the target and argument
 * and forwards them to a static handler on the target's class. Methods that can serve several
 * targets switch on callbackType, and their default branch takes every code that is not listed.
 * The other methods ignore the code. A code paired with a target of the wrong class fails with a
 * ClassCastException only when the callback fires.
 */
package com.bralerix.tortaren.bg;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kika.modulesystem.workman.WorkMan;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.ui.adapter.ThemeManagementExpandableAdapter;
import com.bralerix.ui.detail.StickerDetailActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.detail.preview.StickerPreviewFragment;
import com.bralerix.ui.fragment.StickerStoreFragment;
import com.bralerix.ui.fragment.ThemeManagementFragment;
import com.bralerix.ui.britenix.data.BritenixProfile;
import com.bralerix.ui.britenix.mydownload.TextartManagementAdapter;
import com.bralerix.ui.britenix.mydownload.TextartManagementFragment;
import com.bralerix.ui.list.StickerListFragment;
import com.bralerix.ui.main.home2.KeyboardHome2Fragment;
import com.bralerix.ui.main.home2.KeyboardHomeFragment;
import com.bralerix.ui.main.home2.ThemeList2HotFragment;
import com.bralerix.ui.main.my.MyFragment;
import com.bralerix.ui.main.wallpaper2.HomeWallpaperFragment;
import com.bralerix.ui.main.wallpaper2.HomeWallpaperNewFragment;
import com.bralerix.ui.puzzle.result.PuzzleWallpaperResultActivity;
import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity;
import com.bralerix.ui.themes.group.wallpaper.ThemePackWallpaperDetailFragment;
import com.bralerix.ui.themes.group.wallpaper.ThemePackWallpaperDetailFragment1;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity;
import com.bralerix.ui.wallpaper.setup.WallpaperSetupFragment;
import com.bralerix.widget.StickerGuideBgView;
import com.vungle.ads.internal.ImpressionTracker;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.yandex.div.core.DivPreloader;
import com.yandex.div.core.view2.divs.widgets.DivPagerView;

import java.util.List;

public final class BackgroundCallbackDispatcher implements MaterialDialog.SingleButtonCallback, OnSuccessListener, ActivityResultCallback, DivPreloader.Callback, TabLayoutMediator.TabConfigurationStrategy, ThemeManagementExpandableAdapter.OnFindMoreThemeListener, WorkMan.WorkSubmitCallback, TextartManagementAdapter.EmptyListener, FragmentResultListener, WorkMan.WorkNextCallback, ImpressionTracker.ImpressionListener, DivPagerView.OnItemsUpdatedCallback {
    /**
     * The object the callback is delivered to; which class it must be depends on the method called
     * and, where that method switches, on callbackType.
     */
    public final Object target;

    /**
     * Codes matter only within one method's switch; the same number can mean a different target in
     * another method.
     */
    public final int callbackType;

    public BackgroundCallbackDispatcher(Object obj, int i) {
        this.target = obj;
        this.callbackType = i;
    }

    /**
     * Code 6 delivers a loaded list to the text-art adapter; any other code treats the target as a
     * StickerGuideBgView and the argument as a Key.
     */
    @Override
    public final void done(Object obj) {
        switch (callbackType) {
            case 6:
                TextartManagementAdapter.onListLoaded((TextartManagementAdapter) target, (List) obj);
                return;
            default:
                StickerGuideBgView.onKeyLoaded((StickerGuideBgView) target, (Key) obj);
                return;
        }
    }

    /**
     * Ignores callbackType and passes the preload flag straight to the preloader's static handler.
     */
    @Override
    public final void finish(boolean z) {
        com.yandex.div.core.view2.DivImagePreloader.a((com.yandex.div.core.view2.DivImagePreloader.Callback) target, z);
    }

    /**
     * Maps each listed code to one screen's activity-result handler; any code not listed is
     * treated as a WallpaperSetupFragment result.
     */
    @Override
    public final void onActivityResult(Object obj) {
        switch (callbackType) {
            case 1:
                StickerDetailActivity.onSetupStickerResult((StickerDetailActivity) target, (ActivityResult) obj);
                return;
            case 2:
                WallpaperDetailActivity.onApplyResult((WallpaperDetailActivity) target, (ActivityResult) obj);
                return;
            case 3:
                StickerPreviewFragment.onSetupStickerResult((StickerPreviewFragment) target, (ActivityResult) obj);
                return;
            case 11:
                KeyboardHomeFragment.onSetupKeyboardResult((KeyboardHomeFragment) target, (ActivityResult) obj);
                return;
            case 12:
                ThemeList2HotFragment.onSetupKeyboardResult((ThemeList2HotFragment) target, (ActivityResult) obj);
                return;
            case 17:
                ThemeDetailStyle2Activity.handleRequestResult((ThemeDetailStyle2Activity) target, (ActivityResult) obj);
                return;
            case 18:
                ThemePackWallpaperDetailFragment.onLauncherResult((ThemePackWallpaperDetailFragment) target, (ActivityResult) obj);
                return;
            case 19:
                ThemePackWallpaperDetailFragment1.handleActivityResult((ThemePackWallpaperDetailFragment1) target, (ActivityResult) obj);
                return;
            case 20:
                TryoutKeyboardActivity.onSetupKeyboardResult((TryoutKeyboardActivity) target, (ActivityResult) obj);
                return;
            case 21:
                WallpaperDetailNewActivity.handleLauncherResult((WallpaperDetailNewActivity) target, (ActivityResult) obj);
                return;
            default:
                WallpaperSetupFragment.onLaunchResult((WallpaperSetupFragment) target, (ActivityResult) obj);
                return;
        }
    }

    /**
     * The target must be a BackgroundFragment; the dialog and the pressed action are passed
     * through unchanged.
     */
    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        BackgroundFragment.requestCameraPermission((BackgroundFragment) target, materialDialog, dialogAction);
    }

    /**
     * Codes 4, 10, 13 and 14 pick a screen's tab binder; any other code goes to
     * HomeWallpaperNewFragment. The tab and its position are passed through.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        switch (callbackType) {
            case 4:
                StickerStoreFragment.bindTabView((StickerStoreFragment) target, tab, i);
                return;
            case 10:
                KeyboardHome2Fragment.onCategoryTabConfigured((KeyboardHome2Fragment) target, tab, i);
                return;
            case 13:
                MyFragment.configureTab((MyFragment) target, tab, i);
                return;
            case 14:
                HomeWallpaperFragment.configTabView((HomeWallpaperFragment) target, tab, i);
                return;
            default:
                HomeWallpaperNewFragment.configureTab((HomeWallpaperNewFragment) target, tab, i);
                return;
        }
    }

    /**
     * Ignores callbackType; the target must be a ThemeManagementFragment.
     */
    @Override
    public final void onFindMore() {
        ThemeManagementFragment.invokeJumpToMine((ThemeManagementFragment) target);
    }

    /**
     * Code 9 routes a preview result to the sticker list; any other code goes to the puzzle
     * wallpaper result screen, with the request key and bundle unchanged.
     */
    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        switch (callbackType) {
            case 9:
                StickerListFragment.onPreviewResult((StickerListFragment) target, str, bundle);
                return;
            default:
                PuzzleWallpaperResultActivity.onSetWallpaperResult((PuzzleWallpaperResultActivity) target, str, bundle);
                return;
        }
    }

    /**
     * Codes 24 and 25 select the first two ad targets; any other code uses the third. The
     * impressed view is passed through.
     */
    @Override
    public final void onImpression(View view) {
        switch (callbackType) {
            case 24:
                com.vungle.ads.BannerView.a((com.vungle.ads.BannerView) target, view);
                return;
            case 25:
                com.vungle.ads.NativeAd.d((com.vungle.ads.NativeAd) target, view);
                return;
            default:
                com.vungle.ads.VungleBannerView.a((com.vungle.ads.VungleBannerView) target, view);
                return;
        }
    }

    /**
     * Ignores callbackType and forwards with no arguments.
     */
    @Override
    public final void onItemsUpdated() {
        com.yandex.div.internal.widget.indicator.PagerIndicatorView.a((com.yandex.div.internal.widget.indicator.PagerIndicatorView) target);
    }

    /**
     * Ignores callbackType; the success value is cast to AppSetIdInfo before it is forwarded.
     */
    @Override
    public final void onSuccess(Object obj) {
        AndroidPlatform.b((AndroidPlatform) target, (AppSetIdInfo) obj);
    }

    /**
     * Ignores callbackType and forwards the visibility value unchanged.
     */
    @Override
    public final void showEmptyLayout(int i) {
        TextartManagementFragment.onEmptyVisibilityChanged((TextartManagementFragment) target, i);
    }

    /**
     * target here must be a BritenixProfile and x a Class; the handler's result is returned to
     * WorkMan as is.
     */
    @Override
    public final Object work(Object x) {
        // callbackType is not consulted, so every work request on this instance goes to the same
        // handler.
        return TextartManagementAdapter.removeUnlocked((BritenixProfile) target, (Class) x);
    }
}
