/*
 * Holds typed references to the views of the item_custom_theme_background_child_icon layout, whose
 * root is a RatioCardView containing a content image and an icon image. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up each required child by id and fails
 * fast, naming the resource of the first child it cannot find. bind can also be called on a tree
 * that already exists.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioCardView;
import com.bralerix.widget.RoundedRatioImageView;

public final class ItemCustomThemeBackgroundChildIconBinding implements ViewBinding {
  @NonNull
  private final RatioCardView rootView;

  @NonNull
  public final RoundedRatioImageView ivContent;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RatioCardView rflParent;

  private ItemCustomThemeBackgroundChildIconBinding(@NonNull RatioCardView rootView,
      @NonNull RoundedRatioImageView ivContent, @NonNull AppCompatImageView ivIcon,
      @NonNull RatioCardView rflParent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivIcon = ivIcon;
    this.rflParent = rflParent;
  }

  @Override
  @NonNull
  public RatioCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomThemeBackgroundChildIconBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomThemeBackgroundChildIconBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent, while
    // false keeps the root detached so that attaching happens in one place below.
    View root = inflater.inflate(R.layout.item_custom_theme_background_child_icon, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomThemeBackgroundChildIconBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // id always holds the last id tried, so a break leaves it naming the missing view; for
    // example, if iv_content resolves but iv_icon does not, the message ends with a name of the
    // form package:id/iv_icon.
    missingId: {
      id = R.id.iv_content;
      RoundedRatioImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root itself is exposed as rflParent, because a child search never matches the root's
      // own id; a root of any other type throws ClassCastException here.
      RatioCardView rflParent = (RatioCardView) rootView;

      return new ItemCustomThemeBackgroundChildIconBinding((RatioCardView) rootView, ivContent,
          ivIcon, rflParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
