package com.kk.adpack.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binds the views of layout max_native_style_301. Every public field is non-null once construction
 * succeeds, because bind() throws rather than leave a view unset.
 */
public final class MaxNativeStyle301Binding implements ViewBinding {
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
  public final RelativeLayout adLayout;

  @NonNull
  public final CardView logoIconContainer;

  @NonNull
  public final FrameLayout mediaView;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final AppCompatTextView tagAdView;

  private MaxNativeStyle301Binding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView adBody,
      @NonNull AppCompatButton adCta, @NonNull AppCompatTextView adHeadline,
      @NonNull AppCompatImageView adIcon, @NonNull RelativeLayout adLayout,
      @NonNull CardView logoIconContainer, @NonNull FrameLayout mediaView,
      @NonNull RelativeLayout rlAd, @NonNull AppCompatTextView tagAdView) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCta = adCta;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adLayout = adLayout;
    this.logoIconContainer = logoIconContainer;
    this.mediaView = mediaView;
    this.rlAd = rlAd;
    this.tagAdView = tagAdView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxNativeStyle301Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxNativeStyle301Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for the root's layout params.
    // Attaching is done by hand below so that bind() sees the same root either way.
    View root = inflater.inflate(R.layout.max_native_style_301, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxNativeStyle301Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before checking for null. A break then leaves id set to the
    // first missing view, and the error message names that view.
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

      // adLayout is the root view itself, not a looked-up child, so it can never be missing. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout adLayout = (RelativeLayout) rootView;

      id = R.id.logoIconContainer;
      CardView logoIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoIconContainer == null) {
        break missingId;
      }

      id = R.id.mediaView;
      FrameLayout mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.rlAd;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.tagAdView;
      AppCompatTextView tagAdView = ViewBindings.findChildViewById(rootView, id);
      if (tagAdView == null) {
        break missingId;
      }

      return new MaxNativeStyle301Binding((RelativeLayout) rootView, adBody, adCta, adHeadline,
          adIcon, adLayout, logoIconContainer, mediaView, rlAd, tagAdView);
    }
    // This runs only after a break, so id always holds a real resource ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
