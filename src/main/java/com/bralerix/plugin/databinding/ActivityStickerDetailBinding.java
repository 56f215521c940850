/*
 * Gives typed final fields for the twelve required children of the activity_sticker_detail layout,
 * whose root is a FrameLayout. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves each child id in field order and stops at the first one absent, reporting its
 * resource name in a NullPointerException. The root is cast to FrameLayout only after all twelve
 * children are found. Unlike the CoordinatorLayout bindings, this class has no public field for
 * the root; callers reach it only through getRoot.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;

public final class ActivityStickerDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final CardView cardStickerContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ProgressBar pbDownloadPercent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatButton tvApply;

  @NonNull
  public final AppCompatButton tvDownload;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatButton tvUnlock;

  private ActivityStickerDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionContainer, @NonNull AdContainerView adContainer,
      @NonNull CardView cardStickerContainer, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivShare,
      @NonNull ProgressBar pbDownloadPercent, @NonNull RecyclerView rvList,
      @NonNull AppCompatButton tvApply, @NonNull AppCompatButton tvDownload,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatButton tvUnlock) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.adContainer = adContainer;
    this.cardStickerContainer = cardStickerContainer;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivShare = ivShare;
    this.pbDownloadPercent = pbDownloadPercent;
    this.rvList = rvList;
    this.tvApply = tvApply;
    this.tvDownload = tvDownload;
    this.tvTitle = tvTitle;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the FrameLayout root, which bind
    // requires; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_sticker_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Lookups run in field order; once one id is missing, the later ids are never searched.
      id = R.id.actionContainer;
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.adContainer;
      // The result is assigned to AdContainerView, so a view of another type at this id throws
      // ClassCastException rather than the missing-view error.
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cardStickerContainer;
      CardView cardStickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStickerContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.pbDownloadPercent;
      ProgressBar pbDownloadPercent = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadPercent == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvApply;
      // tvApply, tvDownload and tvUnlock are held as AppCompatButton, so the widget at each of
      // these ids must be a button type or the assignment throws ClassCastException.
      AppCompatButton tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      AppCompatButton tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      AppCompatButton tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups; a root that is not a FrameLayout
      // throws ClassCastException even when every child was found.
      return new ActivityStickerDetailBinding((FrameLayout) rootView, actionContainer, adContainer,
          cardStickerContainer, ivClose, ivIcon, ivShare, pbDownloadPercent, rvList, tvApply,
          tvDownload, tvTitle, tvUnlock);
    }
    // For example, if actionContainer through rvList are found but tvApply is not, id is
    // R.id.tvApply and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
