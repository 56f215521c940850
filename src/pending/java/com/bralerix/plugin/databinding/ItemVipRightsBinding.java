package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binds item_vip_rights: one image view and one text view under a LinearLayout root, both
 * required.
 */
public final class ItemVipRightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemVipRights;

  @NonNull
  public final TextView tvItemVipRights;

  private ItemVipRightsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemVipRights, @NonNull TextView tvItemVipRights) {
    this.rootView = rootView;
    this.ivItemVipRights = ivItemVipRights;
    this.tvItemVipRights = tvItemVipRights;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so layout params still come from the parent; attachToParent true with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.item_vip_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRightsBinding bind(@NonNull View rootView) {
    int id;
    // If the image view is missing, id stays at its id and the text view is not looked up.
    missingId: {
      id = R.id.iv_item_vip_rights;
      ImageView ivItemVipRights = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVipRights == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_rights;
      TextView tvItemVipRights = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVipRights == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemVipRightsBinding((LinearLayout) rootView, ivItemVipRights, tvItemVipRights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
