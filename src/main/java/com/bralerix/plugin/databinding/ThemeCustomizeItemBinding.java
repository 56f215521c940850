/*
 * Binds the theme customize item layout, which is a single HorizontalRecyclerView. That view
 * serves as both the root and recyclerList. inflate creates it without attaching, adds it to the
 * parent when attachToParent is true, and then calls bind.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;
import com.bralerix.plugin.R;

public final class ThemeCustomizeItemBinding implements ViewBinding {
  @NonNull
  private final HorizontalRecyclerView rootView;

  @NonNull
  public final HorizontalRecyclerView recyclerList;

  private ThemeCustomizeItemBinding(@NonNull HorizontalRecyclerView rootView,
      @NonNull HorizontalRecyclerView recyclerList) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public HorizontalRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeCustomizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeCustomizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params. The addView below performs any attaching and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.theme_customize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeCustomizeItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerList is the root itself, so the field and getRoot share one object. A root that is
    // not a HorizontalRecyclerView throws ClassCastException.
    HorizontalRecyclerView recyclerList = (HorizontalRecyclerView) rootView;

    return new ThemeCustomizeItemBinding((HorizontalRecyclerView) rootView, recyclerList);
  }
}
