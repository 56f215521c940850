/*
 * Binds item_diy_action_view_holder, whose RatioCardView root holds a single action image view.
 * inflate builds the tree and bind resolves ivAction. bind returns a binding that exposes the root
 * twice, as getRoot and as rlRoot, or throws with the name of the missing id.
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

public final class ItemDiyActionViewHolderBinding implements ViewBinding {
  @NonNull
  private final RatioCardView rootView;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final RatioCardView rlRoot;

  private ItemDiyActionViewHolderBinding(@NonNull RatioCardView rootView,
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
  public static ItemDiyActionViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyActionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent while the root stays unattached; attachToParent true then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_diy_action_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyActionViewHolderBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Only ivAction is looked up, so reaching the throw means that one id was not found under the
    // root.
    missingId: {
      id = R.id.ivAction;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      // rlRoot is the root itself rather than a looked-up child, because the child search never
      // matches the root's own id; a root that is not a RatioCardView throws ClassCastException.
      RatioCardView rlRoot = (RatioCardView) rootView;

      return new ItemDiyActionViewHolderBinding((RatioCardView) rootView, ivAction, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
