/*
 * One Function0 class whose behaviour is chosen by an integer index fixed at construction.
 * invoke() dispatches on it to one static supplier among ad, DIY theme, wallpaper, billing,
 * subscription, sticker, home-screen and theme-pack classes. Because invoke() returns Object,
 * whoever holds an instance must know the index it was built with to cast the result. Indexes 0
 * through 28 each name a target, and every other value goes to the default branch.
 */
package app.dispatch2;

import com.quaberia.diy.theme.ai.DiyAiHelper;
import com.quaberia.diy.theme.create.CreateThemeActivity;
import com.quaberia.diy.theme.res.DiyResDownloader;
import com.kk.parallax.wallpaper.ParallaxWallpaperSettings;
import com.kk.subscribe.sdk.Billing;
import com.kk.subscribe.ui.Subscribe;
import com.bralerix.selledor.dialog.SelleDorSelectDialog;
import com.bralerix.plugin.ad.AdManager;
import com.bralerix.plugin.ad.AdSourceManager;
import com.bralerix.ui.detail.StickerDetailActivity;
import com.bralerix.ui.dialog.setup.BottomSetUpStyleManager;
import com.bralerix.ui.britenix.list.BritenixListFragment;
import com.bralerix.ui.list.StickerListFragment$initObservers$7;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.main.home2.KeyboardHome2Fragment;
import com.bralerix.ui.main.home2.KeyboardHomeFragment;
import com.bralerix.ui.main.home2.ThemeListFragment$initObservers$10;
import com.bralerix.ui.main.wallpaper.WallpaperFragment;
import com.bralerix.ui.main.wallpaper2.HomeWallpaperFragment;
import com.bralerix.ui.main.wallpaper2.HomeWallpaperNewFragment;
import com.bralerix.ui.themes.group.detail.ThemePackDetailActivity;
import com.bralerix.ui.themes.group.detail.ThemePackDetailActivity1;

import kotlin.jvm.functions.Function0;

public final class BillingFactory implements Function0 {
    /**
     * Not range-checked in the constructor; any value outside 0..28 silently selects the default
     * case.
     */
    public final int index;

    public BillingFactory(int i) {
        this.index = i;
    }

    // The index selects which lazy value provider is invoked.
    @Override
    public final Object invoke() {
        // Nothing is cached in this class, so each invoke() call reaches the selected target
        // method again.
        switch (this.index) {
            case 0:
                return AdManager.createLazyValue();
            case 1:
                return AdSourceManager.createLazyValue();
            case 2:
                return DiyAiHelper.runRunnable();
            case 3:
                return DiyAiHelper.runProgressRunnable();
            case 4:
                return CreateThemeActivity.onStayClick();
            case 5:
                return DiyResDownloader.buildHttpClient();
            case 6:
                return ParallaxWallpaperSettings.createLazyValue();
            case 7:
                return Billing.getDataSource();
            case 8:
                return Billing.getRepository();
            case 9:
                return Subscribe.getGsonInstance();
            case 10:
                return SelleDorSelectDialog.alwaysTrue();
            case 11:
                return StickerDetailActivity.createReportPageName();
            case 12:
                return BottomSetUpStyleManager.fetchRemoteStyle();
            case 13:
                return BritenixListFragment.createLazyValue();
            // Cases 14 to 17 all call the same class, choosing among its close and show messages
            // and their "real call" variants.
            case 14:
                return StickerListFragment$initObservers$7.coverCloseMessage();
            case 15:
                return StickerListFragment$initObservers$7.coverCloseRealCallMessage();
            case 16:
                return StickerListFragment$initObservers$7.coverShowMessage();
            case 17:
                return StickerListFragment$initObservers$7.coverShowRealCallMessage();
            case 18:
                return MainActivity.refreshSubscribe();
            case 19:
                return KeyboardHome2Fragment.createPartnerEntryViewModelFactory();
            case 20:
                return KeyboardHomeFragment.partnerEntryViewModelFactory();
            // Cases 21 to 24 follow the same pattern on another class: show, real show, close and
            // real close log messages.
            case 21:
                return ThemeListFragment$initObservers$10.showLogMessage();
            case 22:
                return ThemeListFragment$initObservers$10.showRealLogMessage();
            case 23:
                return ThemeListFragment$initObservers$10.closeLogMessage();
            case 24:
                return ThemeListFragment$initObservers$10.closeRealLogMessage();
            case 25:
                return WallpaperFragment.createPartnerEntryFactory();
            case 26:
                return HomeWallpaperFragment.createPartnerEntryFactory();
            case 27:
                return HomeWallpaperNewFragment.createPartnerEntryFactory();
            case 28:
                return ThemePackDetailActivity.createDefaultTabSelectPair();
            // Covers index 29 and every value outside 0..28; for example, both -1 and 30 return
            // ThemePackDetailActivity1.createTabSelectPair().
            default:
                return ThemePackDetailActivity1.createTabSelectPair();
        }
    }
}
