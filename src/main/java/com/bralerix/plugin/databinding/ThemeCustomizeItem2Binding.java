/*
 * Binds the second theme customize item layout, which consists of a single RecyclerView. That view
 * is both the root and recyclerList. inflate builds it unattached, attaches it on request, and
 * hands it to bind.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;

public final class ThemeCustomizeItem2Binding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerList;

  private ThemeCustomizeItem2Binding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeCustomizeItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeCustomizeItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent yields layout params only; the explicit addView below performs any attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.theme_customize_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeCustomizeItem2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is made: recyclerList is the root itself, so both references point to the same
    // RecyclerView. A root of another type throws ClassCastException.
    RecyclerView recyclerList = (RecyclerView) rootView;

    return new ThemeCustomizeItem2Binding((RecyclerView) rootView, recyclerList);
  }
}
