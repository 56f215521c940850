/*
 * Wraps the layout item_theme_single, whose root is itself a SingleThemeView, so bind needs no
 * child lookup and both fields refer to the same view object.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;
import com.bralerix.widget.SingleThemeView;

public final class ItemThemeSingleBinding implements ViewBinding {
  @NonNull
  private final SingleThemeView rootView;

  @NonNull
  public final SingleThemeView item;

  private ItemThemeSingleBinding(@NonNull SingleThemeView rootView,
      @NonNull SingleThemeView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public SingleThemeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theme_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeSingleBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in the
    // binding instead of failing here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view bound; a root that is not a SingleThemeView throws
    // ClassCastException here.
    SingleThemeView item = (SingleThemeView) rootView;

    return new ItemThemeSingleBinding((SingleThemeView) rootView, item);
  }
}
