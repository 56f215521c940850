/*
 * Wraps the manager_wallpaper_item layout, a CardView root holding two AppCompatImageViews and a
 * RatioImageView from com.common.widgets. inflate builds the tree and hands the root to bind. bind
 * finds the three children by id and throws for the first one absent; otherwise it casts the root
 * and builds the holder, whose final fields keep those views.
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

public final class ManagerWallpaperItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivMark;

  /**
   * This is the com.common.widgets RatioImageView type, not the com.bralerix.widget one. A view of
   * a different class under this id fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final RatioImageView previewIV;

  private ManagerWallpaperItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivMark,
      @NonNull RatioImageView previewIV) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivMark = ivMark;
    this.previewIV = previewIV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagerWallpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagerWallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.manager_wallpaper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagerWallpaperItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Order is ivDelete, ivMark, previewIV. For example, a layout lacking ivMark reports ivMark's
    // resource name, and previewIV is never looked up.
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivMark;
      AppCompatImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.previewIV;
      RatioImageView previewIV = ViewBindings.findChildViewById(rootView, id);
      if (previewIV == null) {
        break missingId;
      }

      // The CardView cast is the last step, so it runs only once every child is present.
      return new ManagerWallpaperItemBinding((CardView) rootView, ivDelete, ivMark, previewIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
