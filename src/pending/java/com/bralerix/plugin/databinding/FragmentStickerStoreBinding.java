package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bralerix.plugin.R;

/**
 * Binds fragment_sticker_store; rootLayout is the root LinearLayout itself, the other six are
 * looked up.
 */
public final class FragmentStickerStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appMore;

  @NonNull
  public final AppCompatImageView ivSubscribe;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentStickerStoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appMore, @NonNull AppCompatImageView ivSubscribe,
      @NonNull LinearLayout rootLayout, @NonNull FrameLayout tabContainer,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout toolBar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appMore = appMore;
    this.ivSubscribe = ivSubscribe;
    this.rootLayout = rootLayout;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout alone; parent only gives layout params.
    View root = inflater.inflate(R.layout.fragment_sticker_store, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerStoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // Order of lookups decides which missing ID the exception reports first.
      id = R.id.appMore;
      AppCompatImageView appMore = ViewBindings.findChildViewById(rootView, id);
      if (appMore == null) {
        break missingId;
      }

      id = R.id.ivSubscribe;
      AppCompatImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      // Aliases the root without a lookup, so it can never be the reported missing view.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      id = R.id.toolBar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      // A view of another class under this ID throws ClassCastException, not the missing-view
      // error.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentStickerStoreBinding((LinearLayout) rootView, appMore, ivSubscribe,
          rootLayout, tabContainer, tabLayout, toolBar, viewPager2);
    }
    // id holds the ID of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
