/*
 * Binds the theme_local_lits_child_item layout, whose root is itself a LocalThemeView with no
 * children to look up. bind only checks for null and casts, so item and getRoot return the same
 * view.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;
import com.bralerix.widget.LocalThemeView;

public final class ThemeLocalLitsChildItemBinding implements ViewBinding {
  @NonNull
  private final LocalThemeView rootView;

  /**
   * Alias of rootView, not a separate child.
   */
  @NonNull
  public final LocalThemeView item;

  private ThemeLocalLitsChildItemBinding(@NonNull LocalThemeView rootView,
      @NonNull LocalThemeView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public LocalThemeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeLocalLitsChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeLocalLitsChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.theme_local_lits_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeLocalLitsChildItemBinding bind(@NonNull View rootView) {
    // The null check is explicit because no id lookup runs here that would fail first; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LocalThemeView throws ClassCastException here.
    LocalThemeView item = (LocalThemeView) rootView;

    return new ThemeLocalLitsChildItemBinding((LocalThemeView) rootView, item);
  }
}
