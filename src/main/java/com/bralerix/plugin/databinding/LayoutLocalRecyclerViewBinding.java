/*
 * Binds layout_local_recycler_view, whose root is a NestedScrollView holding an AdContainerView
 * and a RecyclerView. The inflate overloads create the root and pass it to bind. bind looks up
 * both children and builds the binding only when both exist; otherwise it throws with the name of
 * the first id not found.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;

public final class LayoutLocalRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutLocalRecyclerViewBinding(@NonNull NestedScrollView rootView,
      @NonNull AdContainerView adContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocalRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocalRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets its layout params apply to the root, while the
    // returned view stays the NestedScrollView itself.
    View root = inflater.inflate(R.layout.layout_local_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocalRecyclerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.adContainer;
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The recycler_view id is also bound by other layouts here. The lookup searches only this
      // root's subtree, so it finds this layout's list.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutLocalRecyclerViewBinding((NestedScrollView) rootView, adContainer,
          recyclerView);
    }
    // getResourceName gives the full package:type/entry form. For example, when the ad container
    // is absent, the message ends in id/adContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
