/*
 * Binds the item_view_sticker2_select_stickers layout: a FrameLayout root holding a check image
 * and a RatioImageView. bind resolves both children in order, then either returns the holder or
 * throws with the name of the first one missing.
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

public final class ItemViewSticker2SelectStickersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final RatioImageView image;

  /**
   * Refers to the same FrameLayout as the private root, not to a separate child.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private ItemViewSticker2SelectStickersBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView check, @NonNull RatioImageView image,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.check = check;
    this.image = image;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSticker2SelectStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout params; the view is attached separately by
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemViewSticker2SelectStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_sticker2_select_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSticker2SelectStickersBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so if check is found and image is not, the break leaves id
    // equal to R.id.image.
    missingId: {
      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ItemViewSticker2SelectStickersBinding((FrameLayout) rootView, check, image,
          rootLayout);
    }
    // The resource name of the unresolved ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
