/*
 * Binds the item_subscribe_card_show layout, whose root is a RatioCardView that holds one
 * AppCompatImageView with ID ivContent. inflate builds the tree and passes it to bind. bind looks
 * up the image and throws, naming ivContent, if it is absent; getRoot returns the root card.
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

public final class ItemSubscribeCardShowBinding implements ViewBinding {
  @NonNull
  private final RatioCardView rootView;

  @NonNull
  public final AppCompatImageView ivContent;

  private ItemSubscribeCardShowBinding(@NonNull RatioCardView rootView,
      @NonNull AppCompatImageView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public RatioCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeCardShowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the returned card unattached; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeCardShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscribe_card_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeCardShowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      id = R.id.ivContent;
      AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // The root must be a RatioCardView; any other view type fails this cast with
      // ClassCastException.
      return new ItemSubscribeCardShowBinding((RatioCardView) rootView, ivContent);
    }
    // getResourceName yields the full name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
