/*
 * Binds the view_sticker2_tab layout: a RelativeLayout root exposed both as rootView and as
 * layoutSticker2Bar, with a tab strip, an action frame, an add icon and notification views beneath
 * it. The inflate overloads build the view and pass its root to bind. bind looks up eight children
 * in field order inside a labeled block that it leaves at the first null, and the code after the
 * block throws with that id's resource name.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bralerix.plugin.R;

public final class ViewSticker2TabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout action;

  @NonNull
  public final AppCompatImageView ivAdd;

  /**
   * Holds the root itself, the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout layoutSticker2Bar;

  @NonNull
  public final AppCompatTextView nine;

  @NonNull
  public final RelativeLayout ninePlus;

  @NonNull
  public final FrameLayout notifyCount;

  @NonNull
  public final AppCompatImageView notifyIcon;

  @NonNull
  public final AppCompatTextView num;

  @NonNull
  public final TabLayout tabLayout;

  private ViewSticker2TabBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout action,
      @NonNull AppCompatImageView ivAdd, @NonNull RelativeLayout layoutSticker2Bar,
      @NonNull AppCompatTextView nine, @NonNull RelativeLayout ninePlus,
      @NonNull FrameLayout notifyCount, @NonNull AppCompatImageView notifyIcon,
      @NonNull AppCompatTextView num, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.action = action;
    this.ivAdd = ivAdd;
    this.layoutSticker2Bar = layoutSticker2Bar;
    this.nine = nine;
    this.ninePlus = ninePlus;
    this.notifyCount = notifyCount;
    this.notifyIcon = notifyIcon;
    this.num = num;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSticker2TabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout params from the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSticker2TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the root is returned for bind; a non-null parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.view_sticker2_tab, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSticker2TabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action;
      FrameLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // Cast from the root because the lookup helper searches only descendants; this cast sits
      // after the action and iv_add lookups, so a missing action or iv_add is reported before a
      // wrong root type raises ClassCastException.
      RelativeLayout layoutSticker2Bar = (RelativeLayout) rootView;

      id = R.id.nine;
      AppCompatTextView nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.nine_plus;
      RelativeLayout ninePlus = ViewBindings.findChildViewById(rootView, id);
      if (ninePlus == null) {
        break missingId;
      }

      id = R.id.notify_count;
      FrameLayout notifyCount = ViewBindings.findChildViewById(rootView, id);
      if (notifyCount == null) {
        break missingId;
      }

      id = R.id.notify_icon;
      AppCompatImageView notifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.num;
      AppCompatTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The generic lookup is cast to the Material Components TabLayout on assignment, so a view
      // with the tab_layout id of another type throws ClassCastException instead of breaking out.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ViewSticker2TabBinding((RelativeLayout) rootView, action, ivAdd,
          layoutSticker2Bar, nine, ninePlus, notifyCount, notifyIcon, num, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
