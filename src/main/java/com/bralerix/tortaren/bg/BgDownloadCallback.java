/*
 * Runs the progress UI for one background download, keeping all shared state in the adapter and
 * reaching it through the adapter's static accessors. preDownload sets the downloading flag and
 * moves the progress overlay from the previous holder to the current one. Progress updates fill
 * the current holder's bar. The two-argument onSuccess clears the flag, applies the image only if
 * its URL is still the selected one, hides the overlay and rebinds the list.
 */
package com.bralerix.tortaren.bg;

import android.net.Uri;
import android.view.View;

import com.bralerix.tortaren.net.DownloadCallback;

public final class BgDownloadCallback extends DownloadCallback {
    public final BgExpandableAdapter adapter;
    public final View targetView;

    public BgDownloadCallback(BgExpandableAdapter bgExpandableAdapter, View view) {
        this.adapter = bgExpandableAdapter;
        this.targetView = view;
    }

    @Override
    public final void onCancelled() {
        // Only the flag is cleared; the current holder's progress views are left as they are.
        BgExpandableAdapter.setDownloading(this.adapter, false);
    }

    @Override
    public final void onProgressUpdate(int progress) {
        super.onProgressUpdate(progress);
        // Unlike onSuccess, this reads the current holder without a null check.
        BgExpandableAdapter.getCurrentHolder(this.adapter).pbLoading.setProgress(progress);
    }

    @Override
    public final void onSuccess(Uri uri) {
    }

    @Override
    public final void preDownload() {
        super.preDownload();
        BgExpandableAdapter.setDownloading(this.adapter, true);
        // Hides any overlay still showing on an earlier row, so that only one row shows progress.
        if (BgExpandableAdapter.getPreviousHolder(this.adapter) != null) {
            if (BgExpandableAdapter.getPreviousHolder(this.adapter).vPbBackground.getVisibility() != View.GONE) {
                BgExpandableAdapter.getPreviousHolder(this.adapter).vPbBackground.setVisibility(View.GONE);
            }
            if (BgExpandableAdapter.getPreviousHolder(this.adapter).pbLoading.getVisibility() != View.GONE) {
                BgExpandableAdapter.getPreviousHolder(this.adapter).pbLoading.setVisibility(View.GONE);
            }
        }
        // The current holder becomes the previous holder before its overlay is shown, so the next
        // preDownload knows which row to hide.
        BgExpandableAdapter.setPreviousHolder(this.adapter, BgExpandableAdapter.getCurrentHolder(this.adapter));
        BgExpandableAdapter.getCurrentHolder(this.adapter).vPbBackground.setVisibility(View.VISIBLE);
        BgExpandableAdapter.getCurrentHolder(this.adapter).pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSuccess(Uri uri, String str) {
        // If the listener or the current holder is null, nothing here runs, and the downloading
        // flag stays set.
        if (BgExpandableAdapter.getListener(this.adapter) != null && BgExpandableAdapter.getCurrentHolder(this.adapter) != null) {
            BgExpandableAdapter.setDownloading(this.adapter, false);
            // Skips a stale result: if another URL was selected while this one downloaded, or the
            // URL is null, the image is not applied, but the overlay is still cleared.
            if (str != null && str.equals(BgExpandableAdapter.getSelectedUrl(this.adapter))) {
                BgExpandableAdapter.getListener(this.adapter).setImageUrl(this.targetView, uri, BgExpandableAdapter.getSelectedUrl(this.adapter));
            }
            BgExpandableAdapter.getCurrentHolder(this.adapter).vPbBackground.setVisibility(View.GONE);
            BgExpandableAdapter.getCurrentHolder(this.adapter).pbLoading.setVisibility(View.GONE);
            // Rebinds every row so the lists reflect the finished download.
            adapter.notifyDataSetChanged();
        }
    }
}
