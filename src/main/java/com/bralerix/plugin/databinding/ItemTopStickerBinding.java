/*
 * Wraps the item_top_sticker layout in typed fields. Both inflate overloads build the view tree
 * and pass its root to bind, which looks up eight children by id: a frame container, one preview
 * image, five numbered preview images and a count text. It then stores them with the LinearLayout
 * root in one holder whose fields are all final. A layout that lacks any of these ids fails when
 * bind runs, not later when a field is first read.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioFrameLayout;
import com.bralerix.widget.RatioImageView;

public final class ItemTopStickerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioFrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivPreview;

  /**
   * The five numbered previews are separate RatioImageView fields, unlike ivPreview, which is an
   * AppCompatImageView, so each one is reached by its own field name.
   */
  @NonNull
  public final RatioImageView ivPreview1;

  @NonNull
  public final RatioImageView ivPreview2;

  @NonNull
  public final RatioImageView ivPreview3;

  @NonNull
  public final RatioImageView ivPreview4;

  @NonNull
  public final RatioImageView ivPreview5;

  @NonNull
  public final TextView tvCount;

  private ItemTopStickerBinding(@NonNull LinearLayout rootView,
      @NonNull RatioFrameLayout flContainer, @NonNull AppCompatImageView ivPreview,
      @NonNull RatioImageView ivPreview1, @NonNull RatioImageView ivPreview2,
      @NonNull RatioImageView ivPreview3, @NonNull RatioImageView ivPreview4,
      @NonNull RatioImageView ivPreview5, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivPreview = ivPreview;
    this.ivPreview1 = ivPreview1;
    this.ivPreview2 = ivPreview2;
    this.ivPreview3 = ivPreview3;
    this.ivPreview4 = ivPreview4;
    this.ivPreview5 = ivPreview5;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the item root that bind needs; the parent still supplies layout params. A
    // true attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_top_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopStickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The order of the lookups decides which id is reported. If both ivPreview and tvCount are
    // absent, id still holds R.id.ivPreview when the break runs, so the message names ivPreview
    // and tvCount is never looked up.
    missingId: {
      id = R.id.flContainer;
      RatioFrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivPreview1;
      RatioImageView ivPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview1 == null) {
        break missingId;
      }

      id = R.id.ivPreview2;
      RatioImageView ivPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview2 == null) {
        break missingId;
      }

      id = R.id.ivPreview3;
      RatioImageView ivPreview3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview3 == null) {
        break missingId;
      }

      id = R.id.ivPreview4;
      RatioImageView ivPreview4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview4 == null) {
        break missingId;
      }

      id = R.id.ivPreview5;
      RatioImageView ivPreview5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview5 == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed. The cast throws ClassCastException if the
      // layout's top view is not a LinearLayout, a case the id checks do not cover.
      return new ItemTopStickerBinding((LinearLayout) rootView, flContainer, ivPreview,
          ivPreview1, ivPreview2, ivPreview3, ivPreview4, ivPreview5, tvCount);
    }
    // Only reached through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message ends in something like id/tvCount rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
