/*
 * Binds the board_clipboard_module layout, rooted at a LinearLayout, to typed references for five
 * child views and to the root itself. inflate creates the root unattached, adds it to a parent if
 * asked, and calls bind. bind looks up the children by id in order and throws a
 * NullPointerException naming the first missing one.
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

public final class BoardClipboardModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final View divider;

  /**
   * This refers to the same object as rootView; bind takes it from the root instead of looking it
   * up by id.
   */
  @NonNull
  public final LinearLayout mainMenu;

  @NonNull
  public final PopViewGroup popContainer;

  @NonNull
  public final RelativeLayout tabAnimationContainer;

  @NonNull
  public final AppCompatTextView title;

  private BoardClipboardModuleBinding(@NonNull LinearLayout rootView,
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
  public static BoardClipboardModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardClipboardModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.board_clipboard_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardClipboardModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw, with id naming the view that was not found.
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

      // No lookup happens here, so id keeps R.id.divider; a failure at the pop_container lookup
      // below still reports pop_container because id is reassigned first. The cast throws a
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout mainMenu = (LinearLayout) rootView;

      id = R.id.pop_container;
      // The result is cast to PopViewGroup by assignment, so a view that has this id but a
      // different class would fail with a ClassCastException rather than the missing-view message.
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

      return new BoardClipboardModuleBinding((LinearLayout) rootView, backBtn, divider, mainMenu,
          popContainer, tabAnimationContainer, title);
    }
    // The full resource name of the last id tried becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
