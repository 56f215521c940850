/*
 * Binds the admob_native_style_301 layout to its NativeAdView root and the same nine required
 * children, in the same order, as the style 300 binding. The two classes differ only in the layout
 * resource they inflate. inflate passes the new root to bind. bind resolves adChoice, bodyTV,
 * ctaTV, iconIV, logoIconContainer, mediaContent, mediaGroup, rlAd and titleTV one by one. It
 * either returns a binding with every field set or throws at the first view it cannot find.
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

public final class AdmobNativeStyle301Binding implements ViewBinding {
  /**
   * Returned by getRoot. The same NativeAdView is also exposed as adView.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatTextView adChoice;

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

  /**
   * The MediaView is required; bind throws if R.id.mediaContent is absent under the root.
   */
  @NonNull
  public final MediaView mediaContent;

  @NonNull
  public final ConstraintLayout mediaGroup;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final AppCompatTextView titleTV;

  private AdmobNativeStyle301Binding(@NonNull NativeAdView rootView,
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
  public static AdmobNativeStyle301Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNativeStyle301Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from it while attachToRoot stays
    // false. Attaching is left to the addView below, which throws if parent is null and
    // attachToParent is true.
    View root = inflater.inflate(R.layout.admob_native_style_301, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobNativeStyle301Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.adChoice;
      AppCompatTextView adChoice = ViewBindings.findChildViewById(rootView, id);
      if (adChoice == null) {
        break missingId;
      }

      // The root serves as the ad view. A root that is not a NativeAdView throws
      // ClassCastException after the adChoice check.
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

      // findChildViewById returns null for an absent view. A view with this ID but another class
      // instead throws ClassCastException at this assignment.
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

      // This is the last check. A missing titleTV is reported only when the other eight views are
      // all present.
      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The root is passed as both rootView and adView, so getRoot and adView return the same
      // object.
      return new AdmobNativeStyle301Binding((NativeAdView) rootView, adChoice, adView, bodyTV, ctaTV,
          iconIV, logoIconContainer, mediaContent, mediaGroup, rlAd, titleTV);
    }
    // id holds whichever ID failed last. With rlAd absent, for example, the message ends in a name
    // of the form package:id/rlAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
