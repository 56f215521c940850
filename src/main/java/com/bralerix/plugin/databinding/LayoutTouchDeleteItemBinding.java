/*
 * Binds a layout whose root is itself the only bound view: the root AppCompatImageView serves both
 * as getRoot and as the deleteItem field, so binding needs no child lookup.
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

public final class LayoutTouchDeleteItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView deleteItem;

  private LayoutTouchDeleteItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView deleteItem) {
    this.rootView = rootView;
    this.deleteItem = deleteItem;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTouchDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTouchDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_touch_delete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTouchDeleteItemBinding bind(@NonNull View rootView) {
    // With no child ids to look up there is nothing to report, so a null root is rejected
    // explicitly with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // deleteItem is the root cast to AppCompatImageView; a root of any other class fails here with
    // ClassCastException.
    AppCompatImageView deleteItem = (AppCompatImageView) rootView;

    return new LayoutTouchDeleteItemBinding((AppCompatImageView) rootView, deleteItem);
  }
}
