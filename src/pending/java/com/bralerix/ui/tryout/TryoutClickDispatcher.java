/*
 * Serves as one View.OnClickListener for many unrelated click sites. The constructor stores a
 * target object and an integer kind, and onClick casts the target to the type that kind expects
 * and forwards it, usually together with the clicked view, to a static handler. Creators must pair
 * each kind with a target of the matching type, because a mismatch only shows up as a
 * ClassCastException when the click happens.
 */
package com.bralerix.ui.tryout;

import android.view.View;

import com.inmobi.media.Y7;
import com.inmobi.media.b2_2;
import com.inmobi.media.z6;
import com.bralerix.selledor.viewholder.SelleDorSelectViewHolder;
import com.bralerix.selledor.viewholder.SelleDorUnFoldViewHolder;
import com.bralerix.zallerio.keyboard.BoardZalleRioModule;
import com.bralerix.data.model.ApplySucceedItem;
import com.bralerix.inputmethod.keyboard.ui.module.extra.ExtraClipBoardModule;
import com.bralerix.inputmethod.keyboard.ui.presenter.function.EntryOptPresenter;
import com.bralerix.ui.common.ApplySucceedViewHolder;
import com.bralerix.ui.detail.adapter.WallpaperPreviewViewHolder;
import com.bralerix.ui.main.navigation.NavigationMainView;
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity;
import com.bralerix.ui.weiget.StatusPageView;
import com.yandex.div.core.view2.errors.ErrorView;
import com.yandex.div.internal.widget.SelectView;
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper;
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import io.bidmachine.media3.ui.PlayerControlView;
import io.reactivex.ObservableEmitter;

// Shared click listener that dispatches to one of several handlers selected by kind.
public final class TryoutClickDispatcher implements View.OnClickListener {

    public final int                        kind;
    /**
     * Held as Object because its real type depends on kind; the casts in onClick define what each
     * kind needs.
     */
    public final Object                     target;

    /**
     * No check ties kind to target here; the pairing is only tested by the cast at click time.
     */
    public TryoutClickDispatcher(final Object target, final int kind) {
        this.kind   = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                TryoutKeyboardActivity.onActivateClicked((TryoutKeyboardActivity) this.target, view);
                return;
            case 1:
                WallpaperDetailNewActivity.handleBackClick((WallpaperDetailNewActivity) this.target, view);
                return;
            // Kind 2 turns clicks into an RxJava stream: each click emits the value 1 to the
            // subscriber, and clicks after disposal are dropped so nothing is sent to a disposed
            // emitter.
            case 2: {
                final ObservableEmitter observableEmitter = (ObservableEmitter) this.target;
                if (!observableEmitter.isDisposed()) {
                    observableEmitter.onNext(1);
                }
                return;
            }
            case 3:
                // Kinds 3, 4 and 5 forward the target and view to static methods on the library
                // classes named in the casts.
                SelectView.a((SelectView) this.target, view);
                return;
            case 4:
                OverflowMenuWrapper.a((OverflowMenuWrapper) this.target, view);
                return;
            case 5:
                IntegrationInspectorActivity.d((IntegrationInspectorActivity) this.target, view);
                return;
            case 6:
                SelleDorSelectViewHolder.onSelectClick((SelleDorSelectViewHolder) this.target, view);
                return;
            case 7:
                SelleDorUnFoldViewHolder.onUnfoldClick((SelleDorUnFoldViewHolder) this.target, view);
                return;
            case 8:
                ExtraClipBoardModule.onClipBoardClick((ExtraClipBoardModule) this.target, view);
                return;
            case 9:
                // Kinds 9 to 13 dispatch into the media3 player UI package: the control view
                // itself, three of its nested types, and one further type from that package.
                PlayerControlView.b((PlayerControlView) this.target, view);
                return;
            case 10:
                PlayerControlView.a_2.b((PlayerControlView.a_2) this.target, view);
                return;
            case 11:
                PlayerControlView.d_2.a((PlayerControlView.d_2) this.target, view);
                return;
            case 12:
                PlayerControlView.g_2.b((PlayerControlView.g_2) this.target, view);
                return;
            case 13:
                io.bidmachine.media3.ui.h_2.c((io.bidmachine.media3.ui.h_2) this.target, view);
                return;
            case 14:
                BoardZalleRioModule.onZalleRioViewClick((BoardZalleRioModule) this.target, view);
                return;
            case 15:
                StatusPageView.onStatusViewClick((StatusPageView) this.target, view);
                return;
            case 16:
                // Here the target is the ApplySucceedItem data object, not the view holder, so
                // callers must pass the item when creating this kind.
                ApplySucceedViewHolder.onItemClick((ApplySucceedItem) this.target, view);
                return;
            case 17:
                EntryOptPresenter.onEntryClick((EntryOptPresenter) this.target, view);
                return;
            case 18:
                WallpaperPreviewViewHolder.onPreviewClick((WallpaperPreviewViewHolder) this.target, view);
                return;
            case 19:
                ErrorView.a((ErrorView) this.target, view);
                return;
            case 20:
                // Kinds 20 to 22 pass the target and view to static methods of classes from the
                // inmobi media package.
                Y7.a((Y7) this.target, view);
                return;
            case 21:
                b2_2.a((b2_2) this.target, view);
                return;
            case 22:
                z6.a((z6) this.target, view);
                return;
            // Any kind above 22, or a negative one, lands here and requires a NavigationMainView
            // target.
            default:
                NavigationMainView.handleViewClick((NavigationMainView) this.target, view);
                return;
        }
    }
}
