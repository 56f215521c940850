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

import com.bralerix.plugin.R;

/**
 * Holds the two image views of the wallpaper_detail_item layout; both are required.
 */
public final class WallpaperDetailItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView sceneIV;

  @NonNull
  public final AppCompatImageView wallpaperIV;

  private WallpaperDetailItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView sceneIV, @NonNull AppCompatImageView wallpaperIV) {
    this.rootView = rootView;
    this.sceneIV = sceneIV;
    this.wallpaperIV = wallpaperIV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds to parent only when asked, so bind always sees the inflated root.
   */
  @NonNull
  public static WallpaperDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallpaper_detail_item, parent, false);
    // Throws if parent is null while attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order; the first one returning null stops the rest and reports its id.
    missingId: {
      id = R.id.sceneIV;
      AppCompatImageView sceneIV = ViewBindings.findChildViewById(rootView, id);
      if (sceneIV == null) {
        break missingId;
      }

      id = R.id.wallpaperIV;
      AppCompatImageView wallpaperIV = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperIV == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; another root type fails with ClassCastException.
      return new WallpaperDetailItemBinding((FrameLayout) rootView, sceneIV, wallpaperIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
