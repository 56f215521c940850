/*
 * Binds the wallpaper_set_as_fragment layout: a RelativeLayout root with an AdContainerView, a
 * FrameLayout named progressBar, three TextView options, two divider views, top and bottom space
 * views and a touchView. inflate creates the tree and feeds its root to bind, and bind can also
 * wrap a root inflated elsewhere. bind checks all ten children in a fixed order and stops at the
 * first absent one with a NullPointerException naming it, so every public field of a returned
 * binding is non-null. All fields are final and are set once, in the private constructor.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;

public final class WallpaperSetAsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final View bottomSpace;

  /**
   * Declared as a FrameLayout despite its name, so only FrameLayout methods are available through
   * this field.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final View setAsBothDivider;

  @NonNull
  public final TextView setAsBothTV;

  @NonNull
  public final View setAsLockscreenDivider;

  @NonNull
  public final TextView setAsLockscreenTV;

  @NonNull
  public final TextView setAsWallpaperTV;

  @NonNull
  public final View topSpace;

  @NonNull
  public final View touchView;

  private WallpaperSetAsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull View bottomSpace,
      @NonNull FrameLayout progressBar, @NonNull View setAsBothDivider,
      @NonNull TextView setAsBothTV, @NonNull View setAsLockscreenDivider,
      @NonNull TextView setAsLockscreenTV, @NonNull TextView setAsWallpaperTV,
      @NonNull View topSpace, @NonNull View touchView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomSpace = bottomSpace;
    this.progressBar = progressBar;
    this.setAsBothDivider = setAsBothDivider;
    this.setAsBothTV = setAsBothTV;
    this.setAsLockscreenDivider = setAsLockscreenDivider;
    this.setAsLockscreenTV = setAsLockscreenTV;
    this.setAsWallpaperTV = setAsWallpaperTV;
    this.topSpace = topSpace;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperSetAsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperSetAsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root. addView attaches it afterwards and
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wallpaper_set_as_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperSetAsFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the same order as the constructor's arguments. When several children are
    // missing, only the first one in this order is reported: adContainer before bottomSpace, and
    // so on.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches the root's descendants, so the root's own id is never matched.
      // The result is assigned as an AdContainerView, which throws ClassCastException if the view
      // with that id is of another type.
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, R.id.adContainer);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, R.id.bottomSpace);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.setAsBothDivider;
      View setAsBothDivider = ViewBindings.findChildViewById(rootView, R.id.setAsBothDivider);
      if (setAsBothDivider == null) {
        break missingId;
      }

      id = R.id.setAsBothTV;
      TextView setAsBothTV = ViewBindings.findChildViewById(rootView, R.id.setAsBothTV);
      if (setAsBothTV == null) {
        break missingId;
      }

      id = R.id.setAsLockscreenDivider;
      View setAsLockscreenDivider = ViewBindings.findChildViewById(rootView, R.id.setAsLockscreenDivider);
      if (setAsLockscreenDivider == null) {
        break missingId;
      }

      id = R.id.setAsLockscreenTV;
      TextView setAsLockscreenTV = ViewBindings.findChildViewById(rootView, R.id.setAsLockscreenTV);
      if (setAsLockscreenTV == null) {
        break missingId;
      }

      id = R.id.setAsWallpaperTV;
      TextView setAsWallpaperTV = ViewBindings.findChildViewById(rootView, R.id.setAsWallpaperTV);
      if (setAsWallpaperTV == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, R.id.topSpace);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.touchView;
      View touchView = ViewBindings.findChildViewById(rootView, R.id.touchView);
      if (touchView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new WallpaperSetAsFragmentBinding((RelativeLayout) rootView, adContainer, bottomSpace,
          progressBar, setAsBothDivider, setAsBothTV, setAsLockscreenDivider, setAsLockscreenTV,
          setAsWallpaperTV, topSpace, touchView);
    }
    // For example, if only touchView is absent, the nine earlier checks pass and id ends as
    // R.id.touchView. The thrown message then carries that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
