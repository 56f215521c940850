/*
 * Adapts one Kotlin Function1 to nine static handlers on DownloadRecommendFragment, chosen by
 * kind, passing the owner fragment as the first argument. Unlike the other callback classes,
 * invoke returns whatever the handler returns rather than Unit.INSTANCE, so
 * DownloadRecommendFragment decides the result type. Most cases deliver a loaded list of themes,
 * emoji, stickers, recommendations or other resource sets, and the rest relay a toast message or
 * an item click.
 */
package com.bralerix.ui.themes.download.recommend;

import com.bralerix.ui.britenix.list.BritenixViewItem;
import com.bralerix.ui.list.StickerResViewItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DownloadRecommendFragmentLambda implements Function1 {
    public final int kind;
    public final DownloadRecommendFragment owner;

    public DownloadRecommendFragmentLambda(DownloadRecommendFragment downloadRecommendFragment, int i) {
        this.kind = i;
        this.owner = downloadRecommendFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Lists arrive as raw List, so element types are not checked at this point.
                return DownloadRecommendFragment.onThemeListLoaded(this.owner, (List) obj);
            case 1:
                return DownloadRecommendFragment.onToastMessage(this.owner, (String) obj);
            case 2:
                return DownloadRecommendFragment.onZalleRioListLoaded(this.owner, (List) obj);
            case 3:
                return DownloadRecommendFragment.onStickerListLoaded(this.owner, (List) obj);
            case 4:
                return DownloadRecommendFragment.onBritenixCurrentClick(this.owner, (BritenixViewItem) obj);
            case 5:
                return DownloadRecommendFragment.onBritenixListLoaded(this.owner, (List) obj);
            case 6:
                return DownloadRecommendFragment.onRecommendListLoaded(this.owner, (List) obj);
            case 7:
                return DownloadRecommendFragment.onStickerClickEvent(this.owner, (StickerResViewItem) obj);
            default:
                return DownloadRecommendFragment.onEmojiListLoaded(this.owner, (List) obj);
        }
    }
}
