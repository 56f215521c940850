/*
 * Produces values on demand for DownloadRecommendFragment. Kinds 0 to 2 call the loaders for
 * recommended themes, fonts and stickers, and any other kind builds the view-model factory. invoke
 * returns each helper's result unchanged, so the caller decides when the work runs.
 */
package com.bralerix.ui.themes.download.recommend;

import kotlin.jvm.functions.Function0;

public final class DownloadRecommendFragmentSupplier implements Function0 {
    public final int kind;
    public final DownloadRecommendFragment owner;

    public DownloadRecommendFragmentSupplier(DownloadRecommendFragment downloadRecommendFragment, int i) {
        this.kind = i;
        this.owner = downloadRecommendFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DownloadRecommendFragment.loadRecommendThemes(this.owner);
            case 1:
                return DownloadRecommendFragment.loadRecommendFonts(this.owner);
            case 2:
                return DownloadRecommendFragment.loadRecommendStickers(this.owner);
            default:
                return DownloadRecommendFragment.createViewModelFactory(this.owner);
        }
    }
}
