/*
 * Binds the views of the layout item_theme_pack_wallpaper: a RatioCardView root holding an
 * AppCompatImageView and a WallpaperLayout. Both inflate overloads end in bind, which finds each
 * child by id, builds the binding only when both exist, and otherwise throws naming the first
 * absent id.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kk.wallpaper.pack.view.WallpaperLayout;
import com.bralerix.plugin.R;
import com.bralerix.widget.RatioCardView;

public final class ItemThemePackWallpaperBinding implements ViewBinding {
  @NonNull
  private final RatioCardView rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final WallpaperLayout wallpaperLayout;

  private ItemThemePackWallpaperBinding(@NonNull RatioCardView rootView,
      @NonNull AppCompatImageView ivCover, @NonNull WallpaperLayout wallpaperLayout) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.wallpaperLayout = wallpaperLayout;
  }

  @Override
  @NonNull
  public RatioCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemePackWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemePackWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent, which
    // still supplies layout params; attaching is done by hand below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_theme_pack_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemePackWallpaperBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Checks run ivCover then wallpaperLayout; if both are absent, only ivCover is named.
    missingId: {
      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.wallpaperLayout;
      WallpaperLayout wallpaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperLayout == null) {
        break missingId;
      }

      // A root that is not a RatioCardView throws ClassCastException at this cast.
      return new ItemThemePackWallpaperBinding((RatioCardView) rootView, ivCover, wallpaperLayout);
    }
    // getResourceName renders the integer id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
