/*
 * Binds the item_colorgroup_horizontal_container layout, whose root is a StandCardView holding one
 * RecyclerView. inflate builds the tree and passes its root to bind. bind finds the RecyclerView
 * and returns a binding over both, or throws a NullPointerException naming the missing ID.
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

public final class ItemColorgroupHorizontalContainerBinding implements ViewBinding {
  @NonNull
  private final StandCardView rootView;

  /**
   * The camel-case form of the layout ID colorgroup_list used in bind.
   */
  @NonNull
  public final RecyclerView colorgroupList;

  private ItemColorgroupHorizontalContainerBinding(@NonNull StandCardView rootView,
      @NonNull RecyclerView colorgroupList) {
    this.rootView = rootView;
    this.colorgroupList = colorgroupList;
  }

  @Override
  @NonNull
  public StandCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorgroupHorizontalContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorgroupHorizontalContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the StandCardView root that bind casts to, not
    // parent.
    View root = inflater.inflate(R.layout.item_colorgroup_horizontal_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorgroupHorizontalContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorgroup_list;
      RecyclerView colorgroupList = ViewBindings.findChildViewById(rootView, id);
      if (colorgroupList == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a StandCardView; any other root type
      // throws ClassCastException.
      return new ItemColorgroupHorizontalContainerBinding((StandCardView) rootView, colorgroupList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
