package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binding for R.layout.wallpaper_preview_fragment. toolbarLayout is a nested binding for an
 * included layout, not a plain view.
 */
public final class WallpaperPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bgIV;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivPartnerEntry;

  @NonNull
  public final RecyclerView moreRV;

  @NonNull
  public final IncludeToolbarThemeBinding toolbarLayout;

  private WallpaperPreviewFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bgIV, @NonNull FrameLayout contentLayout,
      @NonNull AppCompatImageView ivPartnerEntry, @NonNull RecyclerView moreRV,
      @NonNull IncludeToolbarThemeBinding toolbarLayout) {
    this.rootView = rootView;
    this.bgIV = bgIV;
    this.contentLayout = contentLayout;
    this.ivPartnerEntry = ivPartnerEntry;
    this.moreRV = moreRV;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.wallpaper_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperPreviewFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The first absent child in the order bgIV, ivPartnerEntry, moreRV, toolbarLayout is the one
    // named in the exception.
    missingId: {
      id = R.id.bgIV;
      AppCompatImageView bgIV = ViewBindings.findChildViewById(rootView, R.id.bgIV);
      if (bgIV == null) {
        break missingId;
      }

      // contentLayout is not looked up by id. It is the root itself, so contentLayout and
      // getRoot() return the same FrameLayout.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.ivPartnerEntry;
      AppCompatImageView ivPartnerEntry = ViewBindings.findChildViewById(rootView, R.id.ivPartnerEntry);
      if (ivPartnerEntry == null) {
        break missingId;
      }

      id = R.id.moreRV;
      RecyclerView moreRV = ViewBindings.findChildViewById(rootView, R.id.moreRV);
      if (moreRV == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbarLayout);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included binding checks its own children and throws its own missing-view exception.
      // Such a failure is not reported with the toolbarLayout id.
      IncludeToolbarThemeBinding binding_toolbarLayout = IncludeToolbarThemeBinding.bind(toolbarLayout);

      return new WallpaperPreviewFragmentBinding((FrameLayout) rootView, bgIV, contentLayout,
          ivPartnerEntry, moreRV, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
