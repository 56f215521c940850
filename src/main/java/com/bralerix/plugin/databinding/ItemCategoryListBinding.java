/*
 * Binds the item_category_list layout, whose FrameLayout root holds a RatioCardView, a TextView
 * and a RatioImageView. inflate builds the tree and hands its root to bind. bind finds container,
 * content and cover in that order and returns a binding over them, or throws a
 * NullPointerException naming the first missing ID. flCategoryContent is never looked up by ID, so
 * it needs no entry in the layout.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioCardView;
import com.bralerix.widget.RatioImageView;

public final class ItemCategoryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioCardView container;

  @NonNull
  public final TextView content;

  @NonNull
  public final RatioImageView cover;

  /**
   * Always the same object as getRoot(), so padding, background or visibility set through either
   * reference changes one view.
   */
  @NonNull public final FrameLayout flCategoryContent;

  private ItemCategoryListBinding(@NonNull FrameLayout rootView,
      @NonNull RatioCardView container, @NonNull TextView content, @NonNull RatioImageView cover,@NonNull FrameLayout flCategoryContent) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.cover = cover;
    this.flCategoryContent = flCategoryContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the FrameLayout root that bind casts;
    // attaching to parent happens afterwards when requested.
    View root = inflater.inflate(R.layout.item_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      RatioCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      // A miss here leaves id as R.id.cover, which getResourceName below turns into the reported
      // name.
      RatioImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The root layout is also the flCategoryContent view.
      return new ItemCategoryListBinding((FrameLayout) rootView, container, content, cover,(FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
