/*
 * Binds eight child views of the wallpaper_dialog_unlock_confirm layout, rooted at a
 * ConstraintLayout, into typed public fields. The inflate overloads build that layout and delegate
 * to bind. bind checks each id in a fixed order and either returns an instance with every field
 * set or throws, naming the first missing id.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;

public final class WallpaperDialogUnlockConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, like touchView, so callers get no widget-specific methods without casting
   * it themselves.
   */
  @NonNull
  public final View actionGroup;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final AppCompatImageView ivStep1Finish;

  @NonNull
  public final LinearLayout llUnlock;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatTextView step1;

  @NonNull
  public final View touchView;

  @NonNull
  public final AppCompatTextView tvThemeName;

  /**
   * Private and called only by bind once every lookup has returned a view.
   */
  private WallpaperDialogUnlockConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionGroup, @NonNull AdContainerView adContainer,
      @NonNull AppCompatImageView ivStep1Finish, @NonNull LinearLayout llUnlock,
      @NonNull ProgressBar loadingBar, @NonNull AppCompatTextView step1, @NonNull View touchView,
      @NonNull AppCompatTextView tvThemeName) {
    this.rootView = rootView;
    this.actionGroup = actionGroup;
    this.adContainer = adContainer;
    this.ivStep1Finish = ivStep1Finish;
    this.llUnlock = llUnlock;
    this.loadingBar = loadingBar;
    this.step1 = step1;
    this.touchView = touchView;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperDialogUnlockConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperDialogUnlockConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the new root, not the parent, is returned and bound. A given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.wallpaper_dialog_unlock_confirm, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperDialogUnlockConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Leaving this block by break reaches the throw with id at the failing lookup. For example, if
    // actionGroup and adContainer are found but ivStep1Finish is not, the message names
    // ivStep1Finish and the last five lookups are skipped.
    missingId: {
      id = R.id.actionGroup;
      View actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.adContainer;
      // The assignment casts the lookup result to AdContainerView, so another view class under
      // this id throws ClassCastException rather than the missing-view exception.
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ivStep1Finish;
      AppCompatImageView ivStep1Finish = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1Finish == null) {
        break missingId;
      }

      id = R.id.llUnlock;
      LinearLayout llUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llUnlock == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.step1;
      AppCompatTextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.touchView;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tvThemeName;
      AppCompatTextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws.
      return new WallpaperDialogUnlockConfirmBinding((ConstraintLayout) rootView, actionGroup,
          adContainer, ivStep1Finish, llUnlock, loadingBar, step1, touchView, tvThemeName);
    }
    // getResourceName gives the package-qualified name of the failing id, which becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
