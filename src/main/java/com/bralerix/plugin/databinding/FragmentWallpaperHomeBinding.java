/*
 * Binds the fragment_wallpaper_home layout to typed view fields so callers skip repeated ID
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind also works
 * on a root that was inflated elsewhere. It finds fourteen views by ID in a fixed order and passes
 * them, with the root, to the private constructor. The first missing view stops binding with a
 * NullPointerException naming its ID, so every field of a returned binding is set. The root must
 * be a CoordinatorLayout, and contentLayout is that same root object.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bralerix.plugin.R;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.weiget.StatusPageView;

public final class FragmentWallpaperHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appActionBar;

  @NonNull
  public final ImageView appMore;

  @NonNull
  public final RippleTextView applyTV;

  @NonNull
  public final AppCompatImageView bgIV;

  @NonNull
  public final StatusPageView categoryStatusView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBar;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the object getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final RelativeLayout internalWallpaperLayout;

  @NonNull
  public final AppCompatImageView ivPartnerEntry;

  @NonNull
  public final FrameLayout previewLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final ImageView wallpaperIV;

  /**
   * Private, so instances come only from bind, which passes the views in parameter order after
   * checking that none is null. The fields hold those view references.
   */
  private FragmentWallpaperHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appActionBar, @NonNull ImageView appMore,
      @NonNull RippleTextView applyTV, @NonNull AppCompatImageView bgIV,
      @NonNull StatusPageView categoryStatusView,
      @NonNull CollapsingToolbarLayout collapsingToolBar, @NonNull CoordinatorLayout contentLayout,
      @NonNull RelativeLayout internalWallpaperLayout, @NonNull AppCompatImageView ivPartnerEntry,
      @NonNull FrameLayout previewLayout, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout toolbarLayout, @NonNull TextView toolbarTitle,
      @NonNull ViewPager2 viewPager2, @NonNull ImageView wallpaperIV) {
    this.rootView = rootView;
    this.appActionBar = appActionBar;
    this.appMore = appMore;
    this.applyTV = applyTV;
    this.bgIV = bgIV;
    this.categoryStatusView = categoryStatusView;
    this.collapsingToolBar = collapsingToolBar;
    this.contentLayout = contentLayout;
    this.internalWallpaperLayout = internalWallpaperLayout;
    this.ivPartnerEntry = ivPartnerEntry;
    this.previewLayout = previewLayout;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.viewPager2 = viewPager2;
    this.wallpaperIV = wallpaperIV;
  }

  /**
   * Returns the same root that bind received, already cast to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentWallpaperHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. A given parent only supplies layout params, and attaching happens below by hand.
    View root = inflater.inflate(R.layout.fragment_wallpaper_home, parent, false);
    // A true attachToParent needs a non-null parent, or the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperHomeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its ID.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID that was not
    // found. Lookups run in field order, and only the first missing view is reported.
    missingId: {
      id = R.id.appActionBar;
      AppBarLayout appActionBar = ViewBindings.findChildViewById(rootView, id);
      if (appActionBar == null) {
        break missingId;
      }

      id = R.id.app_more;
      ImageView appMore = ViewBindings.findChildViewById(rootView, id);
      if (appMore == null) {
        break missingId;
      }

      id = R.id.applyTV;
      RippleTextView applyTV = ViewBindings.findChildViewById(rootView, id);
      if (applyTV == null) {
        break missingId;
      }

      id = R.id.bgIV;
      AppCompatImageView bgIV = ViewBindings.findChildViewById(rootView, id);
      if (bgIV == null) {
        break missingId;
      }

      id = R.id.categoryStatusView;
      StatusPageView categoryStatusView = ViewBindings.findChildViewById(rootView, id);
      if (categoryStatusView == null) {
        break missingId;
      }

      id = R.id.collapsingToolBar;
      CollapsingToolbarLayout collapsingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBar == null) {
        break missingId;
      }

      // The root is cast instead of searched. A root that is not a CoordinatorLayout fails here
      // with a ClassCastException, before the remaining lookups run.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.internalWallpaperLayout;
      RelativeLayout internalWallpaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (internalWallpaperLayout == null) {
        break missingId;
      }

      id = R.id.ivPartnerEntry;
      AppCompatImageView ivPartnerEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerEntry == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      FrameLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.wallpaperIV;
      ImageView wallpaperIV = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperIV == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root is cast again for the rootView
      // field, so rootView and contentLayout are one object.
      return new FragmentWallpaperHomeBinding((CoordinatorLayout) rootView, appActionBar, appMore,
          applyTV, bgIV, categoryStatusView, collapsingToolBar, contentLayout,
          internalWallpaperLayout, ivPartnerEntry, previewLayout, tabLayout, toolbarLayout,
          toolbarTitle, viewPager2, wallpaperIV);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name. For example, if the first nine lookups succeed and tabLayout is
    // absent, the message names the tabLayout ID even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
