/*
 * Binds fragment_wallpaper_management to typed fields: an AdContainerView, two LinearLayouts, a
 * RecyclerView and a TextView under a ConstraintLayout root. inflate builds the layout, attaches
 * it to the parent only on request, and passes the root to bind. bind looks up the five views in
 * order and builds the binding only if all exist. Otherwise it throws a NullPointerException
 * naming the first missing ID.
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

public final class FragmentWallpaperManagementBinding implements ViewBinding {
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

  /**
   * Private; bind is the only caller and passes every view non-null.
   */
  private FragmentWallpaperManagementBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentWallpaperManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the result; a parent only lends its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_wallpaper_management, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperManagementBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its ID.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the absent view's ID for the
    // message. Lookups stop at the first failure.
    missingId: {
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

      // The field is recyclerView, but the layout ID searched is recycler_view. A layout that
      // renames that ID fails here.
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

      // Reached only when all five lookups succeed; a root that is not a ConstraintLayout throws a
      // ClassCastException at this cast.
      return new FragmentWallpaperManagementBinding((ConstraintLayout) rootView, adContainer, llEmpty,
          llFindMore, recyclerView, tvFindMore);
    }
    // Converts the remaining ID into its package:type/entry name. For example, if llEmpty is
    // absent, adContainer was found and the message names llEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
