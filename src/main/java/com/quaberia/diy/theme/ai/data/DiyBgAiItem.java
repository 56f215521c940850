/*
 * Describes one AI background job: a fixed style and source picture, plus mutable generation state
 * and three UI flags. That state covers the status, the prompt and task ids, and the generated
 * image's remote and local addresses. Equality and hashing use only the style and the picture, so
 * updating the status or results never changes how an item matches in lists or hash sets.
 */
package com.quaberia.diy.theme.ai.data;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.bralerix.data.ai.data.AiPicToPicFeatureItem;

import java.util.Objects;

/**
 * One AI background made from the picked picture {@code originalUrl} in the style {@code item}.
 * status: {@link #NOT_APPLIED} not started (waits for the unlock), 1 generating, 2 generated,
 * 3 failed, 4 removed. Two items are equal when style and picture are.
 */
public class DiyBgAiItem {
    public static final int NOT_APPLIED = 0;

    private final AiPicToPicFeatureItem item;
    private final String originalUrl;
    /**
     * Every new item starts at NOT_APPLIED; setStatus accepts any int.
     */
    private int status = NOT_APPLIED;
    @Nullable private String promptId;
    @Nullable private String taskId;
    /** The generated image: its server address and its local copy. */
    @Nullable private String targetOnlineUrl;
    @Nullable private String targetUri;
    /** Shown as chosen now / was chosen at least once / is being downloaded. */
    private boolean select;
    private boolean selected;
    private boolean hasLoading;

    public DiyBgAiItem(AiPicToPicFeatureItem item, String originalUrl) {
        this.item = item;
        this.originalUrl = originalUrl;
    }

    public AiPicToPicFeatureItem getItem() { return item; }
    public String getOriginalUrl() { return originalUrl; }
    /**
     * Parses originalUrl on every call rather than keeping a Uri.
     */
    public Uri getPicUri() { return Uri.parse(originalUrl); }
    /**
     * Category and title come from the style's feature style and feature name.
     */
    public String getCategory() { return item.getFeatureStyle(); }
    public String getTitle() { return item.getFeatureName(); }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    @Nullable public String getPromptId() { return promptId; }
    public void setPromptId(@Nullable String promptId) { this.promptId = promptId; }
    @Nullable public String getTaskId() { return taskId; }
    public void setTaskId(@Nullable String taskId) { this.taskId = taskId; }
    @Nullable public String getTargetOnlineUrl() { return targetOnlineUrl; }
    public void setTargetOnlineUrl(@Nullable String url) { targetOnlineUrl = url; }
    @Nullable public String getTargetUri() { return targetUri; }
    public void setTargetUri(@Nullable String uri) { targetUri = uri; }
    /**
     * Each boolean has matching get and is forms that return the same field.
     */
    public boolean getSelect() { return select; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public boolean getSelected() { return selected; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public boolean getHasLoading() { return hasLoading; }
    public void setHasLoading(boolean hasLoading) { this.hasLoading = hasLoading; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DiyBgAiItem)) return false;
        DiyBgAiItem other = (DiyBgAiItem) o;
        // Objects.equals tolerates null fields; two items with the same style and picture but
        // different status are equal.
        return Objects.equals(item, other.item) && Objects.equals(originalUrl, other.originalUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal items always share a hash
        // code.
        return Objects.hash(item, originalUrl);
    }

    @Override
    public String toString() {
        // Leaves out taskId, targetOnlineUrl and the UI flags.
        return "DiyBgAiItem{style=" + item.getFeatureStyle() + ", originalUrl=" + originalUrl + ", status=" + status
                + ", promptId=" + promptId + ", targetUri=" + targetUri + "}";
    }
}
