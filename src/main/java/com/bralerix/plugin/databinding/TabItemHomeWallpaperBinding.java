/*
 * Binds the home wallpaper tab item, whose whole layout is one AppCompatTextView. That view is
 * both the root and the tabTitle field. inflate builds the layout, attaches it on request and
 * passes it to bind.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;

public final class TabItemHomeWallpaperBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tabTitle;

  private TabItemHomeWallpaperBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tabTitle) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemHomeWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemHomeWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_item_home_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemHomeWallpaperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done because the root itself is the title. tabTitle and getRoot therefore
    // return the same object, and a root of any other type throws ClassCastException.
    AppCompatTextView tabTitle = (AppCompatTextView) rootView;

    return new TabItemHomeWallpaperBinding((AppCompatTextView) rootView, tabTitle);
  }
}
