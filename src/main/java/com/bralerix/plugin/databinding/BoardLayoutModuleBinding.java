/*
 * Binds the board_layout_module layout to typed, non-null references for its back button, divider,
 * pop container, tab animation container and title, so callers need no lookups of their own. Both
 * inflate overloads build the view tree and hand it to bind. bind can also take a root that was
 * inflated elsewhere. bind finds each required child by id and fills the immutable holder through
 * the private constructor. The first child it cannot find ends the binding with a
 * NullPointerException naming that id. The root itself is also exposed as mainMenu.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.menu.view.pop.PopViewGroup;
import com.bralerix.plugin.R;

public final class BoardLayoutModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final View divider;

  /**
   * Holds the very same LinearLayout as the root, because bind assigns the cast root here instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayout mainMenu;

  @NonNull
  public final PopViewGroup popContainer;

  @NonNull
  public final RelativeLayout tabAnimationContainer;

  @NonNull
  public final AppCompatTextView title;

  private BoardLayoutModuleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull View divider, @NonNull LinearLayout mainMenu,
      @NonNull PopViewGroup popContainer, @NonNull RelativeLayout tabAnimationContainer,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.divider = divider;
    this.mainMenu = mainMenu;
    this.popContainer = popContainer;
    this.tabAnimationContainer = tabAnimationContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardLayoutModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false, so the parent only supplies layout parameters, then
   * attaches with addView when asked; passing true therefore requires a non-null parent.
   */
  @NonNull
  public static BoardLayoutModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.board_layout_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardLayoutModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and leave the block at the first null. For example, if back_btn
    // is found but divider is not, id still holds R.id.divider, and that is the name reported
    // below.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, never the root itself, so the root is
      // taken by cast; a root that is not a LinearLayout throws ClassCastException here, before
      // the later lookups run.
      LinearLayout mainMenu = (LinearLayout) rootView;

      id = R.id.pop_container;
      PopViewGroup popContainer = ViewBindings.findChildViewById(rootView, id);
      if (popContainer == null) {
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

      return new BoardLayoutModuleBinding((LinearLayout) rootView, backBtn, divider, mainMenu,
          popContainer, tabAnimationContainer, title);
    }
    // getResourceName turns the failing id into a package:id/entry string, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
