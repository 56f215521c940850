/*
 * Gives typed access to the more_wallpaper_item layout: a CardView root with an AppCompatImageView
 * (ivMark) and a RatioImageView (previewIV). Inflating and binding an existing view both end in
 * bind. It resolves the children in a fixed order and returns a holder only when both are present;
 * otherwise it throws, naming the first ID it failed on.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.RatioImageView;
import com.bralerix.plugin.R;

public final class MoreWallpaperItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivMark;

  @NonNull
  public final RatioImageView previewIV;

  private MoreWallpaperItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivMark, @NonNull RatioImageView previewIV) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.previewIV = previewIV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreWallpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is built detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreWallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so the view is added exactly once and
    // bind still gets the inflated root itself.
    View root = inflater.inflate(R.layout.more_wallpaper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreWallpaperItemBinding bind(@NonNull View rootView) {
    int id;
    // ivMark is looked up before previewIV; if both are absent, the error names ivMark because the
    // block exits at the first null.
    missingId: {
      id = R.id.ivMark;
      AppCompatImageView ivMark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.previewIV;
      RatioImageView previewIV = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewIV == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new MoreWallpaperItemBinding((CardView) rootView, ivMark, previewIV);
    }
    // id still holds the ID whose lookup failed, so the resource name in the message points at
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
