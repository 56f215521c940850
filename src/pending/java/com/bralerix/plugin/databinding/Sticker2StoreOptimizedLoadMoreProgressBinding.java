package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bralerix.plugin.R;

/**
 * Binds R.layout.sticker2_store_optimized_load_more_progress, a FrameLayout holding one required
 * Lottie animation view.
 */
public final class Sticker2StoreOptimizedLoadMoreProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView progressBarBottom;

  private Sticker2StoreOptimizedLoadMoreProgressBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView progressBarBottom) {
    this.rootView = rootView;
    this.progressBarBottom = progressBarBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Sticker2StoreOptimizedLoadMoreProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Sticker2StoreOptimizedLoadMoreProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below when requested.
    View root = inflater.inflate(R.layout.sticker2_store_optimized_load_more_progress, parent, false);
    // A null parent with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Sticker2StoreOptimizedLoadMoreProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A missing progress_bar_bottom ends in a NullPointerException naming it.
      id = R.id.progress_bar_bottom;
      LottieAnimationView progressBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new Sticker2StoreOptimizedLoadMoreProgressBinding((FrameLayout) rootView,
          progressBarBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
