/*
 * Maps the inflated layout into an array of views and keeps one dirty-flag word for the four
 * bindable variables. When executeBindings runs, it applies only the values whose bits are set.
 * Each setter stores its value, sets its bit, notifies observers of the property id and requests a
 * rebind; setVariable routes the same four variables by numeric id. The constructor ends with
 * invalidateAll, so the first pass writes every value, including the defaults 0, null and false.
 */
package com.bralerix.plugin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralerix.plugin.R;

public class ActivityEmoticonContentBindingImpl extends ActivityEmoticonContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 19 of the bindings array for views that have an id but no
     * expression. Slots 0 to 8 hold the root and the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_action_divider, 9);
        sViewsWithIds.put(R.id.tv_emoticon_added, 10);
        sViewsWithIds.put(R.id.sv_content_container, 11);
        sViewsWithIds.put(R.id.iv_download_complete, 12);
        sViewsWithIds.put(R.id.view_emoticon_content_bg, 13);
        sViewsWithIds.put(R.id.view_emoticon_content_placeholder, 14);
        sViewsWithIds.put(R.id.rv_emoticon_content, 15);
        sViewsWithIds.put(R.id.iv_emoticon_icon, 16);
        sViewsWithIds.put(R.id.tv_emoticon_name, 17);
        sViewsWithIds.put(R.id.view_emoticon_name_placeholder, 18);
        sViewsWithIds.put(R.id.adContainer, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView7 and mboundView8 have no public field. They are only touched here and in
     * executeBindings, where both get the same visibility.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView7;
    @NonNull
    private final android.widget.ProgressBar mboundView8;

    public ActivityEmoticonContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array: one slot for each index from 0 to 19 read in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityEmoticonContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked. Each array slot is
        // cast to the type the base constructor expects, so a layout whose view at that index has
        // another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.bralerix.plugin.ad.AdContainerView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            );
        // Tags are reset to null on each view that has an expression slot once mapping is done.
        this.ivEmoticonContentClose.setTag(null);
        this.ivEmoticonShare.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.Group) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.pbDownloadPercent.setTag(null);
        this.tvDownloadPercent.setTag(null);
        this.tvEmoticonAdd.setTag(null);
        this.tvEmoticonDownload.setTag(null);
        // Marks the root as belonging to this binding, so the binding can be found again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which discards pending bits. That is harmless
                // because 0x10 appears in every mask that executeBindings tests (0x11, 0x12, 0x14,
                // 0x18), so every view group is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings,
            // which resets the word to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged: 3 progress, 7
        // listener, 5 visibility, 2 percent. The int and boolean casts unbox, so null for id 3 or
        // 5 throws NullPointerException. An unknown id returns false and changes nothing.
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

    @Override
    public void setDownloadPercent(@Nullable String DownloadPercent) {
        // The value is stored before the bit is set, so any pass that sees the bit also sees the
        // new value. Bit 0x8 matches only mask 0x18, the tvDownloadPercent update.
        this.mDownloadPercent = DownloadPercent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setDownloadProgress(int DownloadProgress) {
        this.mDownloadProgress = DownloadProgress;
        // Bit 0x1 matches only mask 0x11, so the next pass calls setProgress on pbDownloadPercent
        // alone.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsProgressGroupVisible(boolean IsProgressGroupVisible) {
        this.mIsProgressGroupVisible = IsProgressGroupVisible;
        // Bit 0x4 matches mask 0x14, which recomputes the VISIBLE or GONE value and applies it to
        // both group views.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        // Bit 0x2 matches mask 0x12, which reattaches the listener to all four clickable views.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setter that runs at the same time
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A change that lands after the clear
        // keeps its own bit and is applied again on the next pass.
        int downloadProgress = mDownloadProgress;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean isProgressGroupVisible = mIsProgressGroupVisible;
        java.lang.String downloadPercent = mDownloadPercent;
        // The default of 0 equals View.VISIBLE, but the value is only used under the same 0x14
        // test that assigns it.
        int isProgressGroupVisibleViewVISIBLEViewGONE = 0;

        // Example: after setIsProgressGroupVisible(false) the flags hold 0x4, and 0x4 & 0x14 is
        // non-zero, so the value becomes GONE.
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(isProgressGroupVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read isProgressGroupVisible ? View.VISIBLE : View.GONE
                isProgressGroupVisibleViewVISIBLEViewGONE = (isProgressGroupVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.ivEmoticonContentClose.setOnClickListener(onClickListener);
            this.ivEmoticonShare.setOnClickListener(onClickListener);
            this.tvEmoticonAdd.setOnClickListener(onClickListener);
            this.tvEmoticonDownload.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView7.setVisibility(isProgressGroupVisibleViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(isProgressGroupVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.pbDownloadPercent.setProgress(downloadProgress);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The adapter is used so that a string equal to the current text does not reset the
            // view; a null percent is passed to it as is.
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
        flag 5 (0x20L): isProgressGroupVisible ? View.VISIBLE : View.GONE
        flag 6 (0x40L): isProgressGroupVisible ? View.VISIBLE : View.GONE
      flag mapping end*/
}
