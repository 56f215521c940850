/*
 * Gives typed access to the children of the fragment_wallpaper_detail_preivew layout, whose root
 * is a ConstraintLayout. It holds no nested bindings: all eleven children are plain views or
 * custom view classes returned directly by the lookup. inflate creates the root and forwards it to
 * bind. bind checks every id in order and builds the binding only when all are present, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kk.wallpaper.pack.view.WallpaperLayout;
import com.bralerix.plugin.R;
import com.bralerix.ui.wallpaper.detail.WallpaperPreviewContainer;
import com.bralerix.ui.weiget.StatusPageView;

/**
 * A view binding implementation for the fragment_wallpaper_detail_preivew
 * layout resource.
 */
public final class FragmentWallpaperDetailPreivewBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns, stored after bind casts it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final AppCompatImageView ivSetup;

  @NonNull
  public final AppCompatImageView ivUnlock;

  @NonNull
  public final FrameLayout layoutPreviewGuid;

  @NonNull
  public final RelativeLayout layoutWallpaperContainer;

  @NonNull
  public final LinearLayoutCompat llFindMore;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Typed only as View, so callers get no subclass methods from this reference without their own
   * cast.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final WallpaperPreviewContainer previewContainer;

  @NonNull
  public final StatusPageView statusView;

  @NonNull
  public final WallpaperLayout wallpaperLayout;

  /**
   * Private and reached only from bind after every argument has been found, so no field is ever
   * null.
   */
  private FragmentWallpaperDetailPreivewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPreview, @NonNull AppCompatImageView ivSetup,
      @NonNull AppCompatImageView ivUnlock, @NonNull FrameLayout layoutPreviewGuid,
      @NonNull RelativeLayout layoutWallpaperContainer,
      @NonNull LinearLayoutCompat llFindMore, @NonNull ProgressBar loadingBar,
      @NonNull View loadingView, @NonNull WallpaperPreviewContainer previewContainer,
      @NonNull StatusPageView statusView, @NonNull WallpaperLayout wallpaperLayout) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.ivSetup = ivSetup;
    this.ivUnlock = ivUnlock;
    this.layoutPreviewGuid = layoutPreviewGuid;
    this.layoutWallpaperContainer = layoutWallpaperContainer;
    this.llFindMore = llFindMore;
    this.loadingBar = loadingBar;
    this.loadingView = loadingView;
    this.previewContainer = previewContainer;
    this.statusView = statusView;
    this.wallpaperLayout = wallpaperLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperDetailPreivewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperDetailPreivewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's own root, which bind
    // below expects.
    View root = inflater.inflate(R.layout.fragment_wallpaper_detail_preivew, parent, false);
    // When true, parent must be non-null, since it is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all eleven ids; findChildViewById does not search the
   * root itself, which must be a ConstraintLayout for the cast in the return statement.
   */
  @NonNull
  public static FragmentWallpaperDetailPreivewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so a break leaves it on the failing view; e.g. if
      // ivPreview and ivSetup exist but ivUnlock does not, id ends as R.id.ivUnlock and the
      // message names ivUnlock.
      id = R.id.ivPreview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivSetup;
      AppCompatImageView ivSetup = ViewBindings.findChildViewById(rootView, id);
      if (ivSetup == null) {
        break missingId;
      }

      id = R.id.ivUnlock;
      AppCompatImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.layoutPreviewGuid;
      FrameLayout layoutPreviewGuid = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewGuid == null) {
        break missingId;
      }

      id = R.id.layoutWallpaperContainer;
      RelativeLayout layoutWallpaperContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallpaperContainer == null) {
        break missingId;
      }

      id = R.id.llFindMore;
      LinearLayoutCompat llFindMore = ViewBindings.findChildViewById(rootView, id);
      if (llFindMore == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      // The generic lookup result is assigned to a custom view type, so a view of another class
      // under this id fails here with ClassCastException rather than returning null.
      WallpaperPreviewContainer previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusPageView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.wallpaperLayout;
      WallpaperLayout wallpaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new FragmentWallpaperDetailPreivewBinding((ConstraintLayout) rootView, ivPreview,
          ivSetup, ivUnlock, layoutPreviewGuid, layoutWallpaperContainer, llFindMore, loadingBar,
          loadingView, previewContainer, statusView, wallpaperLayout);
    }
    // getResourceName gives the package:type/entry name of the id that stopped the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that name, e.g. ending in id/ivUnlock for the case
    // traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
