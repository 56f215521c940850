/*
 * Maps the fragment_diy_resource layout, whose root is a ConstraintLayout, to three typed child
 * views: a header, a RecyclerView and a status page. inflate builds the tree and calls bind, and
 * bind either returns a binding holding all three views or throws naming the first one it could
 * not find.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaberia.diy.theme.ai.view.BgAiProgressHeaderView;
import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.StatusPageView;

public final class FragmentDiyResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BgAiProgressHeaderView headerView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final StatusPageView statusPage;

  /**
   * Private, so bind is the only path to an instance and every field is a view that lookup
   * actually found.
   */
  private FragmentDiyResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BgAiProgressHeaderView headerView, @NonNull RecyclerView recyclerList,
      @NonNull StatusPageView statusPage) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.recyclerList = recyclerList;
    this.statusPage = statusPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiyResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiyResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false so the parent only supplies layout params; attaching, when
    // asked for, is done with addView below.
    View root = inflater.inflate(R.layout.fragment_diy_resource, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyResourceBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run headerView, recyclerList, statusPage; only the first missing one is reported, so
    // fixing it can reveal the next.
    missingId: {
      id = R.id.headerView;
      BgAiProgressHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.statusPage;
      StatusPageView statusPage = ViewBindings.findChildViewById(rootView, id);
      if (statusPage == null) {
        break missingId;
      }

      // No child field reuses the root here; the root is only cast and kept as rootView, and a
      // root of another type throws ClassCastException.
      return new FragmentDiyResourceBinding((ConstraintLayout) rootView, headerView, recyclerList,
          statusPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
