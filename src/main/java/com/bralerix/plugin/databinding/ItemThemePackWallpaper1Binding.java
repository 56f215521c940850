/*
 * Binds the item_theme_pack_wallpaper1 layout, whose root is a CardView, to typed fields so
 * callers reach its buttons, cover, loading parts and wallpaper view directly. inflate creates the
 * views and passes the root to bind, while bind also accepts a root inflated elsewhere. One child
 * is an included layout, so bind wraps it in its own binding type instead of storing the raw view.
 * All other children are stored as found, and an instance is built only after every lookup has
 * passed.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kk.wallpaper.pack.view.WallpaperLayout;
import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.widget.RatioFrameLayout;

public final class ItemThemePackWallpaper1Binding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; a CardView here, unlike the ConstraintLayout roots of
   * the unlock item bindings.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final CenterTextLayout btnUnlock;

  @NonNull
  public final FrameLayout flControl;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Holds a nested binding rather than a view; callers reach the included layout's children
   * through this object, and its root is the view found under R.id.progressBar.
   */
  @NonNull
  public final ItemDownloadProgressCor10H32BottomBinding progressBar;

  @NonNull
  public final RatioFrameLayout ratioContent;

  @NonNull
  public final AppCompatTextView retryBtn;

  @NonNull
  public final WallpaperLayout wallpaperLayout;

  /**
   * Reached only from bind, so each argument has already passed its null check or its nested bind.
   */
  private ItemThemePackWallpaper1Binding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnApply, @NonNull CenterTextLayout btnUnlock,
      @NonNull FrameLayout flControl, @NonNull FrameLayout flLoading,
      @NonNull AppCompatImageView ivCover, @NonNull ProgressBar loadingBar,
      @NonNull ItemDownloadProgressCor10H32BottomBinding progressBar,
      @NonNull RatioFrameLayout ratioContent, @NonNull AppCompatTextView retryBtn,
      @NonNull WallpaperLayout wallpaperLayout) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnUnlock = btnUnlock;
    this.flControl = flControl;
    this.flLoading = flLoading;
    this.ivCover = ivCover;
    this.loadingBar = loadingBar;
    this.progressBar = progressBar;
    this.ratioContent = ratioContent;
    this.retryBtn = retryBtn;
    this.wallpaperLayout = wallpaperLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the root's layout_ attributes stay unapplied
   * until it is added to a container.
   */
  @NonNull
  public static ItemThemePackWallpaper1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemePackWallpaper1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build LayoutParams; attachment is left to the addView below,
    // which runs only when asked.
    View root = inflater.inflate(R.layout.item_theme_pack_wallpaper1, parent, false);
    // Passing true requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemePackWallpaper1Binding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnApply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      CenterTextLayout btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.flControl;
      FrameLayout flControl = ViewBindings.findChildViewById(rootView, id);
      if (flControl == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The resource id is loading_bar while the field is loadingBar, so a failure here is
      // reported under the name loading_bar.
      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // Only the included layout's root is checked here; the checks for its own children happen
      // inside the nested bind.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // An exception thrown by this nested bind propagates straight to the caller, skipping the
      // missingId path, so its message comes from the nested binding rather than from this method.
      ItemDownloadProgressCor10H32BottomBinding binding_progressBar = ItemDownloadProgressCor10H32BottomBinding.bind(progressBar);

      id = R.id.ratioContent;
      RatioFrameLayout ratioContent = ViewBindings.findChildViewById(rootView, id);
      if (ratioContent == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      AppCompatTextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.wallpaperLayout;
      WallpaperLayout wallpaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here.
      return new ItemThemePackWallpaper1Binding((CardView) rootView, btnApply, btnUnlock,
          flControl, flLoading, ivCover, loadingBar, binding_progressBar, ratioContent, retryBtn,
          wallpaperLayout);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
