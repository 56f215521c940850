/*
 * Holds typed references to the views of the item_sticker_list_res layout, so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by ID in a fixed order and calls the private constructor only
 * after all fifteen are found, so every public field is set once and is non-null. A layout that
 * lacks any of those children makes bind throw rather than return a partial binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioCardView;

public final class ItemStickerListResBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAdd;

  @NonNull
  public final AppCompatTextView btnAdded;

  @NonNull
  public final RatioCardView cardView1;

  @NonNull
  public final RatioCardView cardView2;

  @NonNull
  public final RatioCardView cardView3;

  @NonNull
  public final RatioCardView cardView4;

  @NonNull
  public final RatioCardView cardView5;

  @NonNull
  public final AppCompatImageView ivPreview1;

  @NonNull
  public final AppCompatImageView ivPreview2;

  @NonNull
  public final AppCompatImageView ivPreview3;

  @NonNull
  public final AppCompatImageView ivPreview4;

  @NonNull
  public final AppCompatImageView ivPreview5;

  @NonNull
  public final LinearLayout layoutStickerPreview;

  /**
   * Declared as a plain TextView rather than an AppCompat type, so only TextView methods are
   * available without a cast.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * stores the references without checking them again.
   */
  private ItemStickerListResBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAdd, @NonNull AppCompatTextView btnAdded,
      @NonNull RatioCardView cardView1, @NonNull RatioCardView cardView2,
      @NonNull RatioCardView cardView3, @NonNull RatioCardView cardView4,
      @NonNull RatioCardView cardView5, @NonNull AppCompatImageView ivPreview1,
      @NonNull AppCompatImageView ivPreview2, @NonNull AppCompatImageView ivPreview3,
      @NonNull AppCompatImageView ivPreview4, @NonNull AppCompatImageView ivPreview5,
      @NonNull LinearLayout layoutStickerPreview, @NonNull TextView tvCount,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAdded = btnAdded;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.ivPreview1 = ivPreview1;
    this.ivPreview2 = ivPreview2;
    this.ivPreview3 = ivPreview3;
    this.ivPreview4 = ivPreview4;
    this.ivPreview5 = ivPreview5;
    this.layoutStickerPreview = layoutStickerPreview;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerListResBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is unattached and its layout_
    // attributes have no parent to resolve against; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerListResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, because inflating with
    // attach true would return parent instead of the layout root that bind needs; passing parent
    // still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.item_sticker_list_res, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerListResBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception naming its ID.
    int id;
    // id is written before each lookup, so after a break it holds the ID that was not found; the
    // success path returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btnAdd;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      AppCompatTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnAdded;
      AppCompatTextView btnAdded = ViewBindings.findChildViewById(rootView, id);
      if (btnAdded == null) {
        break missingId;
      }

      id = R.id.card_view1;
      RatioCardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.card_view2;
      RatioCardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      // For example, if card_view3 is absent, id still equals R.id.card_view3 at the break,
      // card_view4 onward are never searched, and the exception names card_view3.
      id = R.id.card_view3;
      RatioCardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.card_view4;
      RatioCardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.card_view5;
      RatioCardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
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

      id = R.id.ivPreview5;
      AppCompatImageView ivPreview5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview5 == null) {
        break missingId;
      }

      id = R.id.layoutStickerPreview;
      LinearLayout layoutStickerPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerPreview == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout only after every child has been found; a root of
      // another type throws ClassCastException here.
      return new ItemStickerListResBinding((ConstraintLayout) rootView, btnAdd, btnAdded, cardView1,
          cardView2, cardView3, cardView4, cardView5, ivPreview1, ivPreview2, ivPreview3, ivPreview4,
          ivPreview5, layoutStickerPreview, tvCount, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
