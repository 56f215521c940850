/*
 * Binds item_recommend_sticker: a root LinearLayout with a SquareFrameLayout container, four
 * preview image views and a count text view. Views are found in the order flContainer4, ivPreview1
 * to ivPreview4, tvCount, and the first one missing stops the search and goes into a
 * NullPointerException message. The fields are final and set once by the private constructor, so a
 * binding is only created through inflate or bind, and only with every view present.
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
import com.bralerix.widget.SquareFrameLayout;

public final class ItemRecommendStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareFrameLayout flContainer4;

  @NonNull
  public final AppCompatImageView ivPreview1;

  @NonNull
  public final AppCompatImageView ivPreview2;

  @NonNull
  public final AppCompatImageView ivPreview3;

  @NonNull
  public final AppCompatImageView ivPreview4;

  @NonNull
  public final TextView tvCount;

  private ItemRecommendStickerBinding(@NonNull LinearLayout rootView,
      @NonNull SquareFrameLayout flContainer4, @NonNull AppCompatImageView ivPreview1,
      @NonNull AppCompatImageView ivPreview2, @NonNull AppCompatImageView ivPreview3,
      @NonNull AppCompatImageView ivPreview4, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.flContainer4 = flContainer4;
    this.ivPreview1 = ivPreview1;
    this.ivPreview2 = ivPreview2;
    this.ivPreview3 = ivPreview3;
    this.ivPreview4 = ivPreview4;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it while deferring the
    // attach; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_recommend_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendStickerBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return to the throw below, so reaching the constructor call means
    // all six lookups returned non-null.
    missingId: {
      id = R.id.flContainer4;
      SquareFrameLayout flContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (flContainer4 == null) {
        break missingId;
      }

      id = R.id.ivPreview1;
      AppCompatImageView ivPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview1 == null) {
        break missingId;
      }

      id = R.id.ivPreview2;
      AppCompatImageView ivPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview2 == null) {
        break missingId;
      }

      id = R.id.ivPreview3;
      AppCompatImageView ivPreview3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview3 == null) {
        break missingId;
      }

      id = R.id.ivPreview4;
      AppCompatImageView ivPreview4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview4 == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails here with
      // ClassCastException rather than with the missing-ID message.
      return new ItemRecommendStickerBinding((LinearLayout) rootView, flContainer4, ivPreview1,
          ivPreview2, ivPreview3, ivPreview4, tvCount);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so an absent tvCount
    // yields a message ending in ":id/tvCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
