/*
 * Wraps the activity_theme_pack_detail1 layout and exposes thirteen required child views as typed
 * final fields. inflate builds the tree and passes its root to bind. bind looks up each id in
 * order, and the first one that is missing ends the lookup with a NullPointerException naming that
 * id. A successful bind gives a binding whose getRoot() is the layout's ConstraintLayout.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.FakeStatusBarView;
import com.bralerix.ui.weiget.StatusPageView;

/**
 * The binding is created only through bind, because the constructor is private.
 */
public final class ActivityThemePackDetail1Binding implements ViewBinding {
  /**
   * The root is read through getRoot(). bind casts the incoming view to ConstraintLayout, so the
   * layout must keep a ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view. Changing its visibility changes
   * the visibility of the views it references.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final FrameLayout flUnlockContent;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final RelativeLayout rlQuickSet;

  @NonNull
  public final FakeStatusBarView statusBarView;

  @NonNull
  public final StatusPageView statusView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvQuickSet;

  /**
   * vMask is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vMask;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor stores the references only. bind has already checked each one for null.
   */
  private ActivityThemePackDetail1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull Group contentGroup,
      @NonNull FrameLayout flUnlockContent, @NonNull AppCompatImageView ivPreview,
      @NonNull RelativeLayout rlQuickSet, @NonNull FakeStatusBarView statusBarView,
      @NonNull StatusPageView statusView, @NonNull TabLayout tabLayout,
      @NonNull TextView titleTV, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvQuickSet,
      @NonNull View vMask, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.contentGroup = contentGroup;
    this.flUnlockContent = flUnlockContent;
    this.ivPreview = ivPreview;
    this.rlQuickSet = rlQuickSet;
    this.statusBarView = statusBarView;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
    this.tvQuickSet = tvQuickSet;
    this.vMask = vMask;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemePackDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemePackDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the layout's own root. parent only
    // supplies the type of layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_theme_pack_detail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemePackDetail1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // id always holds the id of the most recent lookup. Breaking out of this labeled block
    // therefore carries the missing view's id to the error path below.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.flUnlockContent;
      FrameLayout flUnlockContent = ViewBindings.findChildViewById(rootView, id);
      if (flUnlockContent == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.rlQuickSet;
      RelativeLayout rlQuickSet = ViewBindings.findChildViewById(rootView, id);
      if (rlQuickSet == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      FakeStatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusPageView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvQuickSet;
      AppCompatTextView tvQuickSet = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickSet == null) {
        break missingId;
      }

      id = R.id.vMask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This point is reached only when all thirteen views were found. The ConstraintLayout cast
      // can still throw if the layout root has another type.
      return new ActivityThemePackDetail1Binding((ConstraintLayout) rootView, adContainer,
          contentGroup, flUnlockContent, ivPreview, rlQuickSet, statusBarView, statusView, tabLayout,
          titleTV, toolbar, tvQuickSet, vMask, viewPager);
    }
    // The error message uses the resource name, such as one ending in id/viewPager, rather than
    // the raw integer id. Views after the first missing one are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
