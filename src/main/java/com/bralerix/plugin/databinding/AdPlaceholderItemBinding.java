/*
 * Wraps the ad placeholder layout, whose root can be any View and which has no child views bound.
 * bind only checks the root for null and stores it.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;

public final class AdPlaceholderItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AdPlaceholderItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.ad_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPlaceholderItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView. No cast is applied, so any View type
    // is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdPlaceholderItemBinding(rootView);
  }
}
