/*
 * Binds the views of the activity_diy_theme_save layout to typed fields. These are an ad frame and
 * a background view, a floating button, a close icon, a progress bar, a scroll container, an
 * included theme preview and its rounded frame, two text views and a divider. inflate builds the
 * tree and hands its root to bind, which resolves eleven ids one after another and throws with the
 * resource name of the first one missing. The included preview is held as a
 * ViewThemePreviewBinding rather than a View, and all fields are final and set once by the private
 * constructor.
 */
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bralerix.plugin.R;
import com.bralerix.widget.RoundFrameLayout;

public final class ActivityDiyThemeSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View bgAdView;

  @NonNull
  public final FloatingActionButton fabKeyboardPreviewSwitch;

  @NonNull
  public final AppCompatImageView ivDiyThemeSaveClose;

  @NonNull
  public final ProgressBar loadingIV;

  @NonNull
  public final NestedScrollView svContentContainer;

  @NonNull
  public final ViewThemePreviewBinding themePreview;

  @NonNull
  public final RoundFrameLayout themePreviewLayout;

  @NonNull
  public final AppCompatTextView tvAdUnlock;

  @NonNull
  public final AppCompatTextView tvDiyThemeSaveApply;

  @NonNull
  public final View viewActionDivider;

  private ActivityDiyThemeSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull View bgAdView,
      @NonNull FloatingActionButton fabKeyboardPreviewSwitch,
      @NonNull AppCompatImageView ivDiyThemeSaveClose, @NonNull ProgressBar loadingIV,
      @NonNull NestedScrollView svContentContainer, @NonNull ViewThemePreviewBinding themePreview,
      @NonNull RoundFrameLayout themePreviewLayout, @NonNull AppCompatTextView tvAdUnlock,
      @NonNull AppCompatTextView tvDiyThemeSaveApply, @NonNull View viewActionDivider) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bgAdView = bgAdView;
    this.fabKeyboardPreviewSwitch = fabKeyboardPreviewSwitch;
    this.ivDiyThemeSaveClose = ivDiyThemeSaveClose;
    this.loadingIV = loadingIV;
    this.svContentContainer = svContentContainer;
    this.themePreview = themePreview;
    this.themePreviewLayout = themePreviewLayout;
    this.tvAdUnlock = tvAdUnlock;
    this.tvDiyThemeSaveApply = tvDiyThemeSaveApply;
    this.viewActionDivider = viewActionDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiyThemeSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the returned root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyThemeSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so parent only provides layout params; attaching happens in
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_diy_theme_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiyThemeSaveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_container;
      // findChildViewById returns the match cast to the declared local's type, so a view of
      // another class under this id fails with ClassCastException at this assignment rather than
      // at the null check.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bgAdView;
      View bgAdView = ViewBindings.findChildViewById(rootView, id);
      if (bgAdView == null) {
        break missingId;
      }

      id = R.id.fab_keyboard_preview_switch;
      FloatingActionButton fabKeyboardPreviewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fabKeyboardPreviewSwitch == null) {
        break missingId;
      }

      id = R.id.iv_diy_theme_save_close;
      AppCompatImageView ivDiyThemeSaveClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDiyThemeSaveClose == null) {
        break missingId;
      }

      id = R.id.loadingIV;
      ProgressBar loadingIV = ViewBindings.findChildViewById(rootView, id);
      if (loadingIV == null) {
        break missingId;
      }

      id = R.id.sv_content_container;
      NestedScrollView svContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContentContainer == null) {
        break missingId;
      }

      id = R.id.theme_preview;
      // Fetched as a plain View because it is the root of the included preview layout; its
      // concrete type is left to the nested binding.
      View themePreview = ViewBindings.findChildViewById(rootView, id);
      if (themePreview == null) {
        break missingId;
      }
      // The nested bind runs only once the included view is found; the lookups after it keep
      // reassigning id, so a later miss is still reported under its own name.
      ViewThemePreviewBinding binding_themePreview = ViewThemePreviewBinding.bind(themePreview);

      id = R.id.theme_preview_layout;
      RoundFrameLayout themePreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (themePreviewLayout == null) {
        break missingId;
      }

      id = R.id.tvAdUnlock;
      AppCompatTextView tvAdUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvAdUnlock == null) {
        break missingId;
      }

      id = R.id.tv_diy_theme_save_apply;
      AppCompatTextView tvDiyThemeSaveApply = ViewBindings.findChildViewById(rootView, id);
      if (tvDiyThemeSaveApply == null) {
        break missingId;
      }

      id = R.id.view_action_divider;
      View viewActionDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewActionDivider == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityDiyThemeSaveBinding((ConstraintLayout) rootView, adContainer, bgAdView,
          fabKeyboardPreviewSwitch, ivDiyThemeSaveClose, loadingIV, svContentContainer,
          binding_themePreview, themePreviewLayout, tvAdUnlock, tvDiyThemeSaveApply,
          viewActionDivider);
    }
    // Example: if tvAdUnlock is absent, id was last set to R.id.tvAdUnlock, so the message carries
    // that resource name and no constructor runs, leaving no partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
