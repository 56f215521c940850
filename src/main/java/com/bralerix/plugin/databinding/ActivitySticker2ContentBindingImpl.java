/*
 * Concrete binding for the sticker content layout. The constructor maps the layout's views into a
 * 22-slot array, hands the slots to the superclass fields and marks everything dirty. Each setter
 * stores its value, ORs a bit into mDirtyFlags under the object lock, notifies property observers
 * and requests a rebind. executeBindings later takes a snapshot of the flags, clears them and
 * writes only the values whose bits are set into the views. Bits 0x1, 0x2, 0x4 and 0x8 track the
 * four variables; 0x10 stands for a full rebind.
 */
package com.bralerix.plugin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralerix.plugin.R;

public class ActivitySticker2ContentBindingImpl extends ActivitySticker2ContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts, so there is nothing extra to map.
        sIncludes = null;
        // Views that carry no binding expressions are located by resource id and stored at fixed
        // slots 10 to 21; the root (slot 0) and expression views (slots 1 to 9) are found by
        // mapBindings through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_action_divider, 10);
        sViewsWithIds.put(R.id.tv_sticker2_applied, 11);
        sViewsWithIds.put(R.id.sv_content_container, 12);
        sViewsWithIds.put(R.id.iv_download_complete, 13);
        sViewsWithIds.put(R.id.view_sticker2_content_bg, 14);
        sViewsWithIds.put(R.id.view_sticker2_content_placeholder, 15);
        sViewsWithIds.put(R.id.rv_sticker2_content, 16);
        sViewsWithIds.put(R.id.tv_sticker2_name, 17);
        sViewsWithIds.put(R.id.view_sticker2_name_placeholder, 18);
        sViewsWithIds.put(R.id.ad_container, 19);
        sViewsWithIds.put(R.id.card_sticker_preview, 20);
        sViewsWithIds.put(R.id.iv_sticker_preview, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final androidx.constraintlayout.widget.Group progressGroup;
    @NonNull
    private final android.widget.ProgressBar progressSpinner;

    public ActivitySticker2ContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, covering slots 0 through 21; a new view in the layout would need a
        // new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivitySticker2ContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            );
        // The tags used by mapBindings to locate expression views are no longer needed once the
        // references are stored, so they are cleared.
        this.ivSticker2ContentClose.setTag(null);
        this.ivSticker2Icon.setTag(null);
        this.ivSticker2Share.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.progressGroup = (androidx.constraintlayout.widget.Group) bindings[7];
        this.progressGroup.setTag(null);
        this.progressSpinner = (android.widget.ProgressBar) bindings[8];
        this.progressSpinner.setTag(null);
        this.pbDownloadPercent.setTag(null);
        this.tvDownloadPercent.setTag(null);
        this.tvSticker2Apply.setTag(null);
        this.tvSticker2Download.setTag(null);
        // Associates this binding with the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Forces the first executeBindings to apply every value, so views start from the defaults:
        // null text, progress 0, group gone, no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask tested in executeBindings (0x11, 0x12, 0x14,
                // 0x18), so a full invalidation runs every branch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a setter or invalidateAll has marked something that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those each setter passes to notifyPropertyChanged. Casting null to int or
        // boolean throws NullPointerException during unboxing; an unknown id changes nothing and
        // returns false.
        if (3 == variableId) {
            setDownloadProgress((int) variable);
        }
        else if (7 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setIsProgressGroupVisible((boolean) variable);
        }
        else if (2 == variableId) {
            setDownloadPercent((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDownloadProgress(int DownloadProgress) {
        // The value is written outside the lock; only the flag update is synchronized, so
        // executeBindings reads whatever value is current when it runs.
        this.mDownloadProgress = DownloadProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setters
        // called together are applied in one pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setIsProgressGroupVisible(boolean IsProgressGroupVisible) {
        this.mIsProgressGroupVisible = IsProgressGroupVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setDownloadPercent(@Nullable java.lang.String DownloadPercent) {
        this.mDownloadPercent = DownloadPercent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int downloadProgress = 0;
        android.view.View.OnClickListener onClickListener = null;
        boolean isProgressGroupVisible = false;
        java.lang.String downloadPercent = null;
        // Snapshot-and-clear under the lock: a setter that runs after this point sets its bit
        // again and is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        downloadProgress = mDownloadProgress;
        onClickListener = mOnClickListener;
        isProgressGroupVisible = mIsProgressGroupVisible;
        downloadPercent = mDownloadPercent;

        int progressGroupAndroidVisibleProgressGroupAndroidGoneInt1 = 0;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsProgressGroupVisible = false;

        // True when the visibility bit 0x4 or the full-rebind bit 0x10 is set. For example,
        // setIsProgressGroupVisible(true) leaves flags 0x4, 0x4 & 0x14 = 0x4, and the result is
        // View.VISIBLE.
        if ((dirtyFlags & 0x14L) != 0) {
                if((dirtyFlags & 0x14L) != 0) {
                    if(isProgressGroupVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // With a primitive boolean, safeUnbox just returns the value; false maps to GONE, so
            // the hidden views take no layout space.
            androidXDatabindingViewDataBindingSafeUnboxIsProgressGroupVisible = androidx.databinding.ViewDataBinding.safeUnbox(isProgressGroupVisible);
            progressGroupAndroidVisibleProgressGroupAndroidGoneInt1 = ((androidXDatabindingViewDataBindingSafeUnboxIsProgressGroupVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs after setOnClickListener (0x2) or a full rebind; passing null removes the listener
        // from all five views.
        if ((dirtyFlags & 0x12L) != 0) {
            this.ivSticker2ContentClose.setOnClickListener(onClickListener);
            this.ivSticker2Icon.setOnClickListener(onClickListener);
            this.ivSticker2Share.setOnClickListener(onClickListener);
            this.tvSticker2Apply.setOnClickListener(onClickListener);
            this.tvSticker2Download.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The group and the spinner always receive the same visibility, computed once above.
            this.progressGroup.setVisibility(progressGroupAndroidVisibleProgressGroupAndroidGoneInt1);
            this.progressSpinner.setVisibility(progressGroupAndroidVisibleProgressGroupAndroidGoneInt1);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // For example, setDownloadProgress(40) sets bit 0x1, 0x1 & 0x11 is non-zero, and the
            // bar shows 40 against its configured maximum.
            this.pbDownloadPercent.setProgress(downloadProgress);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Only the text changes here; the percent string is displayed as given, with no
            // formatting applied by this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownloadPercent, downloadPercent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): downloadProgress
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): isProgressGroupVisible
        flag 3 (0x8L): downloadPercent
        flag 4 (0x10L): null
    flag mapping end*/
}
