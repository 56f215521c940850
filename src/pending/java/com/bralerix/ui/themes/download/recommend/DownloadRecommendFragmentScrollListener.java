/*
 * Serves DownloadRecommendFragment as both a NestedScrollView scroll listener and a DragListener,
 * forwarding to static fragment methods with the owner fragment first.
 */
package com.bralerix.ui.themes.download.recommend;

import androidx.core.widget.NestedScrollView;

import com.bralerix.widget.drag.DragListener;

public final class DownloadRecommendFragmentScrollListener implements NestedScrollView.OnScrollChangeListener, DragListener {
    public final int kind;
    public final DownloadRecommendFragment owner;

    public DownloadRecommendFragmentScrollListener(DownloadRecommendFragment downloadRecommendFragment, int i) {
        this.kind = i;
        this.owner = downloadRecommendFragment;
    }

    @Override
    public final void onDragEvent() {
        // Kinds 1, 2 and 3 pick start, release and cancel, while kind 0 and every other value go
        // to onDragEnd, so 0 means end, not start.
        switch (this.kind) {
            case 1:
                DownloadRecommendFragment.onDragStart(this.owner);
                return;
            case 2:
                DownloadRecommendFragment.onDragRelease(this.owner);
                return;
            case 3:
                DownloadRecommendFragment.onDragCancel(this.owner);
                return;
            default:
                DownloadRecommendFragment.onDragEnd(this.owner);
                return;
        }
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i10, int i11, int i12) {
        DownloadRecommendFragment.onContentScrollChanged(this.owner, nestedScrollView, i, i10, i11, i12);
    }
}
