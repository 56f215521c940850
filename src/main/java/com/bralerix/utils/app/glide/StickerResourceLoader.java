/*
 * Glide model loader that turns a StickerResourceData (Resources plus a drawable id) into an
 * InputStream. The Factory builds the loader, and buildLoadData reads both fields through the
 * static getters. It then pairs a cache key made from the id with a StickerDataFetcher that opens
 * the raw resource.
 */
package com.bralerix.utils.app.glide;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class StickerResourceLoader implements ModelLoader<StickerResourceLoader.StickerResourceData, InputStream> {

    /**
     * Every StickerResourceData is accepted; nothing is checked before buildLoadData runs.
     */
    @Override
    public boolean handles(@NonNull StickerResourceData model) {
        return true;
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull StickerResourceData model, int width, int height, @NonNull Options options) {
        Resources resources = StickerResourceData.getResources(model);
        Integer drawableId = StickerResourceData.getDrawableId(model);
        // The cache key holds only the id, so two models with the same id but different Resources
        // share one cache entry. For example, id 42 gives key ObjectKey(42) for both. Width,
        // height and options are not used, so each requested size reads the same stream.
        return new LoadData<>(new ObjectKey(drawableId), new StickerDataFetcher(drawableId, resources));
    }

    /**
     * The loader keeps no state, so build can return a new instance each time and teardown has
     * nothing to release.
     */
    public static class Factory implements ModelLoaderFactory<StickerResourceData, InputStream> {
        @NonNull
        @Override
        public ModelLoader<StickerResourceData, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new StickerResourceLoader();
        }
        @Override
        public void teardown() {
        }
    }

    /**
     * Holds the Resources and id that one request needs; the int id is boxed into the Integer
     * field.
     */
    public static class StickerResourceData {
        private Resources resources;
        private Integer drawableId;
        public StickerResourceData(Resources resources, int drawableId) {
            this.resources = resources;
            this.drawableId = drawableId;
        }

        public static Integer getDrawableId(StickerResourceData stickerResourceData) {
            return stickerResourceData.drawableId;
        }

        public static Resources getResources(StickerResourceData stickerResourceData) {
            return stickerResourceData.resources;
        }
    }
}
