/*
 * Wraps the internal_wallpaper_item layout: a RelativeLayout root with three children. They are
 * applyTV, a RippleTextView from this plugin's view package, plus previewLayout and wallpaperIV.
 * Inflation ends in bind, which finds the three children in that order. It returns the binding, or
 * throws a NullPointerException naming the first child it could not find.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.view.RippleTextView;

public final class InternalWallpaperItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleTextView applyTV;

  @NonNull
  public final FrameLayout previewLayout;

  @NonNull
  public final ImageView wallpaperIV;

  private InternalWallpaperItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleTextView applyTV, @NonNull FrameLayout previewLayout,
      @NonNull ImageView wallpaperIV) {
    this.rootView = rootView;
    this.applyTV = applyTV;
    this.previewLayout = previewLayout;
    this.wallpaperIV = wallpaperIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalWallpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout attributes are not turned into layout
    // params, and the caller must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternalWallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.internal_wallpaper_item, parent, false);
    // Reached only with attachToParent true, which requires a non-null parent. The inflater itself
    // was told not to attach, so the root is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternalWallpaperItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.applyTV;
      // If a view with ID applyTV is not a RippleTextView, this assignment throws
      // ClassCastException rather than breaking out.
      RippleTextView applyTV = ViewBindings.findChildViewById(rootView, id);
      if (applyTV == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      FrameLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.wallpaperIV;
      ImageView wallpaperIV = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperIV == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws.
      return new InternalWallpaperItemBinding((RelativeLayout) rootView, applyTV, previewLayout,
          wallpaperIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
