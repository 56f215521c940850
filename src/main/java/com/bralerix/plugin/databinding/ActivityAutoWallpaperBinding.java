/*
 * Inflates the activity_auto_wallpaper layout and holds typed references to its ConstraintLayout
 * root and nine required children. These include an AdContainerView, a BannerView, a
 * StatusPageView, a constraint Group and several text and image views. Inflation always passes
 * through bind, which resolves the ids in a fixed order and throws a NullPointerException naming
 * the first one that is absent. The binding can only be created by bind, since the constructor is
 * private, and all references are final once built.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.banner.BannerView;
import com.bralerix.ui.weiget.StatusPageView;

public final class ActivityAutoWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Declared and looked up as an AppCompatTextView, not an image view, so the layout's view with
   * this id must be that type or a subclass.
   */
  @NonNull
  public final AppCompatTextView ivSetting;

  @NonNull
  public final StatusPageView statusPage;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so any kind of view carrying R.id.viewSettingRed satisfies the lookup.
   */
  @NonNull
  public final View viewSettingRed;

  private ActivityAutoWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull BannerView bannerView,
      @NonNull Group groupContent, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView ivSetting, @NonNull StatusPageView statusPage,
      @NonNull AppCompatTextView tvStart, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewSettingRed) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerView = bannerView;
    this.groupContent = groupContent;
    this.ivClose = ivClose;
    this.ivSetting = ivSetting;
    this.statusPage = statusPage;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.viewSettingRed = viewSettingRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added manually when attachToParent is true. A null
   * parent in that case makes addView throw.
   */
  @NonNull
  public static ActivityAutoWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auto_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run in sequence, and any null result breaks to the error path with id still set
   * to that lookup. For example, with adContainer and bannerView present but groupContent absent,
   * the message names groupContent, and the remaining six ids are never checked.
   */
  @NonNull
  public static ActivityAutoWallpaperBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.adContainer;
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.groupContent;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatTextView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.statusPage;
      StatusPageView statusPage = ViewBindings.findChildViewById(rootView, id);
      if (statusPage == null) {
        break missingId;
      }

      id = R.id.tvStart;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSettingRed;
      View viewSettingRed = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingRed == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all nine children are found. A differently
      // typed root then fails with ClassCastException.
      return new ActivityAutoWallpaperBinding((ConstraintLayout) rootView, adContainer, bannerView,
          groupContent, ivClose, ivSetting, statusPage, tvStart, tvTitle, viewSettingRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
