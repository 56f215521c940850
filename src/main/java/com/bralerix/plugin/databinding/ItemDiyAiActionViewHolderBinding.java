/*
 * Binds item_diy_ai_action_view_holder, a RatioCardView root with one action image view. inflate
 * creates the tree and passes it to bind, which finds ivAction by id. bind returns a binding whose
 * getRoot and rlRoot are the same card, or throws a NullPointerException naming the absent view.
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

public final class ItemDiyAiActionViewHolderBinding implements ViewBinding {
  @NonNull
  private final RatioCardView rootView;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final RatioCardView rlRoot;

  private ItemDiyAiActionViewHolderBinding(@NonNull RatioCardView rootView,
      @NonNull AppCompatImageView ivAction, @NonNull RatioCardView rlRoot) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RatioCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyAiActionViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyAiActionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; the root is attached below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_diy_ai_action_view_holder, parent, false);
    if (attachToParent) {
      // parent must not be null on this path, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyAiActionViewHolderBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivAction;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      // This is a cast of the root, not a search, so it cannot fail as a missing view; a root of
      // the wrong type throws ClassCastException instead.
      RatioCardView rlRoot = (RatioCardView) rootView;

      return new ItemDiyAiActionViewHolderBinding((RatioCardView) rootView, ivAction, rlRoot);
    }
    // The message carries the full resource name of R.id.ivAction, since that is the only id this
    // block can break on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
