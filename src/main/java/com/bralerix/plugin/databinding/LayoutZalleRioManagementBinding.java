/*
 * Binds the layout_cool_font_management layout to a ConstraintLayout root with five required
 * children: an ad container, two LinearLayouts, a RecyclerView and a TextView. Both inflate
 * overloads produce that root and call bind. bind finds each child by id in declaration order and
 * builds the binding only after every lookup succeeds. The first missing id ends the search and is
 * reported in a NullPointerException.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;

public final class LayoutZalleRioManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFindMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFindMore;

  private LayoutZalleRioManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llFindMore, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvFindMore) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.llEmpty = llEmpty;
    this.llFindMore = llFindMore;
    this.recyclerView = recyclerView;
    this.tvFindMore = tvFindMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZalleRioManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZalleRioManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated is layout_cool_font_management, so any change to these fields must
    // match the ids in that layout file.
    View root = inflater.inflate(R.layout.layout_cool_font_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZalleRioManagementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // For example, if the layout lacks llFindMore, the first two lookups succeed and id is set
      // to R.id.llFindMore. The null check then breaks out, and the message names llFindMore.
      id = R.id.adContainer;
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llFindMore;
      LinearLayout llFindMore = ViewBindings.findChildViewById(rootView, id);
      if (llFindMore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvFindMore;
      TextView tvFindMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFindMore == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout. Any other root type throws ClassCastException
      // here, after all five children have been found.
      return new LayoutZalleRioManagementBinding((ConstraintLayout) rootView, adContainer, llEmpty,
          llFindMore, recyclerView, tvFindMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
