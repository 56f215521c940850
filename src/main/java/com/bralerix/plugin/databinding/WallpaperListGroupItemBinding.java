/*
 * Binds the wallpaper_list_group_item layout, rooted at a LinearLayout, into seven typed fields.
 * The other six fields come from lookups, but container is the root itself, so it and getRoot
 * return the same object. inflate builds the layout and calls bind, which checks the six ids in
 * order and throws, naming the first one missing.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.ExpandableItemIndicator;

public final class WallpaperListGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the private rootView. bind takes it from the root and never looks it up by
   * id.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * ExpandableItemIndicator is a project widget. The lookup result is cast to it on assignment in
   * bind.
   */
  @NonNull
  public final ExpandableItemIndicator indicator;

  @NonNull
  public final AppCompatImageView ivSync;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final View viewDivider;

  private WallpaperListGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ExpandableItemIndicator indicator,
      @NonNull AppCompatImageView ivSync, @NonNull LinearLayout llContainer,
      @NonNull AppCompatTextView textTitle, @NonNull TextView tvSync, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.container = container;
    this.indicator = indicator;
    this.ivSync = ivSync;
    this.llContainer = llContainer;
    this.textTitle = textTitle;
    this.tvSync = tvSync;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the new root for bind rather than the parent. A given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.wallpaper_list_group_item, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperListGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks to the throw with id holding that lookup's id. The return is reached
    // only when all six lookups succeed.
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, ahead of any missing-view check.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.indicator;
      ExpandableItemIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_sync;
      AppCompatImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new WallpaperListGroupItemBinding((LinearLayout) rootView, container, indicator,
          ivSync, llContainer, textTitle, tvSync, viewDivider);
    }
    // Names the first missing id in the message. For example, if indicator and iv_sync are found
    // but ll_container is not, ll_container is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
