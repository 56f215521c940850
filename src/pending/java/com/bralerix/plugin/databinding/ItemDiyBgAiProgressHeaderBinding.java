package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bralerix.plugin.R;

/**
 * Binds item_diy_bg_ai_progress_header; the root is a CardView distinct from the child
 * cardContent.
 */
public final class ItemDiyBgAiProgressHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bgContentCover;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final AppCompatImageView ivContent;

  @NonNull
  public final AppCompatImageView ivFailed;

  @NonNull
  public final LottieAnimationView loadingGeneral;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvCheckNow;

  @NonNull
  public final AppCompatTextView tvProgressText;

  @NonNull
  public final AppCompatTextView tvState;

  private ItemDiyBgAiProgressHeaderBinding(@NonNull CardView rootView,
      @NonNull View bgContentCover, @NonNull CardView cardContent,
      @NonNull AppCompatImageView ivContent, @NonNull AppCompatImageView ivFailed,
      @NonNull LottieAnimationView loadingGeneral, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvCheckNow, @NonNull AppCompatTextView tvProgressText,
      @NonNull AppCompatTextView tvState) {
    this.rootView = rootView;
    this.bgContentCover = bgContentCover;
    this.cardContent = cardContent;
    this.ivContent = ivContent;
    this.ivFailed = ivFailed;
    this.loadingGeneral = loadingGeneral;
    this.progressBar = progressBar;
    this.tvCheckNow = tvCheckNow;
    this.tvProgressText = tvProgressText;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyBgAiProgressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyBgAiProgressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_diy_bg_ai_progress_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyBgAiProgressHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view, so only one missing id is
    // ever reported.
    missingId: {
      id = R.id.bgContentCover;
      View bgContentCover = ViewBindings.findChildViewById(rootView, id);
      if (bgContentCover == null) {
        break missingId;
      }

      id = R.id.cardContent;
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.ivContent;
      AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivFailed;
      AppCompatImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.loadingGeneral;
      LottieAnimationView loadingGeneral = ViewBindings.findChildViewById(rootView, id);
      if (loadingGeneral == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCheckNow;
      AppCompatTextView tvCheckNow = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNow == null) {
        break missingId;
      }

      id = R.id.tvProgressText;
      AppCompatTextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.tvState;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Casting the root to CardView fails with ClassCastException if the layout root changes
      // type.
      return new ItemDiyBgAiProgressHeaderBinding((CardView) rootView, bgContentCover, cardContent,
          ivContent, ivFailed, loadingGeneral, progressBar, tvCheckNow, tvProgressText, tvState);
    }
    // getResourceName turns the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
