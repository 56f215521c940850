/*
 * Streams one raw resource to Glide as an InputStream. loadData opens the stream for the id given
 * at construction, keeps it and hands it to the callback. Glide later calls cleanup, which closes
 * that same stream and clears the field, so cleanup must come after loadData.
 */
package com.bralerix.utils.app.glide;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;

/**
 * Glide fetcher that streams a raw resource by id; the stream is handed to the callback and
 * closed in cleanup.
 */
public class StickerDataFetcher implements DataFetcher<InputStream> {

    private final int resourceId;
    private final Resources resources;
    private InputStream stream;

    public StickerDataFetcher(int resourceId, Resources resources) {
        this.resourceId = resourceId;
        this.resources = resources;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        // With null Resources nothing is opened and the callback is never called, so the load
        // neither succeeds nor fails from here.
        if (resources != null) {
            InputStream is = resources.openRawResource(resourceId);
            // The stream is kept so cleanup can close it after Glide has read it.
            stream = is;
            callback.onDataReady(is);
        }
    }

    @Override
    public void cleanup() {
        // Close errors are swallowed, and the field is nulled so a second cleanup does nothing.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            stream = null;
        }
    }

    /**
     * The stream opens synchronously inside loadData, so there is no pending work for cancel to
     * stop.
     */
    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
