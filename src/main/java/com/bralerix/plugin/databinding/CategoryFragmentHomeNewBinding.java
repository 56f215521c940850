/*
 * Inflates or wraps the category_fragment_home_new layout and holds typed references to its
 * CoordinatorLayout root and four child views: a background frame, a RecyclerView content list, an
 * EmptyLayout and an EditText input. Either inflate overload ends in bind, and callers can also
 * call bind directly on a view already inflated from that layout. bind resolves every child once,
 * so later code reads the public fields instead of searching the view tree again.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.EmptyLayout;

public final class CategoryFragmentHomeNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final RecyclerView contentContainer;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final EditText input;

  private CategoryFragmentHomeNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout background, @NonNull RecyclerView contentContainer,
      @NonNull EmptyLayout emptyLayout, @NonNull EditText input) {
    this.rootView = rootView;
    this.background = background;
    this.contentContainer = contentContainer;
    this.emptyLayout = emptyLayout;
    this.input = input;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryFragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryFragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so the inflater can take layout params for the
    // root from parent without adding it; attaching is done by the next step instead. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.category_fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFragmentHomeNewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the first missing view. Lookups run in the order background, contentContainer,
    // emptyLayout, input and stop at the first miss.
    int id;
    missingId: {
      id = R.id.background;
      FrameLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      RecyclerView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout.
      return new CategoryFragmentHomeNewBinding((CoordinatorLayout) rootView, background,
          contentContainer, emptyLayout, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
