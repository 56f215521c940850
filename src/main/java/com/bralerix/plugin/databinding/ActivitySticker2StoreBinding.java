/*
 * View binding for the activity_sticker2_store layout: a tab layout, toolbar, view pager and image
 * view inside a root CoordinatorLayout. inflate inflates without attaching, optionally adds the
 * root to the parent, then calls bind. bind casts the root and then looks up the four children in
 * a fixed order, throwing for the first one that is absent. getRoot and rootLayout both return
 * that same root view.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bralerix.plugin.R;
import com.bralerix.widget.rtlviewpager.RtlViewPager;

public final class ActivitySticker2StoreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RtlViewPager viewPager;

  @NonNull
  public final AppCompatImageView whatsappGroup;

  private ActivitySticker2StoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout rootLayout, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull RtlViewPager viewPager,
      @NonNull AppCompatImageView whatsappGroup) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.whatsappGroup = whatsappGroup;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySticker2StoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySticker2StoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflated root is what bind receives; a
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_sticker2_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySticker2StoreBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that failed, so later lookups are skipped and only the
    // first missing view is reported.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing child is detected.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      // Lookups run in the order tab_layout, toolbar, view_pager, whatsapp_group; if both the
      // toolbar and the pager are absent, only toolbar is named in the error.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.whatsapp_group;
      AppCompatImageView whatsappGroup = ViewBindings.findChildViewById(rootView, id);
      if (whatsappGroup == null) {
        break missingId;
      }

      // The same root is passed twice, once as the private root returned by getRoot and once as
      // the public rootLayout field.
      return new ActivitySticker2StoreBinding((CoordinatorLayout) rootView, rootLayout, tabLayout,
          toolbar, viewPager, whatsappGroup);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
