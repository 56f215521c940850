/*
 * Wraps the max_native_banner_style_206 layout: its RelativeLayout root and six children resolved
 * by ID are kept in final fields. adLayout holds the root again. The inflate overloads build the
 * view tree and call bind, which can also be used on its own. bind checks each child in a fixed
 * order and constructs the binding only when all are found. Otherwise it throws a
 * NullPointerException with the first missing ID's resource name.
 */
package com.kk.adpack.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kk.adpack.style.R;

public final class MaxNativeBannerStyle206Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView adBody;

  @NonNull
  public final AppCompatButton adCta;

  @NonNull
  public final AppCompatTextView adHeadline;

  @NonNull
  public final AppCompatImageView adIcon;

  /**
   * Refers to the root view itself, the same instance getRoot returns.
   */
  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final CardView logoIconContainer;

  @NonNull
  public final AppCompatTextView tagAdView;

  private MaxNativeBannerStyle206Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView adBody, @NonNull AppCompatButton adCta,
      @NonNull AppCompatTextView adHeadline, @NonNull AppCompatImageView adIcon,
      @NonNull RelativeLayout adLayout, @NonNull CardView logoIconContainer,
      @NonNull AppCompatTextView tagAdView) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCta = adCta;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adLayout = adLayout;
    this.logoIconContainer = logoIconContainer;
    this.tagAdView = tagAdView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent, nothing attached.
   */
  @NonNull
  public static MaxNativeBannerStyle206Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxNativeBannerStyle206Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, and a parent only sets layout params. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.max_native_banner_style_206, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxNativeBannerStyle206Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out with id unchanged. For example, if logoIconContainer is
    // absent, the four earlier views were found and tagAdView is never searched.
    missingId: {
      id = R.id.adBody;
      AppCompatTextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.adCta;
      AppCompatButton adCta = ViewBindings.findChildViewById(rootView, id);
      if (adCta == null) {
        break missingId;
      }

      id = R.id.adHeadline;
      AppCompatTextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.adIcon;
      AppCompatImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by ID lookup, so it needs no null check. It throws
      // ClassCastException if the root is another view type.
      RelativeLayout adLayout = (RelativeLayout) rootView;

      id = R.id.logoIconContainer;
      CardView logoIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoIconContainer == null) {
        break missingId;
      }

      id = R.id.tagAdView;
      AppCompatTextView tagAdView = ViewBindings.findChildViewById(rootView, id);
      if (tagAdView == null) {
        break missingId;
      }

      return new MaxNativeBannerStyle206Binding((RelativeLayout) rootView, adBody, adCta,
          adHeadline, adIcon, adLayout, logoIconContainer, tagAdView);
    }
    // id here is always the lookup that returned null, turned into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
