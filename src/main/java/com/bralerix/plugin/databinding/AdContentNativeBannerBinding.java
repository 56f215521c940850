/*
 * Binds the native banner ad layout, whose root is a NativeAdView, to typed fields for a button, a
 * description, two image views and a title. bind resolves each child by id in a fixed order and
 * stops at the first absent one, throwing with that view's resource name. inflate creates the
 * layout and then delegates to bind. The root appears twice: as the private rootView behind
 * getRoot and as the public container field.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.bralerix.plugin.R;

public final class AdContentNativeBannerBinding implements ViewBinding {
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
   * This holds the root NativeAdView itself, so container and getRoot() return the same instance.
   */
  @NonNull
  public final NativeAdView container;

  @NonNull
  public final AppCompatImageView icon;

  private AdContentNativeBannerBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatButton adButton, @NonNull AppCompatTextView adDesc,
      @NonNull AppCompatImageView adIcon, @NonNull AppCompatTextView adTitle,
      @NonNull NativeAdView container, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.adButton = adButton;
    this.adDesc = adDesc;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.container = container;
    this.icon = icon;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContentNativeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdContentNativeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null,
    // or addView below throws.
    View root = inflater.inflate(R.layout.ad_content_native_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContentNativeBannerBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // ad_button is checked first, so a layout that lacks both ad_button and ad_title reports
      // ad_button.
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

      // The cast runs only after four lookups have succeeded; a root that is not a NativeAdView
      // then throws ClassCastException instead of the missing-view exception.
      NativeAdView container = (NativeAdView) rootView;

      // This is looked up under its own id, separately from ad_icon, and both must be present for
      // bind to succeed.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new AdContentNativeBannerBinding((NativeAdView) rootView, adButton, adDesc, adIcon,
          adTitle, container, icon);
    }
    // id is the id of the lookup that broke out, e.g. R.id.icon when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
