package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bralerix.plugin.R;

/**
 * Binds the views of item_diy_bg_ai_generated_child; every field is non-null once bind succeeds,
 * so callers need no null checks.
 */
public final class ItemDiyBgAiGeneratedChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgLoading;

  @NonNull
  public final View bgSelected;

  @NonNull
  public final FrameLayout flFailed;

  @NonNull
  public final FrameLayout flGenerating;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final LottieAnimationView lottieGenerating;

  @NonNull
  public final AppCompatTextView tvReady;

  private ItemDiyBgAiGeneratedChildBinding(@NonNull FrameLayout rootView, @NonNull View bgLoading,
      @NonNull View bgSelected, @NonNull FrameLayout flFailed,
      @NonNull FrameLayout flGenerating, @NonNull FrameLayout flLoading,
      @NonNull AppCompatImageView ivPreview, @NonNull AppCompatImageView ivSelected,
      @NonNull ProgressBar loadingBar, @NonNull LottieAnimationView lottieGenerating,
      @NonNull AppCompatTextView tvReady) {
    this.rootView = rootView;
    this.bgLoading = bgLoading;
    this.bgSelected = bgSelected;
    this.flFailed = flFailed;
    this.flGenerating = flGenerating;
    this.flLoading = flLoading;
    this.ivPreview = ivPreview;
    this.ivSelected = ivSelected;
    this.loadingBar = loadingBar;
    this.lottieGenerating = lottieGenerating;
    this.tvReady = tvReady;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyBgAiGeneratedChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyBgAiGeneratedChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_diy_bg_ai_generated_child, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyBgAiGeneratedChildBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before checking, so a break leaves id naming the first
    // missing view.
    missingId: {
      id = R.id.bgLoading;
      View bgLoading = ViewBindings.findChildViewById(rootView, id);
      if (bgLoading == null) {
        break missingId;
      }

      id = R.id.bgSelected;
      View bgSelected = ViewBindings.findChildViewById(rootView, id);
      if (bgSelected == null) {
        break missingId;
      }

      id = R.id.flFailed;
      FrameLayout flFailed = ViewBindings.findChildViewById(rootView, id);
      if (flFailed == null) {
        break missingId;
      }

      id = R.id.flGenerating;
      FrameLayout flGenerating = ViewBindings.findChildViewById(rootView, id);
      if (flGenerating == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.lottieGenerating;
      LottieAnimationView lottieGenerating = ViewBindings.findChildViewById(rootView, id);
      if (lottieGenerating == null) {
        break missingId;
      }

      id = R.id.tvReady;
      AppCompatTextView tvReady = ViewBindings.findChildViewById(rootView, id);
      if (tvReady == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new ItemDiyBgAiGeneratedChildBinding((FrameLayout) rootView, bgLoading, bgSelected,
          flFailed, flGenerating, flLoading, ivPreview, ivSelected, loadingBar, lottieGenerating,
          tvReady);
    }
    // Reached only on break; turns the failing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
