/*
 * A RecyclerView adapter over a flat list of BackgroundLayoutItem rows; each row's type picks a
 * group-title, icon or image holder. Tapping an image records its URL as selected and its holder
 * as current, then starts a worker thread. The worker copies the image into a files-dir cache and
 * reports through a BgDownloadCallback on the main handler. The static accessors let that callback
 * and the option listener read and change the adapter's state. downloadTask marks the live worker,
 * so results from a released worker end as cancelled.
 */
package com.bralerix.tortaren.bg;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;
import com.bralerix.tortaren.adapter.holder.BgChildIconViewHolder;
import com.bralerix.tortaren.adapter.holder.BgChildImageViewHolder;
import com.bralerix.tortaren.adapter.holder.BgGroupItemViewHolder;
import com.bralerix.tortaren.model.Background;
import com.bralerix.tortaren.model.BackgroundGroup;
import com.bralerix.tortaren.model.BackgroundLayoutItem;
import com.bralerix.tortaren.net.DownloadCallback;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The background list of the old theme creator: group headers, the gallery and camera tiles, and
 * the backgrounds, which are downloaded (with a progress ring) when tapped and then handed to the
 * fragment. One download runs at a time.
 */
public class BgExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final float IMAGE_RATIO = 1.36f;

    private final BackgroundFragment listener;
    private final List<BackgroundLayoutItem> items = new ArrayList<>();
    /**
     * Worker results are posted through this main-looper handler, so the callback runs on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    /**
     * At bind time this is compared with each image's background URL to show or hide the selection
     * marks.
     */
    @Nullable private String selectedUrl;
    /**
     * The adapter only reads this flag; while it is true, image taps and saveBackground do
     * nothing. It is changed through setDownloading.
     */
    private boolean downloading;
    @Nullable private BgChildImageViewHolder currentHolder;
    @Nullable private BgChildImageViewHolder previousHolder;
    /**
     * The most recently started worker. It is cleared when that worker finishes or is released,
     * and it is used to tell a live result from a stale one.
     */
    @Nullable private Thread downloadTask;
    /**
     * The view from the last download, reused by saveBackground when it is called with null.
     */
    @Nullable private View pendingView;

    public BgExpandableAdapter(BackgroundFragment fragment) {
        this.listener = fragment;
    }

    public static BackgroundFragment getListener(BgExpandableAdapter adapter) { return adapter.listener; }
    public static String getSelectedUrl(BgExpandableAdapter adapter) { return adapter.selectedUrl; }
    public static void setDownloading(BgExpandableAdapter adapter, boolean downloading) { adapter.downloading = downloading; }
    public static BgChildImageViewHolder getCurrentHolder(BgExpandableAdapter adapter) { return adapter.currentHolder; }
    public static BgChildImageViewHolder getPreviousHolder(BgExpandableAdapter adapter) { return adapter.previousHolder; }
    public static void setPreviousHolder(BgExpandableAdapter adapter, BgChildImageViewHolder holder) { adapter.previousHolder = holder; }

    /**
     * Replaces all rows and rebinds everything. addAll copies the elements, so later changes to
     * the caller's list are not seen.
     */
    public void setData(List<BackgroundLayoutItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /** The address of the background shown as chosen. */
    public void setDownloadUrl(@Nullable String url) {
        selectedUrl = url;
    }

    @Nullable
    public RecyclerView.ViewHolder getCurrentBackgroundHolder() {
        return currentHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type doubles as the view type and is matched against TYPE_GROUP and
        // TYPE_ICON; any other value gets an image holder.
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == BackgroundLayoutItem.TYPE_GROUP) {
            return new BgGroupItemViewHolder(inflater.inflate(R.layout.item_custom_theme_background_group, parent, false));
        } else if (viewType == BackgroundLayoutItem.TYPE_ICON) {
            return new BgChildIconViewHolder(inflater.inflate(R.layout.item_custom_theme_background_child_icon, parent, false), IMAGE_RATIO);
        }
        return new BgChildImageViewHolder(inflater.inflate(R.layout.item_custom_theme_background_child_image, parent, false), IMAGE_RATIO);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object data = items.get(position).getData();
        // Each branch also checks the data's class, so a row whose data does not match its holder
        // is not bound at all.
        if (holder instanceof BgGroupItemViewHolder && data instanceof BackgroundGroup) {
            ((BgGroupItemViewHolder) holder).tvTitle.setText(((BackgroundGroup) data).name);
        } else if (holder instanceof BgChildIconViewHolder && data instanceof Background) {
            Background background = (Background) data;
            BgChildIconViewHolder icon = (BgChildIconViewHolder) holder;
            icon.ivIcon.setImageResource(background.resId);
            // Mode 0 is used for the gallery type and 1 for every other icon type.
            int mode = background.type == Background.Type.TYPE_GALLERY ? 0 : 1;
            icon.itemView.setOnClickListener(new BgOptionClickListener(this, mode));
        } else if (holder instanceof BgChildImageViewHolder && data instanceof Background) {
            bindImage((BgChildImageViewHolder) holder, (Background) data);
        }
    }

    private void bindImage(BgChildImageViewHolder holder, Background background) {
        if (background.thumbnail != null) {
            Glide.with(holder.ivContent).load(background.thumbnail).into(holder.ivContent);
        } else {
            holder.ivContent.setImageDrawable(null);
        }
        // A background without a URL is never shown as selected, even when selectedUrl is null.
        boolean selected = background.background != null && background.background.equals(selectedUrl);
        int visibility = selected ? View.VISIBLE : View.GONE;
        if (holder.selected != null) holder.selected.setVisibility(visibility);
        if (holder.selectedBg != null) holder.selectedBg.setVisibility(visibility);
        // The progress ring stays only on the current holder while a download runs. A recycled
        // holder bound to another row hides it, so the ring does not appear on the wrong tile.
        if (holder != currentHolder || !downloading) {
            holder.pbLoading.setVisibility(View.GONE);
            holder.vPbBackground.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            // Rows without a URL, and taps made during a download, do nothing. The selection and
            // current holder change only when a download actually starts.
            if (background.background == null || downloading) return;
            selectedUrl = background.background;
            currentHolder = holder;
            download(v, background.background);
        });
    }

    /** Downloads the chosen background again, e.g. once storage may be written. */
    public void saveBackground(@Nullable View view) {
        // Needs an earlier selection. With a null view, it falls back to the view of the last
        // download, which may itself be null.
        if (selectedUrl != null && !downloading) download(view != null ? view : pendingView, selectedUrl);
    }

    public void releaseDownloadTask() {
        // The field is cleared before interrupting, so the worker's posted result no longer
        // matches downloadTask and is reported as cancelled.
        Thread task = downloadTask;
        downloadTask = null;
        if (task != null) task.interrupt();
    }

    private void download(@Nullable View view, String url) {
        pendingView = view;
        DownloadCallback callback = new BgDownloadCallback(this, view);
        Context context = listener.requireContext().getApplicationContext();
        // preDownload runs only when a holder is current; a saveBackground call made before any
        // image was tapped skips it.
        if (currentHolder != null) callback.preDownload();
        // The one-element array lets the worker's lambda refer to its own Thread, which can only
        // be assigned after the Thread is constructed.
        Thread[] self = new Thread[1];
        Thread task = new Thread(() -> {
            // Progress is posted only while a holder is current.
            Uri uri = fetch(context, url, progress -> mainHandler.post(() -> {
                if (currentHolder != null) callback.onProgressUpdate(progress);
            }));
            mainHandler.post(() -> {
                // A result is delivered only if this worker is still downloadTask. A released or
                // replaced worker, or a null uri, ends in onCancelled.
                if (downloadTask != self[0] || uri == null) {
                    // released, or the download failed
                    callback.onCancelled();
                } else {
                    callback.onSuccess(uri, url);
                }
                // Only the worker's own result clears the field, so a newer download's reference
                // is left in place.
                if (downloadTask == self[0]) downloadTask = null;
            });
        }, "tortaren-bg");
        self[0] = task;
        downloadTask = task;
        task.start();
    }

    private interface Progress {
        void update(int percent);
    }

    /** The local copy of [url] (bundled asset or web address), or null when it cannot be had. */
    @Nullable
    private Uri fetch(Context context, String url, Progress progress) {
        // The cache key is the hex form of the URL's hash; for example, a hashCode of 255 gives
        // "ff.jpg".
        File dir = new File(context.getFilesDir(), "theme_creator_bg");
        File file = new File(dir, Integer.toHexString(url.hashCode()) + ".jpg");
        // A non-empty cached file is returned at once, with no progress update.
        if (file.isFile() && file.length() > 0) return Uri.fromFile(file);
        dir.mkdirs();
        try {
            if (url.startsWith(ASSET_PREFIX)) {
                try (InputStream in = context.getAssets().open(url.substring(ASSET_PREFIX.length()));
                     OutputStream out = new FileOutputStream(file)) {
                    // The asset's size is unknown, so total is -1 and only the final 100 is
                    // reported.
                    copy(in, out, -1, progress);
                }
            } else {
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    ResponseBody body = response.body();
                    // A non-2xx response returns null before the output file is opened, so nothing
                    // partial is left behind.
                    if (!response.isSuccessful() || body == null) return null;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        // contentLength is -1 when the response gives no length, which again
                        // reports only the final 100.
                        copy(in, out, body.contentLength(), progress);
                    }
                }
            }
            return Uri.fromFile(file);
        } catch (Exception e) {
            // Deletes the partial copy, so the length check above never mistakes a failed or
            // interrupted download for a cached file.
            file.delete();
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out, long total, Progress progress) throws Exception {
        byte[] buffer = new byte[8192];
        long done = 0;
        int n;
        while ((n = in.read(buffer)) > 0) {
            // Checking the interrupt flag between chunks lets releaseDownloadTask stop the copy;
            // the InterruptedException reaches the catch in fetch, which deletes the file.
            if (Thread.currentThread().isInterrupted()) throw new InterruptedException();
            out.write(buffer, 0, n);
            done += n;
            // Example: 4096 of 16384 bytes gives 25. The multiplication is done in long, so large
            // files do not overflow before the division.
            if (total > 0) progress.update((int) (done * 100 / total));
        }
        // Sent after the loop in every completed copy, including when total was unknown.
        progress.update(100);
    }
}
