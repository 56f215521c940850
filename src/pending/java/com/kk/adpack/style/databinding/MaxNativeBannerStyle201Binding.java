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

/**
 * Binds the max_native_banner_style_201 layout, whose root must be a RelativeLayout; all six child
 * fields are non-null once bind returns.
 */
public final class MaxNativeBannerStyle201Binding implements ViewBinding {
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

  @NonNull
  public final CardView logoIconContainer;

  @NonNull
  public final AppCompatTextView tagAdView;

  private MaxNativeBannerStyle201Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView adBody, @NonNull AppCompatButton adCta,
      @NonNull AppCompatTextView adHeadline, @NonNull AppCompatImageView adIcon,
      @NonNull CardView logoIconContainer, @NonNull AppCompatTextView tagAdView) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCta = adCta;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.logoIconContainer = logoIconContainer;
    this.tagAdView = tagAdView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxNativeBannerStyle201Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxNativeBannerStyle201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself is returned; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.max_native_banner_style_201, parent, false);
    // Attaching requires a non-null parent; passing true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxNativeBannerStyle201Binding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block and is reported by its ID.
    int id;
    // id always holds the ID of the last lookup, so a break names exactly the absent view.
    missingId: {
      id = R.id.adBody;
      AppCompatTextView adBody = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.adCta;
      AppCompatButton adCta = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (adCta == null) {
        break missingId;
      }

      id = R.id.adHeadline;
      AppCompatTextView adHeadline = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.adIcon;
      AppCompatImageView adIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.logoIconContainer;
      CardView logoIconContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (logoIconContainer == null) {
        break missingId;
      }

      id = R.id.tagAdView;
      AppCompatTextView tagAdView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagAdView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all children
      // were found.
      return new MaxNativeBannerStyle201Binding((RelativeLayout) rootView, adBody, adCta, adHeadline,
          adIcon, logoIconContainer, tagAdView);
    }
    // getResourceName throws if id is unknown to these resources, hiding the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
