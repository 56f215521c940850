package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binding for a feed action item inside a FrameLayout root. All four child views must be present.
 */
public final class ItemSubscribeFeedActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bgViewOver;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemSubscribeFeedActionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bgViewOver, @NonNull CardView cardContent,
      @NonNull AppCompatImageView ivAction, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.bgViewOver = bgViewOver;
    this.cardContent = cardContent;
    this.ivAction = ivAction;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeFeedActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeFeedActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so its layout params are applied, but never attaches here. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_subscribe_feed_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeFeedActionBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      id = R.id.bgViewOver;
      AppCompatImageView bgViewOver = ViewBindings.findChildViewById(rootView, id);
      if (bgViewOver == null) {
        break missingId;
      }

      id = R.id.cardContent;
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.ivAction;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout.
      return new ItemSubscribeFeedActionBinding((FrameLayout) rootView, bgViewOver, cardContent,
          ivAction, tvContent);
    }
    // id holds the failed lookup at this point, because each assignment comes before its own null
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
