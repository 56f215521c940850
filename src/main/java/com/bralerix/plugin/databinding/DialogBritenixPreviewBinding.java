/*
 * Wraps the inflated preview dialog layout in an object holding direct references to its seven
 * child views, so callers reach them without repeated findViewById calls. Either inflate overload
 * loads the layout and hands its root to bind. bind looks up each child by ID and builds the
 * instance, and it can also be called on its own for a view inflated elsewhere. All fields are
 * final and set once in the private constructor, so a binding never changes which views it points
 * to.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.StatusPageView;

/**
 * Binds the views of R.layout.dialog_britenix_preview, including the app's own AdContainerView and
 * StatusPageView; the root must be a FrameLayout.
 */
public final class DialogBritenixPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ConstraintLayout flContentLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvResList;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final StatusPageView viewDetailStatus;

  private DialogBritenixPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull CardView cvContent,
      @NonNull ConstraintLayout flContentLayout, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvResList, @NonNull AppCompatTextView tvTitle,
      @NonNull StatusPageView viewDetailStatus) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cvContent = cvContent;
    this.flContentLayout = flContentLayout;
    this.ivClose = ivClose;
    this.rvResList = rvResList;
    this.tvTitle = tvTitle;
    this.viewDetailStatus = viewDetailStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBritenixPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBritenixPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only supplies layout params, and
    // attaching is done below so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_britenix_preview, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBritenixPreviewBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when a lookup fails and breaks out of the block it
    // still holds the ID that was missing; lookups run in the order shown and only the first
    // missing one is reported.
    int id;
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches below rootView and the assignment casts its result, so a view
      // with this ID but an unrelated class throws ClassCastException instead of reaching the null
      // check.
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.flContentLayout;
      ConstraintLayout flContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flContentLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvResList;
      RecyclerView rvResList = ViewBindings.findChildViewById(rootView, id);
      if (rvResList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDetailStatus;
      StatusPageView viewDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // inflated root has a different type.
      return new DialogBritenixPreviewBinding((FrameLayout) rootView, adContainer, cvContent,
          flContentLayout, ivClose, rvResList, tvTitle, viewDetailStatus);
    }
    // getResourceName turns the numeric ID into its full resource name, so if tv_title is absent
    // the message ends with id/tv_title after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
