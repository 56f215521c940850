/*
 * Binds the item_britenix_feed_ad layout, a FrameLayout root holding one AdContainerView. The
 * inflate overloads create the tree without attaching, optionally add it to the parent, and
 * delegate to bind. bind looks the container up by id and turns its absence into a
 * NullPointerException naming the id, so a binding never holds a null container.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;

/**
 * Binding for R.layout.item_britenix_feed_ad: a FrameLayout root holding a required
 * AdContainerView.
 */
public final class ItemBritenixFeedAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdContainerView flAdContainer;

  private ItemBritenixFeedAdBinding(@NonNull FrameLayout rootView,
      @NonNull AdContainerView flAdContainer) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBritenixFeedAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBritenixFeedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means the root passed to bind is the item
    // itself, whatever attachToParent says.
    View root = inflater.inflate(R.layout.item_britenix_feed_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBritenixFeedAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.flAdContainer;
      // The lookup result is cast to AdContainerView on assignment, so a differently typed view
      // with this id fails with ClassCastException rather than reaching the missing-id path.
      AdContainerView flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      // Reaching this return proves the child exists; the root is still only assumed to be a
      // FrameLayout.
      return new ItemBritenixFeedAdBinding((FrameLayout) rootView, flAdContainer);
    }
    // Reached only through the break, with id holding flAdContainer's id, which getResourceName
    // resolves for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
