/*
 * Holds typed references to the views of the fragment_recommend layout, whose root is an
 * EmptyLayout containing a RecyclerView. inflate turns the layout into a view tree and hands its
 * root to bind, and bind can also be called on a view inflated elsewhere. bind looks up the one
 * required child and throws if it is absent, so a returned binding has no null field.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.EmptyLayout;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final EmptyLayout rootView;

  @NonNull
  public final RecyclerView contentContainer;

  @NonNull
  public final EmptyLayout emptyLayout;

  private FragmentRecommendBinding(@NonNull EmptyLayout rootView,
      @NonNull RecyclerView contentContainer, @NonNull EmptyLayout emptyLayout) {
    // The constructor is private, so instances come only from bind, which has already checked
    // every argument against null.
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public EmptyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards; parent still supplies layout
    // parameters. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.contentContainer;
      RecyclerView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // emptyLayout is the root itself, taken by cast rather than by lookup, so getRoot and
      // emptyLayout return the same object.
      EmptyLayout emptyLayout = (EmptyLayout) rootView;

      return new FragmentRecommendBinding((EmptyLayout) rootView, contentContainer, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
