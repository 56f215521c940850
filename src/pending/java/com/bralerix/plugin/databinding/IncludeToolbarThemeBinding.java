package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Holds a RelativeLayout root with the app_more image and the toolbar_title text from
 * include_toolbar_theme. Both children must exist for bind to succeed.
 */
public final class IncludeToolbarThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appMore;

  @NonNull
  public final TextView toolbarTitle;

  private IncludeToolbarThemeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appMore,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appMore = appMore;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the caller always gets this
    // layout's root back. Passing a null parent together with attachToParent true fails on
    // addView.
    View root = inflater.inflate(R.layout.include_toolbar_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarThemeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Views are looked up in a fixed order. The first one missing stops the search, and its id
      // is the one reported.
      id = R.id.app_more;
      ImageView appMore = ViewBindings.findChildViewById(rootView, id);
      if (appMore == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new IncludeToolbarThemeBinding((RelativeLayout) rootView, appMore, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
