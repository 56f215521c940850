/*
 * Sends a view click to one of many static click handlers, chosen by an int code given at
 * construction, so one listener class serves many adapters, view holders and screens. Each branch
 * casts the two stored objects to the exact parameter types of its handler and passes them on with
 * the clicked view. The constructor's first argument becomes target and its second becomes item,
 * and each handler's parameter order decides which object goes in which slot.
 */
package app.adapter.click;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.quaberia.diy.theme.complete.model.DiyUnlockItem;
import com.quaberia.diy.theme.complete.vh.DiyUnlockViewHolder;
import com.quaberia.diy.theme.res.bg.BackgroundAdapter;
import com.quaberia.diy.theme.res.button.DiyButtonAdapter;
import com.quaberia.diy.theme.res.effect.ButtonEffectItem;
import com.quaberia.diy.theme.res.effect.DiyEffectAdapter;
import com.quaberia.diy.theme.res.sound.DiySoundAdapter;
import com.quaberia.diy.theme.res.sound.model.DiySoundItem;
import com.bralerix.selledor.viewholder.AutoWallpaperViewHolder;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.zallerio.model.ZalleRioResourceItem;
import com.bralerix.zallerio.ui.adapter.ZalleRioBoardAdapter;
import com.bralerix.zallerio.ui.adapter.ZalleRioListAdapter;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.ResStickerItem;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperManagerItem;
import com.bralerix.emoticon.ui.adapter.EmoticonManagementAdapter;
import com.bralerix.inputmethod.keyboard.Sticker2TopAdapter;
import com.bralerix.inputmethod.keyboard.StickerOnlineContentView;
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.newtheme.data.NewThemeItem;
import com.bralerix.newtheme.viewholder.NewThemeBoardViewHolder;
import com.bralerix.sound.model.SoundItem;
import com.bralerix.sound.ui.adapter.SoundListAdapter;
import com.bralerix.ui.adapter.MenuThemeAdapter;
import com.bralerix.ui.britenix.data.BritenixProfile;
import com.bralerix.ui.britenix.list.BritenixViewItem;
import com.bralerix.ui.britenix.mydownload.TextartManagementAdapter;
import com.bralerix.ui.list.StickerResViewItem;
import com.bralerix.ui.main.home2.adapter.HomeBannerAdapter;
import com.bralerix.ui.main.home2.data.HomeBannerItem;
import com.bralerix.ui.main.my.wallpaper.WallpaperManagerAdapter;
import com.bralerix.ui.main.my.wallpaper.WallpaperManagerViewHolder;
import com.bralerix.ui.main.wallpaper.WallpaperAdapter;
import com.bralerix.ui.main.wallpaper.WallpaperViewHolder;
import com.bralerix.ui.main.wallpaper2.HomeWallpaperListAdapter;
import com.bralerix.ui.main.wallpaper2.HomeWallpaperNewFragment;
import com.bralerix.ui.main.wallpaper2.PuzzleViewHolder;
import com.bralerix.ui.push.PushActivity;
import com.bralerix.ui.settings.SettingsItem;
import com.bralerix.ui.settings.SettingsListAdapter;
import com.bralerix.ui.themes.download.recommend.zallerio.ZalleRioViewHolder;
import com.bralerix.ui.themes.download.recommend.zallerio.RecommendZalleRioAdapter;
import com.bralerix.ui.themes.download.recommend.sticker.RecommendStickerAdapter;
import com.bralerix.ui.themes.download.recommend.textart.RecommendTextArtAdapter;
import com.bralerix.ui.themes.download.recommend.theme.RecommendThemeAdapter;
import com.smartcross.app.model.PushMsgContentSmartCrossList;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Chooses the handler and is fixed for the listener's lifetime, so a different action needs a
     * new instance.
     */
    public final int type;
    /**
     * The handler's first argument. It is usually the adapter or owner, but for code 4 it is an
     * Item and for code 23 a TabLayout.Tab, so callers must pass objects in the handler's order,
     * not by role.
     */
    public final Object target;
    /**
     * The handler's second argument. A wrong runtime type for the chosen code fails with
     * ClassCastException on click, not at construction.
     */
    public final Object item;

    public ItemClickListener(Object object, Object object2, int type) {
        this.type = type;
        this.target = object;
        this.item = object2;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 28 each have a branch; any other value, negatives included, reaches default
        // and opens a recommended theme. Code 0 has an empty label that falls out of the switch to
        // the call after it, while every other branch returns on its own.
        switch (this.type) {
            // Written first, default is still taken only when no case label matches; it expects a
            // RecommendThemeAdapter target and a ThemeItem item.
            default: {
                RecommendThemeAdapter.onThemeClick((RecommendThemeAdapter)this.target, (ThemeItem)this.item, view);
                return;
            }
            case 28: {
                RecommendTextArtAdapter.TextArtViewHolder.onItemClick((RecommendTextArtAdapter)this.target, (BritenixViewItem)this.item, view);
                return;
            }
            case 27: {
                RecommendStickerAdapter.onItemClick((RecommendStickerAdapter)this.target, (StickerResViewItem)this.item, view);
                return;
            }
            case 26: {
                // Here the target is a view holder, not the adapter whose static method handles
                // the click.
                RecommendZalleRioAdapter.onItemClick((ZalleRioViewHolder)this.target, (ZalleRioResourceItem)this.item, view);
                return;
            }
            case 25: {
                SettingsListAdapter.onSettingsItemClick((SettingsListAdapter)this.target, (SettingsItem)this.item, view);
                return;
            }
            case 24: {
                PushActivity.onSmartCrossItemClick((PushActivity)this.target, (PushMsgContentSmartCrossList)this.item, view);
                return;
            }
            case 23: {
                // The roles are reversed compared with most cases: the tab comes first and the
                // fragment second.
                HomeWallpaperNewFragment.selectTabOnClick((TabLayout.Tab)this.target, (HomeWallpaperNewFragment)this.item, view);
                return;
            }
            case 22: {
                HomeWallpaperListAdapter.onPuzzleItemClick((HomeWallpaperListAdapter)this.target, (PuzzleViewHolder)this.item, view);
                return;
            }
            // Codes 20, 21 and 22 share the same HomeWallpaperListAdapter target and differ only
            // in the view holder type the item must be and the handler that runs.
            case 21: {
                HomeWallpaperListAdapter.onAutoWallpaperItemClick((HomeWallpaperListAdapter)this.target, (AutoWallpaperViewHolder)this.item, view);
                return;
            }
            case 20: {
                HomeWallpaperListAdapter.onWallpaperItemClick((HomeWallpaperListAdapter)this.target, (WallpaperViewHolder)this.item, view);
                return;
            }
            case 19: {
                // The item type is the same WallpaperViewHolder as in code 20, but
                // WallpaperAdapter handles the click, so the two codes are not interchangeable.
                WallpaperAdapter.handleItemClick((WallpaperAdapter)this.target, (WallpaperViewHolder)this.item, view);
                return;
            }
            case 18: {
                // Deletion goes through the view holder, with the Wallpaper to remove as item.
                WallpaperManagerViewHolder.onDeleteClicked((WallpaperManagerViewHolder)this.target, (Wallpaper)this.item, view);
                return;
            }
            case 17: {
                WallpaperManagerAdapter.onChildItemClick((WallpaperManagerAdapter)this.target, (WallpaperManagerItem)this.item, view);
                return;
            }
            case 16: {
                HomeBannerAdapter.handleItemClick((HomeBannerAdapter)this.target, (HomeBannerItem)this.item, view);
                return;
            }
            case 15: {
                TextartManagementAdapter.onDeleteClick((TextartManagementAdapter)this.target, (BritenixProfile)this.item, view);
                return;
            }
            case 14: {
                // Codes 13 and 14 share a MenuThemeAdapter target; 14 expects a Theme item and 13
                // expects an ActionItem.
                MenuThemeAdapter.onThemeClick((MenuThemeAdapter)this.target, (Theme)this.item, view);
                return;
            }
            case 13: {
                MenuThemeAdapter.onActionItemClick((MenuThemeAdapter)this.target, (ActionItem)this.item, view);
                return;
            }
            case 12: {
                SoundListAdapter.handleItemClick((SoundListAdapter)this.target, (SoundItem)this.item, view);
                return;
            }
            case 11: {
                StickerOnlineContentView.onStickerItemClick((StickerOnlineContentView)this.target, (ResStickerItem)this.item, view);
                return;
            }
            case 10: {
                // The item type is the same as in code 27, but the click goes to
                // Sticker2TopAdapter.
                Sticker2TopAdapter.onItemClick((Sticker2TopAdapter)this.target, (StickerResViewItem)this.item, view);
                return;
            }
            case 9: {
                EmoticonManagementAdapter.handleEntityClick((EmoticonManagementAdapter)this.target, (EmoticonEntity)this.item, view);
                return;
            }
            case 8: {
                ZalleRioListAdapter.onItemClick((ZalleRioListAdapter)this.target, (ZalleRioResourceItem)this.item, view);
                return;
            }
            case 7: {
                ZalleRioBoardAdapter.onItemClick((ZalleRioBoardAdapter)this.target, (ZalleRioResouce)this.item, view);
                return;
            }
            case 6: {
                DiySoundAdapter.dispatchItemClick((DiySoundAdapter)this.target, (DiySoundItem)this.item, view);
                return;
            }
            case 5: {
                DiyEffectAdapter.dispatchItemClick((DiyEffectAdapter)this.target, (ButtonEffectItem)this.item, view);
                return;
            }
            case 4: {
                // Item and adapter swap places compared with code 3: this handler takes the Item
                // first and the DiyButtonAdapter second.
                DiyButtonAdapter.dispatchItemClick((Item)this.target, (DiyButtonAdapter)this.item, view);
                return;
            }
            case 3: {
                BackgroundAdapter.dispatchItemClick((BackgroundAdapter)this.target, (Item)this.item, view);
                return;
            }
            case 2: {
                DiyUnlockViewHolder.handleUnlockClick((DiyUnlockViewHolder)this.target, (DiyUnlockItem)this.item, view);
                return;
            }
            case 1: {
                // The target must be a Snackbar and the item a View.OnClickListener; both go to
                // the handler with the clicked view.
                Snackbar.a((Snackbar)this.target, (View.OnClickListener)this.item, view);
                return;
            }
            // This label has no statements and no return, so control leaves the switch and reaches
            // the call below.
            case 0: 
        }
        // Only code 0 gets here, because every other branch has already returned.
        NewThemeBoardViewHolder.onItemClick((NewThemeBoardViewHolder)this.target, (NewThemeItem)this.item, view);
    }
}
