/*
 * Binds the fragment_wallpaper_home_new layout, whose root is a ConstraintLayout, to typed view
 * fields. inflate creates the layout without letting the inflater attach it, adds it to the parent
 * when asked, and passes the root to bind. bind looks up eight views by ID in a fixed order and
 * throws a NullPointerException naming the first one absent, so a returned binding never holds a
 * null view. contentLayout is filled with the root itself rather than found by ID.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.StatusPageView;

public final class FragmentWallpaperHomeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appMore;

  @NonNull
  public final StatusPageView categoryStatusView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivPartnerEntry;

  @NonNull
  public final AppCompatImageView ivSubscribe;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentWallpaperHomeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appMore, @NonNull StatusPageView categoryStatusView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ivPartnerEntry,
      @NonNull AppCompatImageView ivSubscribe, @NonNull FrameLayout tabContainer,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout toolbarLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appMore = appMore;
    this.categoryStatusView = categoryStatusView;
    this.contentLayout = contentLayout;
    this.ivPartnerEntry = ivPartnerEntry;
    this.ivSubscribe = ivSubscribe;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, so the returned view is the layout root
    // even when a parent is given. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_wallpaper_home_new, parent, false);
    // Attaching by hand requires a non-null parent; with a null parent and true, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperHomeNewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its ID.
    int id;
    // Before each lookup id is set to the ID being searched. A break therefore leaves the missing
    // view's ID in id for the message below.
    missingId: {
      id = R.id.appMore;
      AppCompatImageView appMore = ViewBindings.findChildViewById(rootView, id);
      if (appMore == null) {
        break missingId;
      }

      id = R.id.categoryStatusView;
      StatusPageView categoryStatusView = ViewBindings.findChildViewById(rootView, id);
      if (categoryStatusView == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws a ClassCastException here, after
      // appMore and categoryStatusView were already found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ivPartnerEntry;
      AppCompatImageView ivPartnerEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerEntry == null) {
        break missingId;
      }

      id = R.id.ivSubscribe;
      AppCompatImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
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

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new FragmentWallpaperHomeNewBinding((ConstraintLayout) rootView, appMore,
          categoryStatusView, contentLayout, ivPartnerEntry, ivSubscribe, tabContainer, tabLayout,
          toolbarLayout, viewPager2);
    }
    // Converts the ID left by the break into its package:type/entry resource name. If ivSubscribe
    // is the first absent view, its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
