/*
 * Wraps the space_item layout, whose root is a single Space with no child views, so bind only
 * checks for null and then casts.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;

public final class SpaceItemBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private SpaceItemBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.space_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceItemBinding bind(@NonNull View rootView) {
    // This explicit check replaces the child lookups that would otherwise reject a bad root. The
    // cast below throws ClassCastException when the root is not a Space.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpaceItemBinding((Space) rootView);
  }
}
