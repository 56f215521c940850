/*
 * Wraps the item_view_sticker2_content_item layout, whose only view is a RoundedRatioImageView
 * root. bind needs no id lookup: it casts the root and stores that same object both as the private
 * root and as the public image field, so image and getRoot() are one view.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;
import com.bralerix.widget.RoundedRatioImageView;

public final class ItemViewSticker2ContentItemBinding implements ViewBinding {
  @NonNull
  private final RoundedRatioImageView rootView;

  @NonNull
  public final RoundedRatioImageView image;

  private ItemViewSticker2ContentItemBinding(@NonNull RoundedRatioImageView rootView,
      @NonNull RoundedRatioImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RoundedRatioImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSticker2ContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSticker2ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_sticker2_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSticker2ContentItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView. A non-null root of another type gets
    // past this check and fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RoundedRatioImageView image = (RoundedRatioImageView) rootView;

    return new ItemViewSticker2ContentItemBinding((RoundedRatioImageView) rootView, image);
  }
}
