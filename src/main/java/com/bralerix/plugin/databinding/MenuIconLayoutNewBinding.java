/*
 * Wraps the menu_icon_layout_new layout, which is a single AppCompatImageView with no children.
 * inflate builds it and passes it to bind. bind null-checks and casts the root, then stores it
 * both as rootView and as image.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;

public final class MenuIconLayoutNewBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Same instance as getRoot(), so changing the image through this field changes the root view.
   */
  @NonNull
  public final AppCompatImageView image;

  private MenuIconLayoutNewBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuIconLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuIconLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_icon_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuIconLayoutNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here. A root of another type fails this cast with ClassCastException
    // rather than the missing-view error.
    AppCompatImageView image = (AppCompatImageView) rootView;
    return new MenuIconLayoutNewBinding((AppCompatImageView) rootView, image);
  }
}
