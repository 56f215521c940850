package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Typed holder for the ten required views of the activity_navigation_new layout, resolved once in
 * bind and exposed as final fields.
 */
public final class ActivityNavigationNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomTabContainer;

  @NonNull
  public final ImageView contentTabButton;

  @NonNull
  public final AppCompatImageView fabToCustom;

  @NonNull
  public final AppCompatImageView fabToDownload;

  @NonNull
  public final FrameLayout flMainNavigation;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView ivMainMine;

  @NonNull
  public final RelativeLayout popContainer;

  @NonNull
  public final ImageView storeTabButton;

  @NonNull
  public final TextView tvTipsToCustom;

  private ActivityNavigationNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomTabContainer, @NonNull ImageView contentTabButton,
      @NonNull AppCompatImageView fabToCustom, @NonNull AppCompatImageView fabToDownload,
      @NonNull FrameLayout flMainNavigation, @NonNull FrameLayout fragmentContainer,
      @NonNull AppCompatImageView ivMainMine, @NonNull RelativeLayout popContainer,
      @NonNull ImageView storeTabButton, @NonNull TextView tvTipsToCustom) {
    this.rootView = rootView;
    this.bottomTabContainer = bottomTabContainer;
    this.contentTabButton = contentTabButton;
    this.fabToCustom = fabToCustom;
    this.fabToDownload = fabToDownload;
    this.flMainNavigation = flMainNavigation;
    this.fragmentContainer = fragmentContainer;
    this.ivMainMine = ivMainMine;
    this.popContainer = popContainer;
    this.storeTabButton = storeTabButton;
    this.tvTipsToCustom = tvTipsToCustom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated; attaching happens below, after
    // inflation, so bind always sees the inflated root.
    View root = inflater.inflate(R.layout.activity_navigation_new, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, despite the nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent ID, so a layout missing several views reports only the
   * earliest in this order; the root must also be a RelativeLayout for the cast.
   */
  @NonNull
  public static ActivityNavigationNewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.bottom_tab_container;
      LinearLayout bottomTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabContainer == null) {
        break missingId;
      }

      id = R.id.content_tab_button;
      ImageView contentTabButton = ViewBindings.findChildViewById(rootView, id);
      if (contentTabButton == null) {
        break missingId;
      }

      id = R.id.fab_to_custom;
      AppCompatImageView fabToCustom = ViewBindings.findChildViewById(rootView, id);
      if (fabToCustom == null) {
        break missingId;
      }

      id = R.id.fab_to_download;
      AppCompatImageView fabToDownload = ViewBindings.findChildViewById(rootView, id);
      if (fabToDownload == null) {
        break missingId;
      }

      id = R.id.fl_main_navigation;
      FrameLayout flMainNavigation = ViewBindings.findChildViewById(rootView, id);
      if (flMainNavigation == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_main_mine;
      AppCompatImageView ivMainMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMine == null) {
        break missingId;
      }

      id = R.id.pop_container;
      RelativeLayout popContainer = ViewBindings.findChildViewById(rootView, id);
      if (popContainer == null) {
        break missingId;
      }

      id = R.id.store_tab_button;
      ImageView storeTabButton = ViewBindings.findChildViewById(rootView, id);
      if (storeTabButton == null) {
        break missingId;
      }

      id = R.id.tv_tips_to_custom;
      TextView tvTipsToCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsToCustom == null) {
        break missingId;
      }

      // Only reached after every lookup returned non-null, which keeps the NonNull field
      // annotations true.
      return new ActivityNavigationNewBinding((RelativeLayout) rootView, bottomTabContainer,
          contentTabButton, fabToCustom, fabToDownload, flMainNavigation, fragmentContainer,
          ivMainMine, popContainer, storeTabButton, tvTipsToCustom);
    }
    // Converts the failing numeric ID into its resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
