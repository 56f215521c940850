package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bralerix.plugin.R;

/**
 * Holds the views of R.layout.empty_view_empty; every field is set once in the constructor and is
 * never null, since bind throws before constructing if any lookup fails.
 */
public final class EmptyViewEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView emptyBtnEmpty;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final LinearLayout emptyLayoutEmpty;

  @NonNull
  public final AppCompatTextView emptyTitle;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final LinearLayout progressContainer;

  private EmptyViewEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView emptyBtnEmpty, @NonNull AppCompatImageView emptyIcon,
      @NonNull LinearLayout emptyLayoutEmpty, @NonNull AppCompatTextView emptyTitle,
      @NonNull LottieAnimationView progressBar, @NonNull LinearLayout progressContainer) {
    this.rootView = rootView;
    this.emptyBtnEmpty = emptyBtnEmpty;
    this.emptyIcon = emptyIcon;
    this.emptyLayoutEmpty = emptyLayoutEmpty;
    this.emptyTitle = emptyTitle;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater returns this layout's own root rather
    // than the parent, which bind needs to cast to FrameLayout.
    View root = inflater.inflate(R.layout.empty_view_empty, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewEmptyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // Lookups run in field order and stop at the first missing view, so only that first missing ID
    // is reported.
    missingId: {
      id = R.id.empty_btn_empty;
      AppCompatTextView emptyBtnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (emptyBtnEmpty == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_layout_empty;
      LinearLayout emptyLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutEmpty == null) {
        break missingId;
      }

      id = R.id.empty_title;
      AppCompatTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new EmptyViewEmptyBinding((FrameLayout) rootView, emptyBtnEmpty, emptyIcon,
          emptyLayoutEmpty, emptyTitle, progressBar, progressContainer);
    }
    // getResourceName turns the numeric id into its "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
