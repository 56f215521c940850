/*
 * Wraps the admob_native_style_302 layout, whose root is an ads SDK NativeAdView, in one object
 * that holds typed references to nine children found by id, plus the root. Both inflate overloads
 * end in bind, and a caller can also pass an inflated view straight to bind. bind checks the
 * children in a fixed order and throws NullPointerException at the first one it cannot find, so
 * any binding it returns has every field set. The references are final and do not change after
 * construction.
 */
package com.kk.adpack.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.kk.adpack.style.R;

public final class AdmobNativeStyle302Binding implements ViewBinding {
  /**
   * Holds the same object as adView, kept private so that getRoot can return it for ViewBinding.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatTextView adChoice;

  /**
   * Not a child lookup: bind fills this with the root view cast to NativeAdView, so adView and
   * getRoot() are the same view.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final AppCompatTextView bodyTV;

  @NonNull
  public final AppCompatTextView ctaTV;

  @NonNull
  public final AppCompatImageView iconIV;

  @NonNull
  public final CardView logoIconContainer;

  @NonNull
  public final MediaView mediaContent;

  @NonNull
  public final ConstraintLayout mediaGroup;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final AppCompatTextView titleTV;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private AdmobNativeStyle302Binding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView adChoice, @NonNull NativeAdView adView,
      @NonNull AppCompatTextView bodyTV, @NonNull AppCompatTextView ctaTV,
      @NonNull AppCompatImageView iconIV, @NonNull CardView logoIconContainer,
      @NonNull MediaView mediaContent, @NonNull ConstraintLayout mediaGroup,
      @NonNull RelativeLayout rlAd, @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.adChoice = adChoice;
    this.adView = adView;
    this.bodyTV = bodyTV;
    this.ctaTV = ctaTV;
    this.iconIV = iconIV;
    this.logoIconContainer = logoIconContainer;
    this.mediaContent = mediaContent;
    this.mediaGroup = mediaGroup;
    this.rlAd = rlAd;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static AdmobNativeStyle302Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNativeStyle302Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate with attachToRoot set to
    // true returns the parent instead of the new root, and bind needs that root. The parent is
    // still passed so that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.admob_native_style_302, parent, false);
    // When attachToParent is true, parent must be non-null; the new root is added only after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NativeAdView or the cast throws ClassCastException, but the cast is reached
   * only after adChoice has been found.
   */
  @NonNull
  public static AdmobNativeStyle302Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.adChoice;
      AppCompatTextView adChoice = ViewBindings.findChildViewById(rootView, id);
      if (adChoice == null) {
        break missingId;
      }

      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.bodyTV;
      AppCompatTextView bodyTV = ViewBindings.findChildViewById(rootView, id);
      if (bodyTV == null) {
        break missingId;
      }

      id = R.id.ctaTV;
      AppCompatTextView ctaTV = ViewBindings.findChildViewById(rootView, id);
      if (ctaTV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      AppCompatImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.logoIconContainer;
      CardView logoIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoIconContainer == null) {
        break missingId;
      }

      id = R.id.mediaContent;
      MediaView mediaContent = ViewBindings.findChildViewById(rootView, id);
      if (mediaContent == null) {
        break missingId;
      }

      id = R.id.mediaGroup;
      ConstraintLayout mediaGroup = ViewBindings.findChildViewById(rootView, id);
      if (mediaGroup == null) {
        break missingId;
      }

      id = R.id.rlAd;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new AdmobNativeStyle302Binding((NativeAdView) rootView, adChoice, adView, bodyTV,
          ctaTV, iconIV, logoIconContainer, mediaContent, mediaGroup, rlAd, titleTV);
    }
    // Turns the id left by the failed lookup into a readable name. For example, if adChoice and
    // bodyTV are found but ctaTV is not, id still holds R.id.ctaTV and the message ends in
    // ":id/ctaTV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
