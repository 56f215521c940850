/*
 * Binds the views of the wallpaper_preivew_item layout: a ConstraintLayout root holding a
 * HorizontalRecyclerView and two AppCompatTextViews. Callers can inflate the layout through
 * inflate, which hands the new root to bind, or pass a root they inflated themselves straight to
 * bind. bind looks up each required child in a fixed order. It throws a NullPointerException
 * naming the first id it cannot find, so a returned binding always holds non-null references.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.HorizontalRecyclerView;
import com.bralerix.plugin.R;

public final class WallpaperPreivewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalRecyclerView previewRV;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvAuthorName;

  private WallpaperPreivewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalRecyclerView previewRV, @NonNull AppCompatTextView tvAction,
      @NonNull AppCompatTextView tvAuthorName) {
    this.rootView = rootView;
    this.previewRV = previewRV;
    this.tvAction = tvAction;
    this.tvAuthorName = tvAuthorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperPreivewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperPreivewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params and the returned
    // view is the layout root. Attaching is left to addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wallpaper_preivew_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperPreivewItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.previewRV;
      HorizontalRecyclerView previewRV = ViewBindings.findChildViewById(rootView, R.id.previewRV);
      if (previewRV == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, R.id.tvAction);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      AppCompatTextView tvAuthorName = ViewBindings.findChildViewById(rootView, R.id.tvAuthorName);
      if (tvAuthorName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-id error.
      return new WallpaperPreivewItemBinding((ConstraintLayout) rootView, previewRV, tvAction,
          tvAuthorName);
    }
    // id still holds the last id tried. For example, if previewRV is found but tvAction is not,
    // the message names R.id.tvAction in the package:type/entry form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
