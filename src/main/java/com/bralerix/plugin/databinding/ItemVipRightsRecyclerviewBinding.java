/*
 * Binds the item_vip_rights_recyclerview layout, whose StandCardView root contains a RecyclerView.
 * bind resolves that single child and wraps it together with the root; both inflate overloads lead
 * into bind.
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
import com.bralerix.widget.round.StandCardView;

public final class ItemVipRightsRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final StandCardView rootView;

  @NonNull
  public final RecyclerView rvItemVipRights;

  private ItemVipRightsRecyclerviewBinding(@NonNull StandCardView rootView,
      @NonNull RecyclerView rvItemVipRights) {
    this.rootView = rootView;
    this.rvItemVipRights = rvItemVipRights;
  }

  @Override
  @NonNull
  public StandCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRightsRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent used only for layout params, then attaches with addView when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ItemVipRightsRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_rights_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRightsRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // With only one child to find, the only way to break out is a missing rv_item_vip_rights, so
    // id always names that view in the error.
    missingId: {
      id = R.id.rv_item_vip_rights;
      RecyclerView rvItemVipRights = ViewBindings.findChildViewById(rootView, id);
      if (rvItemVipRights == null) {
        break missingId;
      }

      // The root must be a StandCardView; any other root type throws ClassCastException.
      return new ItemVipRightsRecyclerviewBinding((StandCardView) rootView, rvItemVipRights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
