/*
 * Binds the board_new_theme_module layout to typed, non-null references for its ten required
 * children under a RelativeLayout root: back button, keyboard card and image, two dividers, action
 * and content frames, loading bar, recycler view and title. Both inflate overloads produce the
 * tree and pass it to bind. bind looks up each child by id in a fixed order and leaves a labeled
 * block at the first one it cannot find. If every child is found, it hands them all to the private
 * constructor. No public field points at the root, so the root is reachable only through getRoot.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioCardView;
import com.bralerix.widget.RatioFrameLayout;

public final class BoardNewThemeModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RatioCardView cardKeyboard;

  @NonNull
  public final View divider;

  /**
   * A second, separate divider view, bound by its own id and checked independently of divider.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final RatioFrameLayout flAction;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView ivKeyboard;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  private BoardNewThemeModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull RatioCardView cardKeyboard,
      @NonNull View divider, @NonNull View divider2, @NonNull RatioFrameLayout flAction,
      @NonNull FrameLayout flContent, @NonNull AppCompatImageView ivKeyboard,
      @NonNull ProgressBar loadingBar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cardKeyboard = cardKeyboard;
    this.divider = divider;
    this.divider2 = divider2;
    this.flAction = flAction;
    this.flContent = flContent;
    this.ivKeyboard = ivKeyboard;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardNewThemeModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation; attaching happens
   * afterwards through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static BoardNewThemeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.board_new_theme_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardNewThemeModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each of the ten steps overwrites id before searching, so the value left when the block is
    // exited names the missing view. For example, if loadingBar is present but recyclerView is
    // absent, id is R.id.recyclerView.
    missingId: {
      id = R.id.back_btn;
      // The lookup's result type is inferred from this assignment, so a view with this id but of
      // another class throws ClassCastException here rather than yielding null.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cardKeyboard;
      RatioCardView cardKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (cardKeyboard == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.flAction;
      RatioFrameLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivKeyboard;
      AppCompatImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported as a
      // NullPointerException even when the root is not a RelativeLayout.
      return new BoardNewThemeModuleBinding((RelativeLayout) rootView, backBtn, cardKeyboard,
          divider, divider2, flAction, flContent, ivKeyboard, loadingBar, recyclerView, title);
    }
    // The exception message is the fixed prefix followed by the package:id/entry name of the first
    // view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
