/*
 * Serves as one View.OnClickListener for many list rows, view holders and dialogs: each instance
 * stores a target, an item and a kind, and onClick casts target and item to the types that kind
 * expects and passes them, together with the clicked view, to a static handler. Because both
 * references are stored as Object, the kind given at construction is the only thing tying them to
 * a handler, and a mismatch shows up only at click time as ClassCastException.
 */
package com.bralerix.ui.themes.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseMultipleAdapter;
import base.OnMultipleItemHolderClickListener;

import com.inmobi.media.W6;
import com.inmobi.media.x7_2;
import com.quaberia.diy.theme.ai.data.DiyBgAiItem;
import com.quaberia.diy.theme.ai.vh.BgAiChildActionViewHolder;
import com.quaberia.diy.theme.ai.vh.BgAiGenerateChildViewHolder;
import com.quaberia.diy.theme.ai.vh.BgAiStyleViewHolder;
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem;
import com.kk.subscribe.ui.adapter.SubscribeAdapter;
import com.kk.subscribe.ui.model.ProductConfig;
import com.kk.subscribe.ui.model.SubscribeFeedItem;
import com.bralerix.selledor.data.SelleDorChildItem;
import com.bralerix.selledor.data.SelleDorIntervalTimeItem;
import com.bralerix.selledor.data.SelleDorSelectItem;
import com.bralerix.selledor.data.SelleDorSpecificTimeItem;
import com.bralerix.selledor.viewholder.SelleDorAllChildViewHolder;
import com.bralerix.selledor.viewholder.SelleDorSelectViewHolder;
import com.bralerix.selledor.viewholder.SelleDorTimeViewHolder;
import com.bralerix.selledor.viewholder.SelleDorUnFoldViewHolder;
import com.bralerix.selledor.viewholder.AutoWallpaperDetailViewHolder;
import com.bralerix.selledor.viewholder.AutoWallpaperManagerViewHolder;
import com.bralerix.zallerio.preview.ZalleRioPreviewLetter;
import com.bralerix.zallerio.preview.ZalleRioPreviewViewHolder;
import com.bralerix.data.ai.data.AiPicToPicFeatureItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.pack.ThemePackItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.ui.detail.adapter.WallpaperFeedAdapter;
import com.bralerix.ui.dialog.force.ForceUpdateData;
import com.bralerix.ui.dialog.force.ForceUpdateDialogFragment;
import com.bralerix.ui.main.wallpaper.WallpaperViewHolder;
import com.bralerix.ui.themes.KeyboardTheme2ListAdapter;
import com.bralerix.ui.themes.KeyboardThemeListAdapter;
import com.bralerix.ui.themes.download.recommend.wallpaper.RecommendWallpaperAdapter;
import com.bralerix.ui.themes.vh.ThemeItemViewHolder;

import kotlin.jvm.functions.Function1;

