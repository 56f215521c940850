/*
 * Gives typed access to six children of a FrameLayout-rooted item: a CircleViewLayout, two plain
 * views, two images and a progress bar. inflate builds the layout, adds it to the given parent if
 * asked, then hands the root to bind; bind can also wrap an existing view. bind checks the
 * children in a fixed order, bgCircle first, and throws naming the first one it cannot find, so an
 * instance exists only when all six are present.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.CircleViewLayout;

public final class ItemDiyButtonViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as CircleViewLayout, so the view with this id must be that class or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleViewLayout bgCircle;

  @NonNull
  public final View bgLoading;

  @NonNull
  public final View bgSelected;

  @NonNull
  public final AppCompatImageView ivContent;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final ProgressBar loadingBar;

  private ItemDiyButtonViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull CircleViewLayout bgCircle, @NonNull View bgLoading, @NonNull View bgSelected,
      @NonNull AppCompatImageView ivContent, @NonNull AppCompatImageView ivSelected,
      @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.bgCircle = bgCircle;
    this.bgLoading = bgLoading;
    this.bgSelected = bgSelected;
    this.ivContent = ivContent;
    this.ivSelected = ivSelected;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyButtonViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyButtonViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the view is added at most once, by the explicit addView when
    // asked for.
    View root = inflater.inflate(R.layout.item_diy_button_view_holder, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; a null parent reaches addView
      // and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyButtonViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks fixes which id is reported: with bgCircle and loadingBar both
      // absent, only bgCircle appears in the message.
      id = R.id.bgCircle;
      CircleViewLayout bgCircle = ViewBindings.findChildViewById(rootView, id);
      if (bgCircle == null) {
        break missingId;
      }

      id = R.id.bgLoading;
      View bgLoading = ViewBindings.findChildViewById(rootView, id);
      if (bgLoading == null) {
        break missingId;
      }

      id = R.id.bgSelected;
      View bgSelected = ViewBindings.findChildViewById(rootView, id);
      if (bgSelected == null) {
        break missingId;
      }

      id = R.id.ivContent;
      AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // Arguments follow the lookup order, and each one was null-checked above.
      return new ItemDiyButtonViewHolderBinding((FrameLayout) rootView, bgCircle, bgLoading,
          bgSelected, ivContent, ivSelected, loadingBar);
    }
    // id still holds the child that ended the search, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
