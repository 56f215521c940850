/*
 * Wraps the item_view_sticker2_create_stickers layout, a FrameLayout root with a RatioImageView
 * and a remove AppCompatImageView, in typed fields. inflate builds the tree and calls bind, which
 * checks the image, then the remove icon, then takes the root itself as rootLayout. As a result,
 * rootLayout and getRoot() give the same FrameLayout.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioImageView;

public final class ItemViewSticker2CreateStickersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final AppCompatImageView remove;

  /**
   * This is not a looked-up child: it holds the root view, so listeners or layout changes applied
   * here act on the same object that getRoot() returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private ItemViewSticker2CreateStickersBinding(@NonNull FrameLayout rootView,
      @NonNull RatioImageView image, @NonNull AppCompatImageView remove,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.image = image;
    this.remove = remove;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSticker2CreateStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSticker2CreateStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this item's FrameLayout and not the parent.
    // A true attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_sticker2_create_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSticker2CreateStickersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.remove;
      AppCompatImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // Comes after both child checks, so a missing image or remove icon is reported before the
      // root is cast. A root of another type throws ClassCastException here.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ItemViewSticker2CreateStickersBinding((FrameLayout) rootView, image, remove,
          rootLayout);
    }
    // The id holds whichever lookup failed, image or remove, and the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