public final class ThemeItemClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; it decides both the casts and the handler used in onClick.
     */
    public final int kind;
    /**
     * Usually the bound data for the row, but for kinds 14, 16 and 19 it holds an adapter, a view
     * holder or a click listener instead.
     */
    public final Object item;
    /**
     * Usually the adapter, view holder or dialog that owns the handler; for kinds 7 and 8 it is a
     * Function1, and for kinds 14 and 19 a view holder.
     */
    public final Object target;

    public ThemeItemClickListener(Object target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns right after its handler, so exactly one handler runs per click.
        switch (this.kind) {
            case 0:
                ThemePackListAdapter.dispatchItemClick((ThemePackListAdapter) this.target, (ThemePackItem) this.item, view);
                return;
            case 1:
                ThemeItemViewHolder.onItemClick((ThemeItemViewHolder) this.target, (ThemePageItem) this.item, view);
                return;
            case 2:
                BgAiChildActionViewHolder.onActionClick((BgAiChildActionViewHolder) this.target, (BackgroundActionItem) this.item, view);
                return;
            case 3:
                BgAiGenerateChildViewHolder.onItemClick((BgAiGenerateChildViewHolder) this.target, (DiyBgAiItem) this.item, view);
                return;
            case 4:
                BgAiStyleViewHolder.onStyleClick((BgAiStyleViewHolder) this.target, (AiPicToPicFeatureItem) this.item, view);
                return;
            case 5:
                SelleDorAllChildViewHolder.onChildClick((SelleDorAllChildViewHolder) this.target, (SelleDorChildItem) this.item, view);
                return;
            case 6:
                SelleDorSelectViewHolder.onSelectClick((SelleDorSelectViewHolder) this.target, (SelleDorSelectItem) this.item, view);
                return;
            // Kinds 7 and 8 both go to SelleDorTimeViewHolder but to different handlers, chosen by
            // whether the item is a specific-time or an interval-time entry; the target is passed
            // on as a Function1 rather than a view holder.
            case 7:
                SelleDorSpecificTimeItem specificTimeItem = (SelleDorSpecificTimeItem) this.item;
                SelleDorTimeViewHolder.onSpecificTimeClick((Function1) this.target, specificTimeItem, view);
                return;
            case 8:
                SelleDorIntervalTimeItem intervalTimeItem = (SelleDorIntervalTimeItem) this.item;
                SelleDorTimeViewHolder.onIntervalTimeClick((Function1) this.target, intervalTimeItem, view);
                return;
            // Kinds 5, 9 and 10 share the SelleDorChildItem item type but route to three different
            // view holders.
            case 9:
                SelleDorUnFoldViewHolder.onUnSelectClick((SelleDorUnFoldViewHolder) this.target, (SelleDorChildItem) this.item, view);
                return;
            case 10:
                AutoWallpaperDetailViewHolder.onCardClick((AutoWallpaperDetailViewHolder) this.target, (SelleDorChildItem) this.item, view);
                return;
            case 11:
                AutoWallpaperManagerViewHolder.onDeleteButtonClick((AutoWallpaperManagerViewHolder) this.target, (Wallpaper) this.item, view);
                return;
            // Kinds 12 and 13 both handle a SubscribeFeedItem, one for each keyboard theme list
            // adapter.
            case 12:
                KeyboardTheme2ListAdapter.handleSubscribeFeedClick((KeyboardTheme2ListAdapter) this.target, (SubscribeFeedItem) this.item, view);
                return;
            case 13:
                KeyboardThemeListAdapter.onSubscribeFeedClick((KeyboardThemeListAdapter) this.target, (SubscribeFeedItem) this.item, view);
                return;
            // The adapter is in item and the view holder in target here, the reverse of kind 16,
            // so callers must build this listener with that order.
            case 14:
                RecommendWallpaperAdapter.onWallpaperClick((WallpaperViewHolder) this.target, (RecommendWallpaperAdapter) this.item, view);
                return;
            case 15:
                ZalleRioPreviewViewHolder.onLetterClick((ZalleRioPreviewViewHolder) this.target, (ZalleRioPreviewLetter) this.item, view);
                return;
            case 16:
                WallpaperFeedAdapter.onWallpaperClick((WallpaperFeedAdapter) this.target, (WallpaperViewHolder) this.item, view);
                return;
            case 17:
                ForceUpdateDialogFragment.onUpdateClick((ForceUpdateDialogFragment) this.target, (ForceUpdateData) this.item, view);
                return;
            case 18:
                x7_2.a((x7_2) this.target, (W6) this.item, view);
                return;
            // The target is any RecyclerView.ViewHolder and the item is the listener to notify,
            // not a data object.
            case 19:
                BaseMultipleAdapter.onHolderClick((RecyclerView.ViewHolder) this.target, (OnMultipleItemHolderClickListener) this.item, view);
                return;
            // Kind 20 and every unmatched value, negatives included, cast target to
            // SubscribeAdapter and item to ProductConfig.
            default:
                SubscribeAdapter.onProductClick((SubscribeAdapter) this.target, (ProductConfig) this.item, view);
                return;
        }
    }
}
