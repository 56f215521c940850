/*
 * Binds the layout item_theme_top, a ConstraintLayout root with a keyboard preview, a banner,
 * several cards, frames and images. Both inflate overloads end in bind, which looks up eighteen
 * children by id in a fixed order and takes one more field, splashInstallView, as the root itself.
 * The first id not found stops the sequence and is reported in a NullPointerException; the binding
 * is built only when every lookup succeeds, so no public field is null after construction.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.RatioImageView;
import com.bralerix.plugin.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.ui.banner.BannerView;

public final class ItemThemeTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised name matches the layout id KeyboardContainer exactly.
   */
  @NonNull
  public final KeyboardPreviewView KeyboardContainer;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final CardView cardDiyAi;

  @NonNull
  public final CardView cardTheme1;

  @NonNull
  public final CardView cardTheme2;

  @NonNull
  public final FrameLayout flDiy;

  @NonNull
  public final FrameLayout flKeyboard;

  @NonNull
  public final AppCompatImageView ivDiy;

  @NonNull
  public final AppCompatImageView ivDiyAi;

  @NonNull
  public final AppCompatImageView ivHot;

  @NonNull
  public final TextView keyPopupTV;

  @NonNull
  public final ImageView keyboardBackgroundIV;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final ImageView moreOptionIV;

  @NonNull
  public final RatioImageView previewIV1;

  @NonNull
  public final RatioImageView previewIV2;

  /**
   * Not a child: bind stores the root itself here, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout splashInstallView;

  @NonNull
  public final ImageView stickerIV;

  @NonNull
  public final FrameLayout stripeView;

  /**
   * Every argument is stored as given; the constructor is private and its only caller, bind,
   * passes no null view.
   */
  private ItemThemeTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyboardPreviewView KeyboardContainer, @NonNull BannerView bannerView,
      @NonNull CardView cardDiyAi, @NonNull CardView cardTheme1, @NonNull CardView cardTheme2,
      @NonNull FrameLayout flDiy, @NonNull FrameLayout flKeyboard,
      @NonNull AppCompatImageView ivDiy, @NonNull AppCompatImageView ivDiyAi,
      @NonNull AppCompatImageView ivHot, @NonNull TextView keyPopupTV,
      @NonNull ImageView keyboardBackgroundIV, @NonNull KeyboardView keyboardView,
      @NonNull ImageView moreOptionIV, @NonNull RatioImageView previewIV1,
      @NonNull RatioImageView previewIV2, @NonNull ConstraintLayout splashInstallView,
      @NonNull ImageView stickerIV, @NonNull FrameLayout stripeView) {
    this.rootView = rootView;
    this.KeyboardContainer = KeyboardContainer;
    this.bannerView = bannerView;
    this.cardDiyAi = cardDiyAi;
    this.cardTheme1 = cardTheme1;
    this.cardTheme2 = cardTheme2;
    this.flDiy = flDiy;
    this.flKeyboard = flKeyboard;
    this.ivDiy = ivDiy;
    this.ivDiyAi = ivDiyAi;
    this.ivHot = ivHot;
    this.keyPopupTV = keyPopupTV;
    this.keyboardBackgroundIV = keyboardBackgroundIV;
    this.keyboardView = keyboardView;
    this.moreOptionIV = moreOptionIV;
    this.previewIV1 = previewIV1;
    this.previewIV2 = previewIV2;
    this.splashInstallView = splashInstallView;
    this.stickerIV = stickerIV;
    this.stripeView = stripeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root instead of parent; parent still
    // supplies layout params, and the manual addView below needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_theme_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView;
   * its result is cast to the local's type, so a view whose id matches but whose class differs
   * throws ClassCastException.
   */
  @NonNull
  public static ItemThemeTopBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Lookup order sets which id is reported: if both cardTheme1 and stickerIV are absent, the
    // break at cardTheme1 fires first and only cardTheme1 is named.
    missingId: {
      id = R.id.KeyboardContainer;
      KeyboardPreviewView KeyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (KeyboardContainer == null) {
        break missingId;
      }

      // The id is banner_view while the field is bannerView; the other looked-up ids here match
      // their field names.
      id = R.id.banner_view;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cardDiyAi;
      CardView cardDiyAi = ViewBindings.findChildViewById(rootView, id);
      if (cardDiyAi == null) {
        break missingId;
      }

      id = R.id.cardTheme1;
      CardView cardTheme1 = ViewBindings.findChildViewById(rootView, id);
      if (cardTheme1 == null) {
        break missingId;
      }

      id = R.id.cardTheme2;
      CardView cardTheme2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTheme2 == null) {
        break missingId;
      }

      id = R.id.flDiy;
      FrameLayout flDiy = ViewBindings.findChildViewById(rootView, id);
      if (flDiy == null) {
        break missingId;
      }

      id = R.id.flKeyboard;
      FrameLayout flKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (flKeyboard == null) {
        break missingId;
      }

      id = R.id.ivDiy;
      AppCompatImageView ivDiy = ViewBindings.findChildViewById(rootView, id);
      if (ivDiy == null) {
        break missingId;
      }

      id = R.id.ivDiyAi;
      AppCompatImageView ivDiyAi = ViewBindings.findChildViewById(rootView, id);
      if (ivDiyAi == null) {
        break missingId;
      }

      id = R.id.ivHot;
      AppCompatImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.keyPopupTV;
      TextView keyPopupTV = ViewBindings.findChildViewById(rootView, id);
      if (keyPopupTV == null) {
        break missingId;
      }

      id = R.id.keyboardBackgroundIV;
      ImageView keyboardBackgroundIV = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBackgroundIV == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.moreOptionIV;
      ImageView moreOptionIV = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionIV == null) {
        break missingId;
      }

      id = R.id.previewIV1;
      RatioImageView previewIV1 = ViewBindings.findChildViewById(rootView, id);
      if (previewIV1 == null) {
        break missingId;
      }

      id = R.id.previewIV2;
      RatioImageView previewIV2 = ViewBindings.findChildViewById(rootView, id);
      if (previewIV2 == null) {
        break missingId;
      }

      // splashInstallView is the root, taken by cast between the previewIV2 and stickerIV lookups;
      // a root that is not a ConstraintLayout throws ClassCastException here, before stickerIV is
      // checked.
      ConstraintLayout splashInstallView = (ConstraintLayout) rootView;

      id = R.id.stickerIV;
      ImageView stickerIV = ViewBindings.findChildViewById(rootView, id);
      if (stickerIV == null) {
        break missingId;
      }

      id = R.id.stripeView;
      FrameLayout stripeView = ViewBindings.findChildViewById(rootView, id);
      if (stripeView == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, for example the three CardView or three
      // FrameLayout values, so a swapped pair would still compile; keep the order of the
      // constructor's parameters.
      return new ItemThemeTopBinding((ConstraintLayout) rootView, KeyboardContainer, bannerView,
          cardDiyAi, cardTheme1, cardTheme2, flDiy, flKeyboard, ivDiy, ivDiyAi, ivHot, keyPopupTV,
          keyboardBackgroundIV, keyboardView, moreOptionIV, previewIV1, previewIV2,
          splashInstallView, stickerIV, stripeView);
    }
    // Reached only through a break, with id holding the first absent view; getResourceName gives
    // its package:type/entry name, such as one ending in id/banner_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
