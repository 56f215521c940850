/*
 * Binds the activity_designer layout, whose CoordinatorLayout root contains an AppBarLayout, a
 * Toolbar, avatar and title views, a top image, description and link text, a LinearLayout and an
 * UltimateRecyclerView. bind resolves eleven child views by id and takes the root itself as a
 * twelfth field. It either returns a fully populated binding or throws on the first absent id.
 * getRoot and rootLayout return the same CoordinatorLayout.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bralerix.plugin.R;
import com.bralerix.widget.UltimateRecyclerView;

public final class ActivityDesignerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final AppCompatImageView imageToolbarAvatar;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final UltimateRecyclerView recyclerView;

  /**
   * Same object as the private rootView, exposed so callers can reach the root under this name
   * without calling getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textLink;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView topImage;

  private ActivityDesignerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView imageAvatar, @NonNull AppCompatImageView imageToolbarAvatar,
      @NonNull LinearLayout layoutMain, @NonNull UltimateRecyclerView recyclerView,
      @NonNull CoordinatorLayout rootLayout, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textLink, @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatTextView textToolbarTitle, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView topImage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageAvatar = imageAvatar;
    this.imageToolbarAvatar = imageToolbarAvatar;
    this.layoutMain = layoutMain;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.textDescription = textDescription;
    this.textLink = textLink;
    this.textTitle = textTitle;
    this.textToolbarTitle = textToolbarTitle;
    this.toolbar = toolbar;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesignerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so the inflater returns the
    // layout root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_designer, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent; a null one makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignerBinding bind(@NonNull View rootView) {
    int id;
    // Each required view is looked up in turn. id is overwritten before each search, so after a
    // break it names the view that was not found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      AppCompatImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_toolbar_avatar;
      AppCompatImageView imageToolbarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageToolbarAvatar == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      UltimateRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, so id is not updated here. If the
      // root is not a CoordinatorLayout, this cast throws ClassCastException before the remaining
      // text and toolbar lookups run.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.text_description;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_link;
      AppCompatTextView textLink = ViewBindings.findChildViewById(rootView, id);
      if (textLink == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_toolbar_title;
      AppCompatTextView textToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the androidx Toolbar, so the element with this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_image;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The root is passed twice, as rootView and as rootLayout, so
      // both fields reference one view.
      return new ActivityDesignerBinding((CoordinatorLayout) rootView, appBar, imageAvatar,
          imageToolbarAvatar, layoutMain, recyclerView, rootLayout, textDescription, textLink,
          textTitle, textToolbarTitle, toolbar, topImage);
    }
    // Converts the numeric id left by the failed step into its resource name; for an absent
    // top_image the message ends with id/top_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
