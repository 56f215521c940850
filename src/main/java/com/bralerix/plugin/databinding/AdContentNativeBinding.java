/*
 * Binds the full native ad layout, a NativeAdView root with a button, a description, two image
 * views, a title and a MediaView, to typed fields. Its lookups follow the banner binding's order
 * and add native_ad_img last, so any layout that binds here also has every id the banner binding
 * checks. inflate creates the views and delegates to bind. bind returns a complete instance or
 * throws naming the first absent view.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.bralerix.plugin.R;

public final class AdContentNativeBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatButton adButton;

  @NonNull
  public final AppCompatTextView adDesc;

  @NonNull
  public final AppCompatImageView adIcon;

  @NonNull
  public final AppCompatTextView adTitle;

  /**
   * This is the root NativeAdView, the same instance that getRoot returns.
   */
  @NonNull
  public final NativeAdView container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MediaView nativeAdImg;

  private AdContentNativeBinding(@NonNull NativeAdView rootView, @NonNull AppCompatButton adButton,
      @NonNull AppCompatTextView adDesc, @NonNull AppCompatImageView adIcon,
      @NonNull AppCompatTextView adTitle, @NonNull NativeAdView container,
      @NonNull AppCompatImageView icon, @NonNull MediaView nativeAdImg) {
    this.rootView = rootView;
    this.adButton = adButton;
    this.adDesc = adDesc;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.container = container;
    this.icon = icon;
    this.nativeAdImg = nativeAdImg;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContentNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdContentNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false for the inflater, so the parent only shapes the layout params.
    // Attaching happens separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_content_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContentNativeBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The order of the checks decides which id is reported: with ad_button and native_ad_img
      // both absent, the message names ad_button.
      id = R.id.ad_button;
      AppCompatButton adButton = ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.ad_desc;
      AppCompatTextView adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      AppCompatImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_title;
      AppCompatTextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a NativeAdView throws
      // ClassCastException at this point, after four successful lookups.
      NativeAdView container = (NativeAdView) rootView;

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The media view is checked last, so it is reported missing only when every earlier view was
      // found.
      id = R.id.native_ad_img;
      MediaView nativeAdImg = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdImg == null) {
        break missingId;
      }

      return new AdContentNativeBinding((NativeAdView) rootView, adButton, adDesc, adIcon, adTitle,
          container, icon, nativeAdImg);
    }
    // id holds the id of the failed lookup, e.g. R.id.native_ad_img when only the media view is
    // absent, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
