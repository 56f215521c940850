/*
 * Wraps the admob_native_style_315 layout, exposing its NativeAdView root and nine children as
 * public fields. Callers use inflate to create the tree from the layout, or bind on an existing
 * tree. Both paths end in bind, which checks each required child in a fixed order and throws
 * NullPointerException naming the first absent one. The constructor is private, so instances come
 * only from bind after all lookups have succeeded.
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

public final class AdmobNativeStyle315Binding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatTextView adChoice;

  /**
   * Same object as rootView, obtained by casting the root rather than by an ID lookup.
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

  private AdmobNativeStyle315Binding(@NonNull NativeAdView rootView,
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

  @NonNull
  public static AdmobNativeStyle315Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNativeStyle315Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding, keeps the parent's layout parameters while
    // bind still gets the layout root. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.admob_native_style_315, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobNativeStyle315Binding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block and is reported by its ID.
    int id;
    // Because id changes before each check, it holds the ID that failed when control breaks out.
    // If ctaTV and mediaGroup are both missing, ctaTV is reported.
    missingId: {
      id = R.id.adChoice;
      // findChildViewById looks only among children of rootView, and a match of another class
      // throws ClassCastException here.
      AppCompatTextView adChoice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (adChoice == null) {
        break missingId;
      }

      // Placed after the adChoice check, so a root lacking adChoice reports that view even when
      // the root is not a NativeAdView.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.bodyTV;
      AppCompatTextView bodyTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyTV == null) {
        break missingId;
      }

      id = R.id.ctaTV;
      AppCompatTextView ctaTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctaTV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      AppCompatImageView iconIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.logoIconContainer;
      CardView logoIconContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (logoIconContainer == null) {
        break missingId;
      }

      id = R.id.mediaContent;
      MediaView mediaContent = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (mediaContent == null) {
        break missingId;
      }

      id = R.id.mediaGroup;
      ConstraintLayout mediaGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaGroup == null) {
        break missingId;
      }

      id = R.id.rlAd;
      RelativeLayout rlAd = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new AdmobNativeStyle315Binding((NativeAdView) rootView, adChoice, adView, bodyTV,
          ctaTV, iconIV, logoIconContainer, mediaContent, mediaGroup, rlAd, titleTV);
    }
    // Only reached via break; getResourceName makes the reported ID readable in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
