package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binds R.layout.item_auto_wall_unflod, name as spelled in the layout; the root must be a
 * CardView.
 */
public final class ItemSelleDorUnflodBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivWall;

  @NonNull
  public final AppCompatTextView tvUnFold;

  private ItemSelleDorUnflodBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivWall, @NonNull AppCompatTextView tvUnFold) {
    this.rootView = rootView;
    this.ivWall = ivWall;
    this.tvUnFold = tvUnFold;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelleDorUnflodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelleDorUnflodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params still apply, then added below on request.
    View root = inflater.inflate(R.layout.item_auto_wall_unflod, parent, false);
    // A true flag with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelleDorUnflodBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a failure message names the missing view.
    int id;
    missingId: {
      id = R.id.ivWall;
      AppCompatImageView ivWall = ViewBindings.findChildViewById(rootView, id);
      if (ivWall == null) {
        break missingId;
      }

      id = R.id.tvUnFold;
      AppCompatTextView tvUnFold = ViewBindings.findChildViewById(rootView, id);
      if (tvUnFold == null) {
        break missingId;
      }

      // The cast requires a CardView root; otherwise ClassCastException.
      return new ItemSelleDorUnflodBinding((CardView) rootView, ivWall, tvUnFold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
