/*
 * Binds the item_auto_wall_pop_all layout, a RelativeLayout root holding a HorizontalRecyclerView
 * and a tip text view. inflate builds the tree and passes it to bind. bind resolves rvAll, then
 * tvAllTip, and throws a NullPointerException naming the first id it cannot find.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.HorizontalRecyclerView;
import com.bralerix.plugin.R;

public final class ItemSelleDorPopAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalRecyclerView rvAll;

  @NonNull
  public final AppCompatTextView tvAllTip;

  private ItemSelleDorPopAllBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalRecyclerView rvAll, @NonNull AppCompatTextView tvAllTip) {
    this.rootView = rootView;
    this.rvAll = rvAll;
    this.tvAllTip = tvAllTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelleDorPopAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelleDorPopAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView below does the attaching
    // rather than the inflater.
    View root = inflater.inflate(R.layout.item_auto_wall_pop_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelleDorPopAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvAll;
      // findChildViewById searches below rootView, not rootView itself, so the root's own id can
      // never satisfy these lookups.
      HorizontalRecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.tvAllTip;
      AppCompatTextView tvAllTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTip == null) {
        break missingId;
      }

      // Reaching this line means both views were found; the cast requires the layout root to be a
      // RelativeLayout.
      return new ItemSelleDorPopAllBinding((RelativeLayout) rootView, rvAll, tvAllTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
