/*
 * Holds the views of layout_textart_management: a ConstraintLayout root containing an
 * AdContainerView, two LinearLayouts, a RecyclerView and a TextView. The inflate overloads inflate
 * the layout, attach it to the parent if asked, and call bind. bind resolves the five children by
 * ID in declaration order. It constructs the binding only when every lookup succeeds; otherwise it
 * throws a NullPointerException that carries the resource name of the first missing view.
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

public final class LayoutTextartManagementBinding implements ViewBinding {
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

  private LayoutTextartManagementBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutTextartManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextartManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflater, so parent only contributes layout
    // parameters. The explicit addView that follows needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_textart_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextartManagementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first assigns id, so a break out of this block carries the ID of the view that
    // failed. Lookups after that point are not run.
    missingId: {
      id = R.id.adContainer;
      // The result is typed as AdContainerView, so the view found under adContainer must be of
      // that class.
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

      // Reaching this line means all five children were found. The root must be a
      // ConstraintLayout, or the cast throws a ClassCastException.
      return new LayoutTextartManagementBinding((ConstraintLayout) rootView, adContainer, llEmpty,
          llFindMore, recyclerView, tvFindMore);
    }
    // Example: with llEmpty and llFindMore present but recycler_view absent, id equals
    // R.id.recycler_view, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
