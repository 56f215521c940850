/*
 * Binds the views of the admob_native_banner_style_201 layout to typed fields, so callers can fill
 * in a native ad banner without looking views up by hand. Both inflate overloads create the layout
 * and pass its root to bind. bind finds each required child by ID and throws as soon as one is
 * absent. The root must itself be a NativeAdView, which is stored as both rootView and adView.
 */
package com.kk.adpack.style.databinding;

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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.kk.adpack.style.R;

public final class AdmobNativeBannerStyle201Binding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatTextView adChoice;

  /**
   * Holds the same object as rootView. It is exposed under this name, while getRoot satisfies the
   * ViewBinding contract.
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
  public final AppCompatTextView titleTV;

  private AdmobNativeBannerStyle201Binding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView adChoice, @NonNull NativeAdView adView,
      @NonNull AppCompatTextView bodyTV, @NonNull AppCompatTextView ctaTV,
      @NonNull AppCompatImageView iconIV, @NonNull CardView logoIconContainer,
      @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.adChoice = adChoice;
    this.adView = adView;
    this.bodyTV = bodyTV;
    this.ctaTV = ctaTV;
    this.iconIV = iconIV;
    this.logoIconContainer = logoIconContainer;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNativeBannerStyle201Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNativeBannerStyle201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done by the addView below.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.admob_native_banner_style_201, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobNativeBannerStyle201Binding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it still holds the first ID that was not
    // found. For example, a layout without ctaTV gets past adChoice and bodyTV, and the error then
    // names ctaTV.
    missingId: {
      id = R.id.adChoice;
      AppCompatTextView adChoice = ViewBindings.findChildViewById(rootView, id);
      if (adChoice == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a NativeAdView root. Any other root fails here
      // with ClassCastException.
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

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new AdmobNativeBannerStyle201Binding(adView, adChoice,
          adView, bodyTV, ctaTV, iconIV, logoIconContainer, titleTV);
    }
    // getResourceName turns the integer ID into its resource name, so the message is readable. It
    // runs only when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
