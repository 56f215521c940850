/*
 * Creates the view tree of layout_menu_main, or wraps one that already exists, and keeps typed
 * references to its controls, list, title and containers so callers need no further lookups. The
 * inflate overloads build the tree detached from any parent, optionally add it to the given
 * parent, and hand the root to bind. bind searches the root's descendants by id in a fixed order
 * and throws as soon as one is absent, so a returned binding always has every field non-null. The
 * root must be a LinearLayout, and mainMenu refers to that same root object.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.menu.view.pop.PopViewGroup;
import com.bralerix.plugin.R;

public final class LayoutMenuMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView dismissBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout mainMenu;

  @NonNull
  public final AppCompatImageView manageThemeIv;

  @NonNull
  public final PopViewGroup popContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout tabAnimationContainer;

  @NonNull
  public final AppCompatTextView title;

  private LayoutMenuMainBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backBtn,
      @NonNull AppCompatImageView dismissBtn, @NonNull View divider,
      @NonNull LinearLayout mainMenu, @NonNull AppCompatImageView manageThemeIv,
      @NonNull PopViewGroup popContainer, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout tabAnimationContainer, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dismissBtn = dismissBtn;
    this.divider = divider;
    this.mainMenu = mainMenu;
    this.manageThemeIv = manageThemeIv;
    this.popContainer = popContainer;
    this.recyclerView = recyclerView;
    this.tabAnimationContainer = tabAnimationContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, so the value returned is the layout's own root; the
    // parent, when given, only supplies layout parameters at this point.
    View root = inflater.inflate(R.layout.layout_menu_main, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so attaching
      // needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.back_btn;
      // Because lookups stop at the first failure, only one missing id is ever reported: if both
      // back_btn and title were absent, the message would name back_btn.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dismiss_btn;
      AppCompatImageView dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // mainMenu is not searched for; it is the root cast to LinearLayout, so a root of another
      // type fails here with ClassCastException before the remaining lookups run.
      LinearLayout mainMenu = (LinearLayout) rootView;

      id = R.id.manage_theme_iv;
      AppCompatImageView manageThemeIv = ViewBindings.findChildViewById(rootView, id);
      if (manageThemeIv == null) {
        break missingId;
      }

      id = R.id.pop_container;
      PopViewGroup popContainer = ViewBindings.findChildViewById(rootView, id);
      if (popContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_animation_container;
      RelativeLayout tabAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabAnimationContainer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutMenuMainBinding((LinearLayout) rootView, backBtn, dismissBtn, divider,
          mainMenu, manageThemeIv, popContainer, recyclerView, tabAnimationContainer, title);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
