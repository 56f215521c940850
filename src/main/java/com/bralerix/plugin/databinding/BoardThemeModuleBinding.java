/*
 * Binds the board_theme_module layout to typed, non-null references for its back button, divider,
 * pop container, tab animation container, theme button and title. The LinearLayout root is also
 * exposed as mainMenu. inflate builds the tree and hands it to bind. bind resolves each child by
 * id in a fixed order and builds the immutable holder only when all of them exist. Otherwise it
 * throws a NullPointerException naming the first missing id, which leaves no partly filled binding
 * behind.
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

public final class BoardThemeModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final View divider;

  /**
   * Holds the same object as the root rather than a separate child, because bind fills it by
   * casting rootView.
   */
  @NonNull
  public final LinearLayout mainMenu;

  @NonNull
  public final PopViewGroup popContainer;

  @NonNull
  public final RelativeLayout tabAnimationContainer;

  @NonNull
  public final AppCompatImageView themeBtn;

  @NonNull
  public final AppCompatTextView title;

  private BoardThemeModuleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull View divider, @NonNull LinearLayout mainMenu,
      @NonNull PopViewGroup popContainer, @NonNull RelativeLayout tabAnimationContainer,
      @NonNull AppCompatImageView themeBtn, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.divider = divider;
    this.mainMenu = mainMenu;
    this.popContainer = popContainer;
    this.tabAnimationContainer = tabAnimationContainer;
    this.themeBtn = themeBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches to nothing, so the returned root has no layout parameters
   * from any container until it is added somewhere.
   */
  @NonNull
  public static BoardThemeModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardThemeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView attaches the root once at most; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.board_theme_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardThemeModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run back_btn, divider, pop_container, tab_animation_container, theme_btn, title; if
    // the first four succeed and theme_btn is missing, id holds R.id.theme_btn when the block is
    // exited.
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

      // Taken by cast because findChildViewById searches only below the root; a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view exception.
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

      id = R.id.theme_btn;
      AppCompatImageView themeBtn = ViewBindings.findChildViewById(rootView, id);
      if (themeBtn == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BoardThemeModuleBinding((LinearLayout) rootView, backBtn, divider, mainMenu,
          popContainer, tabAnimationContainer, themeBtn, title);
    }
    // Converts the last id tried into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
