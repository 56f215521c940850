/*
 * Gives typed access to the native_ad_without_media3 layout, whose root is a NativeAdView holding
 * text views for the ad choice, body, call-to-action and title plus an icon image. inflate builds
 * the tree and passes its root to bind. bind resolves the children in a fixed order and returns a
 * holder only when every one is found; otherwise it throws, naming the first absent ID. The adView
 * field and getRoot refer to the same object.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.bralerix.plugin.R;

public final class NativeAdWithoutMedia3Binding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatTextView adChoice;

  /**
   * Unlike the other fields, adView is not a child; it is the root view itself, cast to
   * NativeAdView.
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
  public final AppCompatTextView titleTV;

  private NativeAdWithoutMedia3Binding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView adChoice, @NonNull NativeAdView adView,
      @NonNull AppCompatTextView bodyTV, @NonNull AppCompatTextView ctaTV,
      @NonNull AppCompatImageView iconIV, @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.adChoice = adChoice;
    this.adView = adView;
    this.bodyTV = bodyTV;
    this.ctaTV = ctaTV;
    this.iconIV = iconIV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdWithoutMedia3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdWithoutMedia3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and attached afterwards if asked; a true flag with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.native_ad_without_media3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdWithoutMedia3Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order is adChoice, bodyTV, ctaTV, iconIV, titleTV; the first null exits the block
    // with id set to that view's ID.
    missingId: {
      id = R.id.adChoice;
      AppCompatTextView adChoice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (adChoice == null) {
        break missingId;
      }

      // No lookup or null check is needed here, because the root itself was passed in; the cast
      // throws ClassCastException if the root is not a NativeAdView.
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

      id = R.id.titleTV;
      AppCompatTextView titleTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // rootView is cast again here, so the holder's root and adView both point to the view bind
      // was given.
      return new NativeAdWithoutMedia3Binding((NativeAdView) rootView, adChoice, adView, bodyTV,
          ctaTV, iconIV, titleTV);
    }
    // id is the ID of the first failed lookup, turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
