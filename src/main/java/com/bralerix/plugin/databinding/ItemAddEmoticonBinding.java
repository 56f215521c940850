/*
 * Wraps the item_add_emoticon layout, whose root is a RatioCardView, and exposes no child views.
 * bind only null-checks and casts the root, so no ID lookup can fail.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioCardView;

public final class ItemAddEmoticonBinding implements ViewBinding {
  @NonNull
  private final RatioCardView rootView;

  private ItemAddEmoticonBinding(@NonNull RatioCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RatioCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_emoticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddEmoticonBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check. A null rootView throws NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RatioCardView throws ClassCastException here.
    return new ItemAddEmoticonBinding((RatioCardView) rootView);
  }
}
