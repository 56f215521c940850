/*
 * Binds the theme button item layout to five typed fields. Its FrameLayout root holds an image
 * button, the layout wrapping it, a progress layout, and retry and selected-circle images. Callers
 * get an instance through either inflate overload or by passing an existing root to bind; every
 * route ends in bind. bind looks up each child by id in the order the fields are declared and
 * stops at the first absent one, reporting it by resource name. Otherwise it hands all five views
 * plus the root to the private constructor, so no field is null in a returned binding.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class ViewCustomThemeButtonItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton viewCustomThemeButtonItemButton;

  @NonNull
  public final FrameLayout viewCustomThemeButtonItemButtonLayout;

  @NonNull
  public final FrameLayout viewCustomThemeButtonItemProgressLayout;

  @NonNull
  public final AppCompatImageView viewCustomThemeButtonItemRetryLayout;

  @NonNull
  public final AppCompatImageView viewCustomThemeButtonItemSelectedCircle;

  private ViewCustomThemeButtonItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton viewCustomThemeButtonItemButton,
      @NonNull FrameLayout viewCustomThemeButtonItemButtonLayout,
      @NonNull FrameLayout viewCustomThemeButtonItemProgressLayout,
      @NonNull AppCompatImageView viewCustomThemeButtonItemRetryLayout,
      @NonNull AppCompatImageView viewCustomThemeButtonItemSelectedCircle) {
    this.rootView = rootView;
    this.viewCustomThemeButtonItemButton = viewCustomThemeButtonItemButton;
    this.viewCustomThemeButtonItemButtonLayout = viewCustomThemeButtonItemButtonLayout;
    this.viewCustomThemeButtonItemProgressLayout = viewCustomThemeButtonItemProgressLayout;
    this.viewCustomThemeButtonItemRetryLayout = viewCustomThemeButtonItemRetryLayout;
    this.viewCustomThemeButtonItemSelectedCircle = viewCustomThemeButtonItemSelectedCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomThemeButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For example, inflate(inflater, container, true) inflates against container for layout
   * parameters, adds the root to container, then binds, while inflate(inflater) uses a null parent
   * and false, giving a detached root.
   */
  @NonNull
  public static ViewCustomThemeButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_theme_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomThemeButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup uses findChildViewById on the root, so the views are searched below the root. A
    // missing id breaks out of this labeled block with id left set to that id.
    missingId: {
      id = R.id.view_custom_theme_button_item_button;
      AppCompatImageButton viewCustomThemeButtonItemButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomThemeButtonItemButton == null) {
        break missingId;
      }

      id = R.id.view_custom_theme_button_item_button_layout;
      FrameLayout viewCustomThemeButtonItemButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomThemeButtonItemButtonLayout == null) {
        break missingId;
      }

      id = R.id.view_custom_theme_button_item_progress_layout;
      FrameLayout viewCustomThemeButtonItemProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomThemeButtonItemProgressLayout == null) {
        break missingId;
      }

      id = R.id.view_custom_theme_button_item_retry_layout;
      AppCompatImageView viewCustomThemeButtonItemRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomThemeButtonItemRetryLayout == null) {
        break missingId;
      }

      id = R.id.view_custom_theme_button_item_selected_circle;
      AppCompatImageView viewCustomThemeButtonItemSelectedCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomThemeButtonItemSelectedCircle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ViewCustomThemeButtonItemBinding((FrameLayout) rootView,
          viewCustomThemeButtonItemButton, viewCustomThemeButtonItemButtonLayout,
          viewCustomThemeButtonItemProgressLayout, viewCustomThemeButtonItemRetryLayout,
          viewCustomThemeButtonItemSelectedCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
