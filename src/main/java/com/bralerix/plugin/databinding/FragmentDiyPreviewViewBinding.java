/*
 * Maps the fragment_diy_preview_view layout to typed fields for the twelve child views it needs
 * plus its ConstraintLayout root. Both inflate overloads build the view tree and hand it to bind,
 * which finds each child by ID in declaration order and constructs the binding only when all
 * twelve are present. The root fills both rootView and rootKbGroup. Here kbLayout is a plain
 * FrameLayout with a separate keyboardView field, and ivClose is a CircleViewLayout, so code
 * written against FragmentDiyPreviewBinding cannot assume the same field types.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaberia.diy.theme.preview.PreviewKeyboardView;
import com.quaberia.diy.theme.preview.layout.DiyBgBlurLayout;
import com.quaberia.diy.theme.preview.layout.DiyButtonAlphaLayout;
import com.quaberia.diy.theme.preview.layout.DiySoundLayout;
import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.CircleViewLayout;

public final class FragmentDiyPreviewViewBinding implements ViewBinding {
  /**
   * Filled by casting the root view in bind, so a layout whose root is not a ConstraintLayout
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final NestedScrollView adGroup;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final DiyButtonAlphaLayout diyAlphaLayout;

  @NonNull
  public final DiyBgBlurLayout diyBlurLayout;

  @NonNull
  public final DiySoundLayout diySoundLayout;

  @NonNull
  public final FrameLayout flKbControl;

  @NonNull
  public final FrameLayout flKbToolbar;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final CircleViewLayout ivClose;

  @NonNull
  public final FrameLayout kbLayout;

  @NonNull
  public final PreviewKeyboardView keyboardView;

  /**
   * Same object as rootView; bind passes the root for both instead of looking this one up by ID.
   */
  @NonNull
  public final ConstraintLayout rootKbGroup;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has returned a
   * view.
   */
  private FragmentDiyPreviewViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull NestedScrollView adGroup,
      @NonNull AppCompatImageView background, @NonNull DiyButtonAlphaLayout diyAlphaLayout,
      @NonNull DiyBgBlurLayout diyBlurLayout, @NonNull DiySoundLayout diySoundLayout,
      @NonNull FrameLayout flKbControl, @NonNull FrameLayout flKbToolbar,
      @NonNull AppCompatImageView icon1, @NonNull CircleViewLayout ivClose,
      @NonNull FrameLayout kbLayout, @NonNull PreviewKeyboardView keyboardView,
      @NonNull ConstraintLayout rootKbGroup) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adGroup = adGroup;
    this.background = background;
    this.diyAlphaLayout = diyAlphaLayout;
    this.diyBlurLayout = diyBlurLayout;
    this.diySoundLayout = diySoundLayout;
    this.flKbControl = flKbControl;
    this.flKbToolbar = flKbToolbar;
    this.icon1 = icon1;
    this.ivClose = ivClose;
    this.kbLayout = kbLayout;
    this.keyboardView = keyboardView;
    this.rootKbGroup = rootKbGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiyPreviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiyPreviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false here so the parent only supplies layout params; attaching
    // happens in the step below.
    View root = inflater.inflate(R.layout.fragment_diy_preview_view, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyPreviewViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A failed lookup breaks out with id naming the missing view; only a full pass through the
    // block returns a binding.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches below the root, not the root itself, and the returned view is
      // cast to the local's type, so a view of the wrong class under this ID throws
      // ClassCastException.
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adGroup;
      NestedScrollView adGroup = ViewBindings.findChildViewById(rootView, id);
      if (adGroup == null) {
        break missingId;
      }

      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.diyAlphaLayout;
      DiyButtonAlphaLayout diyAlphaLayout = ViewBindings.findChildViewById(rootView, id);
      if (diyAlphaLayout == null) {
        break missingId;
      }

      id = R.id.diyBlurLayout;
      DiyBgBlurLayout diyBlurLayout = ViewBindings.findChildViewById(rootView, id);
      if (diyBlurLayout == null) {
        break missingId;
      }

      id = R.id.diySoundLayout;
      DiySoundLayout diySoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (diySoundLayout == null) {
        break missingId;
      }

      id = R.id.flKbControl;
      FrameLayout flKbControl = ViewBindings.findChildViewById(rootView, id);
      if (flKbControl == null) {
        break missingId;
      }

      id = R.id.flKbToolbar;
      FrameLayout flKbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flKbToolbar == null) {
        break missingId;
      }

      id = R.id.icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      CircleViewLayout ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.kbLayout;
      FrameLayout kbLayout = ViewBindings.findChildViewById(rootView, id);
      if (kbLayout == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      // keyboardView is the last lookup; if it alone is missing, every earlier view was found and
      // the exception names keyboardView.
      PreviewKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      ConstraintLayout rootKbGroup = (ConstraintLayout) rootView;

      return new FragmentDiyPreviewViewBinding((ConstraintLayout) rootView, adContainer, adGroup,
          background, diyAlphaLayout, diyBlurLayout, diySoundLayout, flKbControl, flKbToolbar,
          icon1, ivClose, kbLayout, keyboardView, rootKbGroup);
    }
    // Example: with a root that has no children, the first lookup fails, so id is R.id.adContainer
    // and the message names adContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
