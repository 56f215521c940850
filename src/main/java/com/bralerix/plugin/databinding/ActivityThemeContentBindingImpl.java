/*
 * Concrete binding. Each setter stores its value, ORs its bit into a dirty mask and asks for a
 * rebind. executeBindings later takes and clears the mask under the lock and updates only the
 * views whose bits are set, or all of them when the full bit is on. The constructor maps the 19
 * layout slots to view fields and starts fully dirty, so the first rebind pushes every default
 * onto the views. The mask is shared between the setters and the rebind and is guarded by
 * synchronizing on the binding.
 */
package com.bralerix.plugin.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralerix.plugin.R;

/**
 * Flag bits: 0x1 progress, 0x2 percent text, 0x4 progress group, 0x8 unlock group, 0x10 reward
 * spinner, 0x20 listener, 0x40 full rebind.
 */
public class ActivityThemeContentBindingImpl extends ActivityThemeContentBinding {

    /**
     * Views that have an id but no binding expression, each paired with its slot in the bindings
     * array. Slots 13 to 18 are these; slots 0 to 12 are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_content_container, 13);
        sViewsWithIds.put(R.id.view_author_name_placeholder, 14);
        sViewsWithIds.put(R.id.tv_theme_size, 15);
        sViewsWithIds.put(R.id.tv_theme_applied, 16);
        sViewsWithIds.put(R.id.iv_download_complete, 17);
        sViewsWithIds.put(R.id.adContainer, 18);
    }
    @NonNull
    private final View closeView;
    @NonNull
    private final View shareView;
    @NonNull
    private final View unlockGroup;
    @NonNull
    private final ProgressBar rewardAdProgressBar;
    @NonNull
    private final View progressGroup;
    @NonNull
    private final ProgressBar downloadProgressBar;
    @NonNull
    private final TextView downloadPercentText;
    /**
     * Starts at the full bit, so a rebind before any setter still applies every variable.
     */
    private long mDirtyFlags = 0x40L;

    public ActivityThemeContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, one past the highest slot, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ActivityThemeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, which is why onFieldChange has no work.
        super(bindingComponent, root, 0
            , (com.bralerix.plugin.ad.AdContainerView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (View) bindings[14]
            );
        this.closeView = (View) bindings[1];
        this.shareView = (View) bindings[2];
        this.unlockGroup = (View) bindings[8];
        this.rewardAdProgressBar = (ProgressBar) bindings[9];
        this.progressGroup = (View) bindings[10];
        this.downloadProgressBar = (ProgressBar) bindings[11];
        this.downloadPercentText = (TextView) bindings[12];
        ((View) bindings[0]).setTag(null);
        // The tags on slots 0 to 12 are needed only to locate these views during mapping, so they
        // are cleared afterwards.
        for (int i = 1; i <= 12; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Stores this binding on the root view, so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, because the full bit already covers every single bit.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false: variables are set only through the typed setters, never by variable id.
        return false;
    }

    /**
     * Setting the same bit twice before a rebind costs nothing extra; the OR keeps one bit and the
     * rebind applies the latest value.
     */
    private void dirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        // Runs outside the lock; several requests before the next frame lead to a single
        // executeBindings.
        requestRebind();
    }

    /**
     * Example: setDownloadProgress(40) followed by setDownloadPercent("40%") leaves mask 0x3, and
     * one rebind updates only the bar and the text.
     */
    @Override
    public void setDownloadProgress(int downloadProgress) {
        this.mDownloadProgress = downloadProgress;
        dirty(0x1L);
    }

    @Override
    public void setDownloadPercent(@Nullable String downloadPercent) {
        this.mDownloadPercent = downloadPercent;
        dirty(0x2L);
    }

    @Override
    public void setIsProgressGroupVisible(boolean isProgressGroupVisible) {
        this.mIsProgressGroupVisible = isProgressGroupVisible;
        dirty(0x4L);
    }

    @Override
    public void setIsUnlockGroupVisible(boolean isUnlockGroupVisible) {
        this.mIsUnlockGroupVisible = isUnlockGroupVisible;
        dirty(0x8L);
    }

    @Override
    public void setRewardAdProgress(boolean rewardAdProgress) {
        this.mRewardAdProgress = rewardAdProgress;
        dirty(0x10L);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        dirty(0x20L);
    }

    /**
     * No field is observed, so there is never a change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen together under the lock. A setter that arrives during the
        // update sets a fresh bit and schedules another rebind, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set after construction or invalidateAll; each block below then runs regardless of its
        // own bit.
        boolean all = (dirtyFlags & 0x40L) != 0;
        if (all || (dirtyFlags & 0x1L) != 0) {
            downloadProgressBar.setProgress(mDownloadProgress);
        }
        if (all || (dirtyFlags & 0x2L) != 0) {
            downloadPercentText.setText(mDownloadPercent);
        }
        if (all || (dirtyFlags & 0x4L) != 0) {
            // GONE rather than INVISIBLE, so a hidden view frees its space; the same holds for the
            // two blocks below.
            progressGroup.setVisibility(mIsProgressGroupVisible ? View.VISIBLE : View.GONE);
        }
        if (all || (dirtyFlags & 0x8L) != 0) {
            unlockGroup.setVisibility(mIsUnlockGroupVisible ? View.VISIBLE : View.GONE);
        }
        if (all || (dirtyFlags & 0x10L) != 0) {
            rewardAdProgressBar.setVisibility(mRewardAdProgress ? View.VISIBLE : View.GONE);
        }
        // All eight views get the same listener; a null listener removes it from all of them at
        // once.
        if (all || (dirtyFlags & 0x20L) != 0) {
            View[] clickable = {closeView, shareView, imagePreview, ivAuthorAvatar, tvAuthorName,
                    tvThemeDownload, tvThemeApply, unlockGroup};
            for (View view : clickable) {
                view.setOnClickListener(mOnClickListener);
            }
        }
    }
}
