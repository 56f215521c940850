/*
 * Binds the sound item layout to typed fields: a RatioImageView for the item, a progress
 * FrameLayout and a selected-state image. Both inflate overloads create the layout and end in
 * bind. bind resolves the three children by id and builds the binding only when none is missing;
 * otherwise it throws with the missing id's resource name.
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

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioImageView;

public final class ViewCustomThemeSoundItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares the id name iv_be_item with the button-effect item binding but is read here as a
   * RatioImageView. Each binding looks only within its own root, so the two layouts do not
   * interfere; a view of another type under this id would fail the assignment with
   * ClassCastException.
   */
  @NonNull
  public final RatioImageView ivBeItem;

  @NonNull
  public final FrameLayout ivBeItemProgressLayout;

  @NonNull
  public final AppCompatImageView ivBeItemSelected;

  private ViewCustomThemeSoundItemBinding(@NonNull FrameLayout rootView,
      @NonNull RatioImageView ivBeItem, @NonNull FrameLayout ivBeItemProgressLayout,
      @NonNull AppCompatImageView ivBeItemSelected) {
    this.rootView = rootView;
    this.ivBeItem = ivBeItem;
    this.ivBeItemProgressLayout = ivBeItemProgressLayout;
    this.ivBeItemSelected = ivBeItemSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomThemeSoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomThemeSoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_theme_sound_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomThemeSoundItemBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order and id is reassigned before each, so a failure at
    // iv_be_item_selected reports that name, not an earlier one.
    missingId: {
      id = R.id.iv_be_item;
      RatioImageView ivBeItem = ViewBindings.findChildViewById(rootView, id);
      if (ivBeItem == null) {
        break missingId;
      }

      id = R.id.iv_be_item_progress_layout;
      FrameLayout ivBeItemProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivBeItemProgressLayout == null) {
        break missingId;
      }

      id = R.id.iv_be_item_selected;
      AppCompatImageView ivBeItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivBeItemSelected == null) {
        break missingId;
      }

      return new ViewCustomThemeSoundItemBinding((FrameLayout) rootView, ivBeItem,
          ivBeItemProgressLayout, ivBeItemSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
