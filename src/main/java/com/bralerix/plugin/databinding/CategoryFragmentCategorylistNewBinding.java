/*
 * Binds the category_fragment_categorylist_new layout, whose root is an EmptyLayout holding a
 * required RecyclerView with id contentContainer. inflate produces the tree and passes it to bind.
 * bind finds the RecyclerView, then exposes the root both through getRoot and as emptyLayout. If
 * contentContainer is absent, bind throws a NullPointerException naming that id.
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

public final class CategoryFragmentCategorylistNewBinding implements ViewBinding {
  @NonNull
  private final EmptyLayout rootView;

  @NonNull
  public final RecyclerView contentContainer;

  /**
   * The same EmptyLayout object that getRoot returns, not a nested child.
   */
  @NonNull
  public final EmptyLayout emptyLayout;

  private CategoryFragmentCategorylistNewBinding(@NonNull EmptyLayout rootView,
      @NonNull RecyclerView contentContainer, @NonNull EmptyLayout emptyLayout) {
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
  public static CategoryFragmentCategorylistNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and then calling addView means a parent passed with attachToParent false
   * only supplies layout parameters; true requires a non-null parent.
   */
  @NonNull
  public static CategoryFragmentCategorylistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_fragment_categorylist_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFragmentCategorylistNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only contentContainer is searched for, so any missing-view exception from this block names
    // R.id.contentContainer.
    missingId: {
      id = R.id.contentContainer;
      RecyclerView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the root is bound by cast; a root that
      // is not an EmptyLayout throws ClassCastException here.
      EmptyLayout emptyLayout = (EmptyLayout) rootView;

      return new CategoryFragmentCategorylistNewBinding((EmptyLayout) rootView, contentContainer,
          emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
