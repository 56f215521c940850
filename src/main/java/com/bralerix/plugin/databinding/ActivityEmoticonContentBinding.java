/*
 * Holds the view references and the four bindable values (download percent text, download
 * progress, progress-group visibility and one click listener) for the activity_emoticon_content
 * layout, and offers static inflate and bind entry points. All of these entry points go through
 * ViewDataBinding with that layout id. A subclass supplies the setters, which store a value and
 * schedule a rebind so the views pick it up. The getters return whatever was last stored.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;

public abstract class ActivityEmoticonContentBinding extends ViewDataBinding {

    /**
     * These backing fields hold the bindable values. Assigning one directly changes no view until
     * a rebind runs with dirty bits that cover that value.
     */
    @Bindable
    protected String mDownloadPercent;
    @Bindable
    protected int mDownloadProgress;
    @Bindable
    protected boolean mIsProgressGroupVisible;
    @Bindable
    protected View.OnClickListener mOnClickListener;
    /**
     * Each view reference is resolved once, at construction, and stays fixed for the life of the
     * binding.
     */
    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final AppCompatImageView ivDownloadComplete;
    @NonNull
    public final AppCompatImageView ivEmoticonContentClose;
    @NonNull
    public final AppCompatImageView ivEmoticonIcon;
    @NonNull
    public final AppCompatImageView ivEmoticonShare;
    @NonNull
    public final ProgressBar pbDownloadPercent;
    @NonNull
    public final RecyclerView rvEmoticonContent;
    @NonNull
    public final NestedScrollView svContentContainer;
    @NonNull
    public final AppCompatTextView tvDownloadPercent;
    @NonNull
    public final AppCompatTextView tvEmoticonAdd;
    @NonNull
    public final AppCompatTextView tvEmoticonAdded;
    @NonNull
    public final AppCompatTextView tvEmoticonDownload;
    @NonNull
    public final AppCompatTextView tvEmoticonName;
    @NonNull
    public final View viewActionDivider;
    @NonNull
    public final View viewEmoticonContentBg;
    @NonNull
    public final View viewEmoticonContentPlaceholder;
    @NonNull
    public final View viewEmoticonNamePlaceholder;

    /**
     * Passes the component, the root and the count of observable local fields to ViewDataBinding,
     * then stores each view. The caller resolves the views, so each argument must be the view that
     * its matching field names.
     */
    public ActivityEmoticonContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AdContainerView adContainer, AppCompatImageView ivDownloadComplete,
            AppCompatImageView ivEmoticonContentClose, AppCompatImageView ivEmoticonIcon,
            AppCompatImageView ivEmoticonShare, ProgressBar pbDownloadPercent,
            RecyclerView rvEmoticonContent, NestedScrollView svContentContainer,
            AppCompatTextView tvDownloadPercent, AppCompatTextView tvEmoticonAdd,
            AppCompatTextView tvEmoticonAdded, AppCompatTextView tvEmoticonDownload,
            AppCompatTextView tvEmoticonName, View viewActionDivider, View viewEmoticonContentBg,
            View viewEmoticonContentPlaceholder, View viewEmoticonNamePlaceholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.ivDownloadComplete = ivDownloadComplete;
        this.ivEmoticonContentClose = ivEmoticonContentClose;
        this.ivEmoticonIcon = ivEmoticonIcon;
        this.ivEmoticonShare = ivEmoticonShare;
        this.pbDownloadPercent = pbDownloadPercent;
        this.rvEmoticonContent = rvEmoticonContent;
        this.svContentContainer = svContentContainer;
        this.tvDownloadPercent = tvDownloadPercent;
        this.tvEmoticonAdd = tvEmoticonAdd;
        this.tvEmoticonAdded = tvEmoticonAdded;
        this.tvEmoticonDownload = tvEmoticonDownload;
        this.tvEmoticonName = tvEmoticonName;
        this.viewActionDivider = viewActionDivider;
        this.viewEmoticonContentBg = viewEmoticonContentBg;
        this.viewEmoticonContentPlaceholder = viewEmoticonContentPlaceholder;
        this.viewEmoticonNamePlaceholder = viewEmoticonNamePlaceholder;
    }

    /**
     * The subclass stores this text and requests a rebind; the text is later applied to
     * tvDownloadPercent. Null is accepted.
     */
    public abstract void setDownloadPercent(@Nullable String downloadPercent);

    /**
     * Returns null until a percent has been set.
     */
    @Nullable
    public String getDownloadPercent() {
        return mDownloadPercent;
    }

    /**
     * The value becomes pbDownloadPercent's progress on the next rebind. No range check is done
     * here, so ProgressBar's own clamping to its min and max applies.
     */
    public abstract void setDownloadProgress(int downloadProgress);

    /**
     * Returns 0 before any call to the setter.
     */
    public int getDownloadProgress() {
        return mDownloadProgress;
    }

    /**
     * When true, the next rebind makes the progress group and its extra progress bar VISIBLE. When
     * false, they become GONE and take no layout space.
     */
    public abstract void setIsProgressGroupVisible(boolean isProgressGroupVisible);

    public boolean getIsProgressGroupVisible() {
        return mIsProgressGroupVisible;
    }

    /**
     * One listener is shared by the close, share, add and download views, and the View passed to
     * onClick tells which was tapped. Passing null removes click handling from all four on the
     * next rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Uses the default binding component. root supplies layout params and becomes the parent only
     * when attachToRoot is true.
     */
    @NonNull
    public static ActivityEmoticonContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the layout attributes on the layout's root are not applied until
     * it is added to one.
     */
    @NonNull
    public static ActivityEmoticonContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEmoticonContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the returned root view has no parent.
        return ViewDataBinding.<ActivityEmoticonContentBinding>inflateInternal(inflater, R.layout.activity_emoticon_content, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityEmoticonContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEmoticonContentBinding>inflateInternal(inflater, R.layout.activity_emoticon_content, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from activity_emoticon_content, using the default component.
     */
    public static ActivityEmoticonContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEmoticonContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding resolved for this layout id is of this type.
        return (ActivityEmoticonContentBinding)bind(component, view, R.layout.activity_emoticon_content);
    }
}
