/*
 * Binds the fragment_recycler_view_layout layout, whose only bound view is its
 * UltimateRecyclerView root. inflate inflates the layout, optionally adds it to a parent and
 * passes the root to bind. bind searches for no child, so it fails only on a null argument or on a
 * root of another type.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;
import com.bralerix.widget.UltimateRecyclerView;

public final class FragmentRecyclerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final UltimateRecyclerView rootView;

  @NonNull
  public final UltimateRecyclerView recyclerView;

  private FragmentRecyclerViewLayoutBinding(@NonNull UltimateRecyclerView rootView,
      @NonNull UltimateRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public UltimateRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds to parent only on request; attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerView and the root are one object; the cast throws ClassCastException when rootView
    // is not an UltimateRecyclerView.
    UltimateRecyclerView recyclerView = (UltimateRecyclerView) rootView;

    return new FragmentRecyclerViewLayoutBinding((UltimateRecyclerView) rootView, recyclerView);
  }
}
