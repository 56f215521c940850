/*
 * Binds the layout item_theme_thumb: a RelativeLayout root holding a RatioImageView cover and a
 * RatioCardView container. bind looks up the two children by id, stops at the first absent one to
 * throw with its name, and builds the binding only when both exist.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioCardView;
import com.bralerix.widget.RatioImageView;

public final class ItemThemeThumbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioImageView cover;

  @NonNull
  public final RelativeLayout rlThemeRootView;

  @NonNull
  public final RatioCardView themeContainer;

  private ItemThemeThumbBinding(@NonNull RelativeLayout rootView, @NonNull RatioImageView cover,
      @NonNull RelativeLayout rlThemeRootView, @NonNull RatioCardView themeContainer) {
    this.rootView = rootView;
    this.cover = cover;
    this.rlThemeRootView = rlThemeRootView;
    this.themeContainer = themeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theme_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeThumbBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.cover;
      RatioImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // rlThemeRootView is the root itself, not a descendant, so it is taken by cast rather than
      // lookup and equals what getRoot returns; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rlThemeRootView = (RelativeLayout) rootView;

      // The resource id is theme_container while the field is named themeContainer, so search the
      // layout by the underscored name.
      id = R.id.theme_container;
      RatioCardView themeContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeContainer == null) {
        break missingId;
      }

      return new ItemThemeThumbBinding((RelativeLayout) rootView, cover, rlThemeRootView,
          themeContainer);
    }
    // Reached only through a break; id then holds cover or theme_container, and getResourceName
    // renders it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
