/*
 * Inflates or wraps the activity_theme_download layout and exposes its sixteen required child
 * views as typed final fields. The inflate overloads create the view tree and hand its root to
 * bind, which resolves each id under that root in a fixed order. The first id that resolves to
 * null stops the lookups and is reported by resource name in a NullPointerException. The progress
 * bar is not kept as a raw view but is wrapped in its own nested binding. Callers normally inflate
 * once, pass getRoot() to the activity or parent, and then use the fields directly.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.FakeStatusBarView;

/**
 * The constructor is private, so instances come only from bind, and every field is set once there.
 */
public final class ActivityThemeDownloadBinding implements ViewBinding {
  /**
   * The layout's outer view stays private and is read through getRoot(). bind casts the view it is
   * given to ConstraintLayout, so a root of any other type fails with ClassCastException before
   * the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBannerContainer;

  @NonNull
  public final CardView adDownloadContainer;

  @NonNull
  public final AppBarLayout appActionBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flTabContainer;

  @NonNull
  public final LottieAnimationView ivDoneLotte;

  @NonNull
  public final LottieAnimationView ivDownloadLotte;

  @NonNull
  public final AppCompatImageView ivLight;

  /**
   * This field holds a nested binding rather than a view. Its children are reached through its own
   * fields, and its root is the view found under R.id.progressBarDownload.
   */
  @NonNull
  public final ItemThemeProgressBinding progressBarDownload;

  @NonNull
  public final FakeStatusBarView statusView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvDownloadPercent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor only stores its arguments. Every null check happens in bind before this runs,
   * which is why each field can be marked NonNull.
   */
  private ActivityThemeDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adBannerContainer, @NonNull CardView adDownloadContainer,
      @NonNull AppBarLayout appActionBar, @NonNull CollapsingToolbarLayout collapsingToolBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flTabContainer, @NonNull LottieAnimationView ivDoneLotte,
      @NonNull LottieAnimationView ivDownloadLotte, @NonNull AppCompatImageView ivLight,
      @NonNull ItemThemeProgressBinding progressBarDownload,
      @NonNull FakeStatusBarView statusView, @NonNull Toolbar toolBar,
      @NonNull AppCompatTextView tvApply, @NonNull AppCompatTextView tvDownloadPercent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.adBannerContainer = adBannerContainer;
    this.adDownloadContainer = adDownloadContainer;
    this.appActionBar = appActionBar;
    this.collapsingToolBar = collapsingToolBar;
    this.coordinatorLayout = coordinatorLayout;
    this.flContainer = flContainer;
    this.flTabContainer = flTabContainer;
    this.ivDoneLotte = ivDoneLotte;
    this.ivDownloadLotte = ivDownloadLotte;
    this.ivLight = ivLight;
    this.progressBarDownload = progressBarDownload;
    this.statusView = statusView;
    this.toolBar = toolBar;
    this.tvApply = tvApply;
    this.tvDownloadPercent = tvDownloadPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes have no parent type to be resolved
    // against. The caller must set layout params if it adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. This keeps the returned view as the layout's own
    // root, which bind needs. Passing parent still lets LayoutInflater build layout params of the
    // parent's type. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_theme_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each lookup sets id before searching, so a failed check can leave the block with id still
    // naming the missing view. Only the path on which every view is found reaches the return
    // inside the block.
    missingId: {
      id = R.id.adBannerContainer;
      FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBannerContainer == null) {
        break missingId;
      }

      id = R.id.adDownloadContainer;
      CardView adDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (adDownloadContainer == null) {
        break missingId;
      }

      id = R.id.appActionBar;
      AppBarLayout appActionBar = ViewBindings.findChildViewById(rootView, id);
      if (appActionBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolBar;
      CollapsingToolbarLayout collapsingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flTabContainer;
      FrameLayout flTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.ivDoneLotte;
      LottieAnimationView ivDoneLotte = ViewBindings.findChildViewById(rootView, id);
      if (ivDoneLotte == null) {
        break missingId;
      }

      id = R.id.ivDownloadLotte;
      LottieAnimationView ivDownloadLotte = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadLotte == null) {
        break missingId;
      }

      id = R.id.ivLight;
      AppCompatImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      // The progress bar is first found as a plain View because it is the root of an included
      // layout. It is then passed to ItemThemeProgressBinding.bind, which makes its own checks on
      // that view's children.
      id = R.id.progressBarDownload;
      View progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }
      ItemThemeProgressBinding binding_progressBarDownload = ItemThemeProgressBinding.bind(progressBarDownload);

      id = R.id.statusView;
      FakeStatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvApply;
      AppCompatTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvDownloadPercent;
      AppCompatTextView tvDownloadPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPercent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All sixteen lookups have succeeded at this point. The cast of rootView is the last point
      // that can fail.
      return new ActivityThemeDownloadBinding((ConstraintLayout) rootView, adBannerContainer,
          adDownloadContainer, appActionBar, collapsingToolBar, coordinatorLayout, flContainer,
          flTabContainer, ivDoneLotte, ivDownloadLotte, ivLight, binding_progressBarDownload,
          statusView, toolBar, tvApply, tvDownloadPercent, tvTitle);
    }
    // getResourceName returns the full package:type/entry form. For example, if toolBar is absent,
    // the message ends in id/toolBar. Only the first missing id in lookup order is reported, and
    // the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
