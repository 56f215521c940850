/*
 * Data-binding base class for the activity_sticker2_content layout. It holds final references to
 * the layout's views, four bindable values (download percent text, download progress,
 * progress-group visibility and one click listener) and static factories. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those call ViewDataBinding.inflateInternal or bind with the layout id. Getters read
 * the protected m-fields, while setters are abstract, so only the concrete subclass decides how a
 * new value reaches the views.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;

/**
 * Every view field is filled once by the constructor from arguments the subclass supplies; this
 * class never looks views up itself, so a wrong argument order would silently swap views.
 */
public abstract class ActivitySticker2ContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CardView cardStickerPreview;

  @NonNull
  public final AppCompatImageView ivDownloadComplete;

  @NonNull
  public final AppCompatImageView ivSticker2ContentClose;

  @NonNull
  public final AppCompatImageView ivSticker2Icon;

  @NonNull
  public final AppCompatImageView ivSticker2Share;

  @NonNull
  public final ImageView ivStickerPreview;

  @NonNull
  public final ProgressBar pbDownloadPercent;

  @NonNull
  public final RecyclerView rvSticker2Content;

  @NonNull
  public final NestedScrollView svContentContainer;

  @NonNull
  public final AppCompatTextView tvDownloadPercent;

  @NonNull
  public final AppCompatTextView tvSticker2Applied;

  @NonNull
  public final AppCompatTextView tvSticker2Apply;

  @NonNull
  public final AppCompatTextView tvSticker2Download;

  @NonNull
  public final AppCompatTextView tvSticker2Name;

  @NonNull
  public final View viewActionDivider;

  @NonNull
  public final View viewSticker2ContentBg;

  @NonNull
  public final View viewSticker2ContentPlaceholder;

  @NonNull
  public final View viewSticker2NamePlaceholder;

  /**
   * Text shown in tvDownloadPercent once the subclass rebinds; it may be null.
   */
  @Bindable
  protected String mDownloadPercent;

  /**
   * Value pushed to pbDownloadPercent.setProgress during a rebind.
   */
  @Bindable
  protected int mDownloadProgress;

  /**
   * When true the progress group and spinner are shown, otherwise they are set to gone.
   */
  @Bindable
  protected boolean mIsProgressGroupVisible;

  /**
   * A single listener attached to several clickable views at once, so its onClick must tell them
   * apart by the View it receives.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  public ActivitySticker2ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, CardView cardStickerPreview, AppCompatImageView ivDownloadComplete,
      AppCompatImageView ivSticker2ContentClose, AppCompatImageView ivSticker2Icon,
      AppCompatImageView ivSticker2Share, ImageView ivStickerPreview, ProgressBar pbDownloadPercent,
      RecyclerView rvSticker2Content, NestedScrollView svContentContainer,
      AppCompatTextView tvDownloadPercent, AppCompatTextView tvSticker2Applied,
      AppCompatTextView tvSticker2Apply, AppCompatTextView tvSticker2Download,
      AppCompatTextView tvSticker2Name, View viewActionDivider, View viewSticker2ContentBg,
      View viewSticker2ContentPlaceholder, View viewSticker2NamePlaceholder) {
    // The base class keeps the binding component, root view and count of observed local fields;
    // views must be assigned after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.cardStickerPreview = cardStickerPreview;
    this.ivDownloadComplete = ivDownloadComplete;
    this.ivSticker2ContentClose = ivSticker2ContentClose;
    this.ivSticker2Icon = ivSticker2Icon;
    this.ivSticker2Share = ivSticker2Share;
    this.ivStickerPreview = ivStickerPreview;
    this.pbDownloadPercent = pbDownloadPercent;
    this.rvSticker2Content = rvSticker2Content;
    this.svContentContainer = svContentContainer;
    this.tvDownloadPercent = tvDownloadPercent;
    this.tvSticker2Applied = tvSticker2Applied;
    this.tvSticker2Apply = tvSticker2Apply;
    this.tvSticker2Download = tvSticker2Download;
    this.tvSticker2Name = tvSticker2Name;
    this.viewActionDivider = viewActionDivider;
    this.viewSticker2ContentBg = viewSticker2ContentBg;
    this.viewSticker2ContentPlaceholder = viewSticker2ContentPlaceholder;
    this.viewSticker2NamePlaceholder = viewSticker2NamePlaceholder;
  }

  @NonNull
  public static ActivitySticker2ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload: same as passing DataBindingUtil.getDefaultComponent() explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySticker2ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_sticker2_content and returns the binding created
    // for it, typed through the explicit type argument.
    return ViewDataBinding.<ActivitySticker2ContentBinding>inflateInternal(inflater, R.layout.activity_sticker2_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySticker2ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySticker2ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivitySticker2ContentBinding>inflateInternal(inflater, R.layout.activity_sticker2_content, null, false, component);
  }

  public static ActivitySticker2ContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySticker2ContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from this layout; the cast is needed because the
    // base bind returns a plain ViewDataBinding.
    return (ActivitySticker2ContentBinding)bind(component, view, R.layout.activity_sticker2_content);
  }

  @Nullable
  public String getDownloadPercent() {
    return mDownloadPercent;
  }

  public int getDownloadProgress() {
    return mDownloadProgress;
  }

  public boolean getIsProgressGroupVisible() {
    return mIsProgressGroupVisible;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind; calling a getter right
   * after a setter returns the new value even before views update.
   */
  public abstract void setDownloadPercent(@Nullable String downloadPercent);

  public abstract void setDownloadProgress(int downloadProgress);

  public abstract void setIsProgressGroupVisible(boolean isProgressGroupVisible);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
