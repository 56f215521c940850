package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bralerix.plugin.R;

/**
 * Binding for a fragment layout rooted in a ConstraintLayout that also holds an included toolbar
 * layout.
 */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgIV;

  @NonNull
  public final AppCompatImageView diyFloatAction;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final IncludeToolbarThemeBinding toolbarLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgIV, @NonNull AppCompatImageView diyFloatAction,
      @NonNull TabLayout tabLayout, @NonNull IncludeToolbarThemeBinding toolbarLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bgIV = bgIV;
    this.diyFloatAction = diyFloatAction;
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
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout parameters while addView alone
    // performs the attachment.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.bgIV;
      AppCompatImageView bgIV = ViewBindings.findChildViewById(rootView, id);
      if (bgIV == null) {
        break missingId;
      }

      id = R.id.diyFloatAction;
      AppCompatImageView diyFloatAction = ViewBindings.findChildViewById(rootView, id);
      if (diyFloatAction == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The include is first found as a plain View by its id and then bound with its own binding
      // class.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Binding the included layout may itself throw if that layout lacks one of its own required
      // views.
      IncludeToolbarThemeBinding binding_toolbarLayout = IncludeToolbarThemeBinding.bind(toolbarLayout);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new HomeFragmentBinding((ConstraintLayout) rootView, bgIV, diyFloatAction, tabLayout,
          binding_toolbarLayout, viewPager2);
    }
    // Only reached on a null lookup; the remaining id names which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
