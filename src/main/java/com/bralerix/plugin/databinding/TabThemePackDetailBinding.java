/*
 * Binds the theme-pack detail tab layout, a single AppCompatTextView that serves as both the root
 * and tvTabContent. inflate creates the view unattached, adds it to the parent if asked, and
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

public final class TabThemePackDetailBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTabContent;

  private TabThemePackDetailBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTabContent) {
    this.rootView = rootView;
    this.tvTabContent = tvTabContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabThemePackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabThemePackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tab_theme_pack_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabThemePackDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the content view, so tvTabContent and getRoot refer to one object. A
    // non-AppCompatTextView root throws ClassCastException here.
    AppCompatTextView tvTabContent = (AppCompatTextView) rootView;

    return new TabThemePackDetailBinding((AppCompatTextView) rootView, tvTabContent);
  }
}
