/*
 * Wraps the fragment_theme_pack_wallpaper_detail layout. It exposes apply and unlock buttons, a
 * control frame, a content group, a wallpaper list, a status view and an included progress layout.
 * inflate creates the tree and hands its root to bind. bind resolves seven descendants in fixed
 * order and stops at the first absent one to report it; otherwise it builds an instance whose
 * fields are final.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.HorizontalRecyclerView;
import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.ui.weiget.StatusPageView;

public final class FragmentThemePackWallpaperDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final CenterTextLayout btnUnlock;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final FrameLayout flControl;

  /**
   * The field holds the included layout's binding rather than its root view, so callers reach that
   * layout through this object.
   */
  @NonNull
  public final ItemDownloadProgressCor10Binding progressBar;

  @NonNull
  public final HorizontalRecyclerView rvWallpaper;

  @NonNull
  public final StatusPageView statusView;

  private FragmentThemePackWallpaperDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApply, @NonNull CenterTextLayout btnUnlock,
      @NonNull Group contentGroup, @NonNull FrameLayout flControl,
      @NonNull ItemDownloadProgressCor10Binding progressBar,
      @NonNull HorizontalRecyclerView rvWallpaper, @NonNull StatusPageView statusView) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnUnlock = btnUnlock;
    this.contentGroup = contentGroup;
    this.flControl = flControl;
    this.progressBar = progressBar;
    this.rvWallpaper = rvWallpaper;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemePackWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemePackWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets the parent's layout params without being attached; attaching is left to
    // addView below. A true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_theme_pack_wallpaper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemePackWallpaperDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical id order and the first null breaks out, so no later view is
    // searched. For example, with btnApply present but btnUnlock absent, the message names
    // btnUnlock in the form package:id/btnUnlock.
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

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.flControl;
      FrameLayout flControl = ViewBindings.findChildViewById(rootView, id);
      if (flControl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The included layout's root is fetched as a plain View and checked for null. It is then
      // wrapped by ItemDownloadProgressCor10Binding.bind, whose result is what the progressBar
      // field keeps.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ItemDownloadProgressCor10Binding binding_progressBar = ItemDownloadProgressCor10Binding.bind(progressBar);

      id = R.id.rvWallpaper;
      HorizontalRecyclerView rvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpaper == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusPageView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here. A root of another class passes every
      // lookup and then fails with ClassCastException.
      return new FragmentThemePackWallpaperDetailBinding((ConstraintLayout) rootView, btnApply,
          btnUnlock, contentGroup, flControl, binding_progressBar, rvWallpaper, statusView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // states which id the layout lacks instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
