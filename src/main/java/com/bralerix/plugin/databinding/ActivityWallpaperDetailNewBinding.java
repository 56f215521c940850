/*
 * Wraps the wallpaper detail screen layout in one object with typed fields: a ConstraintLayout
 * root holding an ad container, a back image, a ViewPager2 preview and a status bar view. inflate
 * creates the views and passes the root to bind. bind resolves each child by id and either returns
 * a complete instance or throws, so no field is ever left null.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.FakeStatusBarView;

public final class ActivityWallpaperDetailNewBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; bind casts the root view to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ViewPager2 pagerPreview;

  @NonNull
  public final FakeStatusBarView statusBarView;

  private ActivityWallpaperDetailNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull AppCompatImageView ivBack,
      @NonNull ViewPager2 pagerPreview, @NonNull FakeStatusBarView statusBarView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivBack = ivBack;
    this.pagerPreview = pagerPreview;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used by the inflater to build layout params, since attach is always false
    // here; attaching happens below, so attachToParent true needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_wallpaper_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperDetailNewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Views are checked in this order and the first absent one is reported: with both ivBack and
      // pagerPreview missing, the exception names ivBack.
      id = R.id.adContainer;
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pagerPreview;
      ViewPager2 pagerPreview = ViewBindings.findChildViewById(rootView, id);
      if (pagerPreview == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      FakeStatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException even
      // when all four children were found.
      return new ActivityWallpaperDetailNewBinding((ConstraintLayout) rootView, adContainer, ivBack,
          pagerPreview, statusBarView);
    }
    // This line is reached only through a break, and getResourceName turns the int id into its
    // full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
