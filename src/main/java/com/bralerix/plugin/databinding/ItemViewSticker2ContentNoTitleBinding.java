/*
 * Wraps the item_view_sticker2_content_no_title layout, a RelativeLayout root holding a
 * RatioCardView and a RatioImageView, in typed fields. inflate creates the tree and passes its
 * root to bind, which finds the card first and the image second, then builds the holder. The class
 * only stores references and changes no view state itself.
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

public final class ItemViewSticker2ContentNoTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioCardView cardView;

  @NonNull
  public final RatioImageView image;

  private ItemViewSticker2ContentNoTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioCardView cardView, @NonNull RatioImageView image) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSticker2ContentNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSticker2ContentNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root rather than the parent, so bind
    // receives the RelativeLayout it expects. Attaching is done afterwards by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_sticker2_content_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSticker2ContentNoTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // cardView is checked before image, so a layout missing both reports cardView.
    missingId: {
      id = R.id.cardView;
      RatioCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast is the one check not tied to an id; a root of another type throws
      // ClassCastException here, after both children were found.
      return new ItemViewSticker2ContentNoTitleBinding((RelativeLayout) rootView, cardView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
