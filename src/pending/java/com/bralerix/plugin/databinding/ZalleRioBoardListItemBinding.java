package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binding for cool_font_board_list_item with two required children.
 */
public final class ZalleRioBoardListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView statusIV;

  @NonNull
  public final AppCompatTextView titleTV;

  private ZalleRioBoardListItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView statusIV, @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.statusIV = statusIV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalleRioBoardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalleRioBoardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives correct layout params without double-adding the
    // view.
    View root = inflater.inflate(R.layout.cool_font_board_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalleRioBoardListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so when both views are missing the exception names statusIV, the first
    // one checked.
    missingId: {
      id = R.id.statusIV;
      AppCompatImageView statusIV = ViewBindings.findChildViewById(rootView, id);
      if (statusIV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ZalleRioBoardListItemBinding((FrameLayout) rootView, statusIV, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
