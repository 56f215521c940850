/*
 * Binds the sticker2_popular_fragment_layout: a CoordinatorLayout root with a FloatingActionButton
 * and an UltimateRecyclerView, both required. Both inflate overloads inflate the layout, attach it
 * to a parent only on request, and delegate to bind. bind looks up fab and then recycler_view, and
 * constructs the binding only when both exist.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bralerix.plugin.R;
import com.bralerix.widget.UltimateRecyclerView;

public final class Sticker2PopularFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final UltimateRecyclerView recyclerView;

  private Sticker2PopularFragmentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull UltimateRecyclerView recyclerView) {
    this.rootView = rootView;
    this.fab = fab;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Sticker2PopularFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Sticker2PopularFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root; attaching happens below, and
    // only with a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sticker2_popular_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Sticker2PopularFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // fab is checked first. If both views were missing, the exception would name fab and never
      // reach recycler_view.
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      UltimateRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the cast throws ClassCastException when the root is
      // not a CoordinatorLayout.
      return new Sticker2PopularFragmentLayoutBinding((CoordinatorLayout) rootView, fab,
          recyclerView);
    }
    // id still holds the id whose lookup returned null, and the message gives its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
