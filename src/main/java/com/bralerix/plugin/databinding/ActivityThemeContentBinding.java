/*
 * Public side of the binding for the theme content screen. It holds eleven view references, set
 * once at construction, and six bindable variables. Each variable has a getter here and an
 * abstract setter; the concrete binding implements the setter by storing the value and marking it
 * dirty. Callers get an instance through inflate or bind, which pass the layout id to the
 * data-binding runtime. The runtime picks the concrete class and supplies the layout's views as
 * constructor arguments. Variables keep their Java defaults (0, null, false) until a setter runs.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;

/**
 * Data binding for the theme content layout: the download progress, its percent text, which
 * action group shows (progress or unlock), the reward-ad spinner and one click listener for the
 * action views are variables; setting one applies it on the next rebind.
 */
public abstract class ActivityThemeContentBinding extends ViewDataBinding {

    /**
     * Read only when the views are rebound. Writing this field directly, without the setter, sets
     * no dirty bit, so the views keep showing the old value.
     */
    @Bindable
    protected int mDownloadProgress;
    @Bindable
    protected String mDownloadPercent;
    @Bindable
    protected boolean mIsProgressGroupVisible;
    @Bindable
    protected boolean mIsUnlockGroupVisible;
    @Bindable
    protected boolean mRewardAdProgress;
    /**
     * One listener serves every clickable view, so the clicked view passed to onClick is all that
     * tells the clicks apart.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;
    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final ImageView imagePreview;
    @NonNull
    public final ImageView ivAuthorAvatar;
    @NonNull
    public final ImageView ivDownloadComplete;
    @NonNull
    public final RelativeLayout rlContentContainer;
    @NonNull
    public final TextView tvAuthorName;
    @NonNull
    public final TextView tvThemeApplied;
    @NonNull
    public final TextView tvThemeApply;
    @NonNull
    public final TextView tvThemeDownload;
    @NonNull
    public final TextView tvThemeSize;
    @NonNull
    public final View viewAuthorNamePlaceholder;

    /**
     * Called by the concrete binding with views already found in the layout; the final view fields
     * never change afterwards.
     */
    public ActivityThemeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AdContainerView adContainer, ImageView imagePreview, ImageView ivAuthorAvatar,
            ImageView ivDownloadComplete, RelativeLayout rlContentContainer, TextView tvAuthorName,
            TextView tvThemeApplied, TextView tvThemeApply, TextView tvThemeDownload,
            TextView tvThemeSize, View viewAuthorNamePlaceholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.imagePreview = imagePreview;
        this.ivAuthorAvatar = ivAuthorAvatar;
        this.ivDownloadComplete = ivDownloadComplete;
        this.rlContentContainer = rlContentContainer;
        this.tvAuthorName = tvAuthorName;
        this.tvThemeApplied = tvThemeApplied;
        this.tvThemeApply = tvThemeApply;
        this.tvThemeDownload = tvThemeDownload;
        this.tvThemeSize = tvThemeSize;
        this.viewAuthorNamePlaceholder = viewAuthorNamePlaceholder;
    }

    /**
     * The view changes on the next rebind, not inside this call.
     */
    public abstract void setDownloadProgress(int downloadProgress);

    public int getDownloadProgress() {
        return mDownloadProgress;
    }

    public abstract void setDownloadPercent(@Nullable String downloadPercent);

    @Nullable
    public String getDownloadPercent() {
        return mDownloadPercent;
    }

    public abstract void setIsProgressGroupVisible(boolean isProgressGroupVisible);

    public boolean getIsProgressGroupVisible() {
        return mIsProgressGroupVisible;
    }

    public abstract void setIsUnlockGroupVisible(boolean isUnlockGroupVisible);

    public boolean getIsUnlockGroupVisible() {
        return mIsUnlockGroupVisible;
    }

    public abstract void setRewardAdProgress(boolean rewardAdProgress);

    public boolean getRewardAdProgress() {
        return mRewardAdProgress;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Inflates with no parent, so the root element's layout params from a parent are not applied
     * and the view is not attached anywhere.
     */
    @NonNull
    public static ActivityThemeContentBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityThemeContentBinding>inflateInternal(inflater, R.layout.activity_theme_content, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the view is added to root; with false, root only supplies layout
     * params.
     */
    @NonNull
    public static ActivityThemeContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityThemeContentBinding>inflateInternal(inflater, R.layout.activity_theme_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The runtime resolves the binding by this layout id, so the view must have been inflated from
     * activity_theme_content for the cast to hold.
     */
    public static ActivityThemeContentBinding bind(@NonNull View view) {
        return (ActivityThemeContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_theme_content);
    }
}
