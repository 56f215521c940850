/*
 * Binds the item_auto_wallpaper_manager layout, a FrameLayout root holding a delete icon and a
 * preview image. inflate creates the view tree and forwards its root to bind. bind finds ivDelete
 * and then previewIV and returns a binding holding both, or throws naming the first ID it could
 * not find.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.RatioImageView;
import com.bralerix.plugin.R;

public final class ItemAutoWallpaperManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final RatioImageView previewIV;

  private ItemAutoWallpaperManagerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull RatioImageView previewIV) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.previewIV = previewIV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoWallpaperManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoWallpaperManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind expects; adding it
    // to parent afterwards keeps that return value.
    View root = inflater.inflate(R.layout.item_auto_wallpaper_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoWallpaperManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.previewIV;
      RatioImageView previewIV = ViewBindings.findChildViewById(rootView, id);
      if (previewIV == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout's root element to be
      // a FrameLayout, otherwise it throws ClassCastException.
      return new ItemAutoWallpaperManagerBinding((FrameLayout) rootView, ivDelete, previewIV);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
