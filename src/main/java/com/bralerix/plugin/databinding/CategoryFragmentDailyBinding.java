/*
 * Binds the category_fragment_daily layout, an EmptyLayout root holding a RecyclerView with id
 * contentContainer and a StandCardView with id content_list. inflate builds the tree and hands it
 * to bind. bind looks up the two children in that order, then exposes the root both through
 * getRoot and as emptyLayout. The first absent child produces a NullPointerException naming its
 * id.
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
import com.bralerix.widget.round.StandCardView;

public final class CategoryFragmentDailyBinding implements ViewBinding {
  @NonNull
  private final EmptyLayout rootView;

  @NonNull
  public final RecyclerView contentContainer;

  @NonNull
  public final StandCardView contentList;

  /**
   * Points at the root EmptyLayout itself, so it and getRoot return the same object.
   */
  @NonNull
  public final EmptyLayout emptyLayout;

  private CategoryFragmentDailyBinding(@NonNull EmptyLayout rootView,
      @NonNull RecyclerView contentContainer, @NonNull StandCardView contentList,
      @NonNull EmptyLayout emptyLayout) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentList = contentList;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public EmptyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryFragmentDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryFragmentDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; addView attaches it afterwards only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.category_fragment_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFragmentDailyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Two lookups in order: if contentContainer is found but content_list is not, id holds
    // R.id.content_list, and that name ends up in the message.
    missingId: {
      id = R.id.contentContainer;
      RecyclerView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_list;
      // The type comes from this assignment, so a view with id content_list that is not a
      // StandCardView throws ClassCastException instead of being reported as missing.
      StandCardView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // The root is bound by cast, since the child search never matches the root; the cast runs
      // only after both children are found.
      EmptyLayout emptyLayout = (EmptyLayout) rootView;

      return new CategoryFragmentDailyBinding((EmptyLayout) rootView, contentContainer, contentList,
          emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
