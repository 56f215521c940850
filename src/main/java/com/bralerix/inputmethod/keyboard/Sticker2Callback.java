/*
 * Collects the listener interfaces used for sticker group loading, updates, saving, removal and
 * tracking. Each nested interface is a contract for a caller to implement, and the class itself
 * holds no state.
 */
package com.bralerix.inputmethod.keyboard;

import android.view.View;

import com.bralerix.model.Sticker2;
import com.bralerix.repository.StickerKbRepository;

import java.util.List;

public class Sticker2Callback {
    public interface StickerActionCallback {
        void onUpdated(List<Sticker2.StickerGroup> results);
    }

    /**
     * A load reports either the group list or a failure that carries no details.
     */
    public interface LoadStickerCallback {
        void onSuccessful(List<Sticker2.StickerGroup> results);

        void onFailure();
    }

    public interface OnTrackCallback {
        StickerKbRepository getStickerPresent();

        void onTrack(View view, Sticker2.StickerGroup group, String type, String id);
    }

    public interface StickerGroupUpdateCallback {
        void onPositionUpdated();
    }

    public interface SaveGroupsCallback {
        void afterExecuted(boolean isSuccess);
    }

    public interface StickerGroupRemoveCallback {
        void onRemove(Sticker2.StickerGroup group);
    }
}
