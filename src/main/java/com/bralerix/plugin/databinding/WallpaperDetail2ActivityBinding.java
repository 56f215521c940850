/*
 * Binds the nine child views of the wallpaper_detail2_activity layout, whose root is a
 * NestedScrollView, into typed public fields. Both inflate overloads build that layout and hand
 * its root to bind, which can also take a view inflated elsewhere. bind resolves each id in turn
 * and creates the instance only when all nine are present. Otherwise it throws with the name of
 * the first missing id.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;

public final class WallpaperDetail2ActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as a NestedScrollView, which holds because bind casts the root to
   * that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final FrameLayout applyLayout;

  @NonNull
  public final TextView applyTV;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ProgressBar loadingIV;

  @NonNull
  public final RecyclerView previewRV;

  @NonNull
  public final ImageView unlockIV;

  @NonNull
  public final FrameLayout unlockLayout;

  @NonNull
  public final TextView unlockTV;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private WallpaperDetail2ActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull AdContainerView adContainer, @NonNull FrameLayout applyLayout,
      @NonNull TextView applyTV, @NonNull ImageView backIV, @NonNull ProgressBar loadingIV,
      @NonNull RecyclerView previewRV, @NonNull ImageView unlockIV,
      @NonNull FrameLayout unlockLayout, @NonNull TextView unlockTV) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.applyLayout = applyLayout;
    this.applyTV = applyTV;
    this.backIV = backIV;
    this.loadingIV = loadingIV;
    this.previewRV = previewRV;
    this.unlockIV = unlockIV;
    this.unlockLayout = unlockLayout;
    this.unlockTV = unlockTV;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperDetail2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperDetail2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the new root rather than the parent, while a non-null parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.wallpaper_detail2_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperDetail2ActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id left at the failing
    // id. The return inside is reached only when all nine views exist.
    missingId: {
      id = R.id.adContainer;
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.applyLayout;
      FrameLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.applyTV;
      TextView applyTV = ViewBindings.findChildViewById(rootView, id);
      if (applyTV == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.loadingIV;
      ProgressBar loadingIV = ViewBindings.findChildViewById(rootView, id);
      if (loadingIV == null) {
        break missingId;
      }

      id = R.id.previewRV;
      RecyclerView previewRV = ViewBindings.findChildViewById(rootView, id);
      if (previewRV == null) {
        break missingId;
      }

      id = R.id.unlockIV;
      ImageView unlockIV = ViewBindings.findChildViewById(rootView, id);
      if (unlockIV == null) {
        break missingId;
      }

      id = R.id.unlockLayout;
      FrameLayout unlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLayout == null) {
        break missingId;
      }

      id = R.id.unlockTV;
      TextView unlockTV = ViewBindings.findChildViewById(rootView, id);
      if (unlockTV == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a root that is not a NestedScrollView.
      return new WallpaperDetail2ActivityBinding((NestedScrollView) rootView, adContainer,
          applyLayout, applyTV, backIV, loadingIV, previewRV, unlockIV, unlockLayout, unlockTV);
    }
    // Resolves the failing id to its resource name for the message. For example, if the first five
    // lookups succeed and previewRV is absent, the message names previewRV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
