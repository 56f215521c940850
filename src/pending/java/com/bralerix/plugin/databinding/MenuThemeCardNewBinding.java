package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binding for R.layout.menu_theme_card_new; four child views are required and recommedLayout is
 * the root itself.
 */
public final class MenuThemeCardNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionIv;

  @NonNull
  public final AppCompatImageView cardAd;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final RelativeLayout recommedLayout;

  @NonNull
  public final ImageView selected;

  private MenuThemeCardNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionIv,
      @NonNull AppCompatImageView cardAd, @NonNull ImageView cardImage,
      @NonNull RelativeLayout recommedLayout, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.actionIv = actionIv;
    this.cardAd = cardAd;
    this.cardImage = cardImage;
    this.recommedLayout = recommedLayout;
    this.selected = selected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuThemeCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuThemeCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.menu_theme_card_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuThemeCardNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in field order; the first absent ID is the one reported.
    missingId: {
      id = R.id.action_iv;
      ImageView actionIv = ViewBindings.findChildViewById(rootView, id);
      if (actionIv == null) {
        break missingId;
      }

      id = R.id.card_ad;
      AppCompatImageView cardAd = ViewBindings.findChildViewById(rootView, id);
      if (cardAd == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // recommedLayout needs no lookup because it is the root, so it can never be the reported
      // missing view.
      RelativeLayout recommedLayout = (RelativeLayout) rootView;

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new MenuThemeCardNewBinding((RelativeLayout) rootView, actionIv, cardAd, cardImage,
          recommedLayout, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
