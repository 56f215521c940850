/*
 * Binds the item_category_honrizontal layout, whose FrameLayout root holds a RatioCardView, a
 * TextView and a RatioImageView. Both ratio widgets come from com.bralerix.widget, not
 * com.common.widgets. inflate builds the tree and passes its root to bind. bind finds container,
 * content and cover in that order and returns a binding over them, or throws a
 * NullPointerException naming the first ID not found.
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

public final class ItemCategoryHonrizontalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioCardView container;

  @NonNull
  public final TextView content;

  @NonNull
  public final RatioImageView cover;

  private ItemCategoryHonrizontalBinding(@NonNull FrameLayout rootView,
      @NonNull RatioCardView container, @NonNull TextView content, @NonNull RatioImageView cover) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.cover = cover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryHonrizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryHonrizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's own root; when attachToParent is true that root
    // is attached to parent afterwards, so both paths give bind the same view.
    View root = inflater.inflate(R.layout.item_category_honrizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryHonrizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      // Each lookup searches only below rootView and returns null on a miss, which leaves the
      // block with id still set to that child's ID.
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
      RatioImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The casts depend on the layout: a FrameLayout root and RatioCardView/RatioImageView
      // children from com.bralerix.widget.
      return new ItemCategoryHonrizontalBinding((FrameLayout) rootView, container, content, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
