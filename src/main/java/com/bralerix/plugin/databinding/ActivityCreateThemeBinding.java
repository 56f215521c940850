/*
 * Binds the activity_create_theme layout, a ConstraintLayout holding nine required views: an ad
 * container, a preview FloatingActionButton and its FrameLayout content area, back and save
 * controls, a toolbar FrameLayout, a status bar view, and a TabLayout beside a ViewPager2. inflate
 * produces the view tree, and bind resolves each id in a fixed order, throwing on the first one
 * that is missing. The resulting object only carries references; listeners and adapters are left
 * to the caller.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.FakeStatusBarView;

public final class ActivityCreateThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final FloatingActionButton fbPreview;

  @NonNull
  public final FrameLayout flPreviewContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final FrameLayout llToolbar;

  @NonNull
  public final FakeStatusBarView statusView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCreateThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull FloatingActionButton fbPreview,
      @NonNull FrameLayout flPreviewContent, @NonNull AppCompatImageView ivBack,
      @NonNull FrameLayout llToolbar, @NonNull FakeStatusBarView statusView,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvSave,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.fbPreview = fbPreview;
    this.flPreviewContent = flPreviewContent;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.tvSave = tvSave;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_theme, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateThemeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each one assigns id before searching so the shared
    // error path can report which view failed. Reordering these steps changes which id is named
    // when several are missing.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById is generic, so this assignment casts the found view. An element with
      // this id of another class throws ClassCastException instead of the missing-id error.
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.fbPreview;
      FloatingActionButton fbPreview = ViewBindings.findChildViewById(rootView, id);
      if (fbPreview == null) {
        break missingId;
      }

      id = R.id.flPreviewContent;
      FrameLayout flPreviewContent = ViewBindings.findChildViewById(rootView, id);
      if (flPreviewContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      FrameLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.statusView;
      FakeStatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ActivityCreateThemeBinding((ConstraintLayout) rootView, adContainer, fbPreview,
          flPreviewContent, ivBack, llToolbar, statusView, tabLayout, tvSave, viewPager);
    }
    // If R.id.tvSave is absent, for example, the message is the prefix followed by the full
    // resource name ending in id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
