/*
 * Binds the kika_input_view layout: a RelativeLayout root holding a FunctionStripView, a
 * KeyboardView and a RelativeLayout named topContainer. inflate creates the tree and calls bind,
 * which finds the three children by id and constructs the binding only if all are present,
 * otherwise throwing with the first missing id's name.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripView;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.bralerix.plugin.R;

public final class KikaInputViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FunctionStripView functionStripView;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final RelativeLayout topContainer;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private KikaInputViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FunctionStripView functionStripView, @NonNull KeyboardView keyboardView,
      @NonNull RelativeLayout topContainer) {
    this.rootView = rootView;
    this.functionStripView = functionStripView;
    this.keyboardView = keyboardView;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KikaInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KikaInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; when attachToParent is true it is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.kika_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KikaInputViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is function_strip_view, keyboard_view, top_container; if keyboard_view and
    // top_container are both missing, keyboard_view is reported.
    missingId: {
      id = R.id.function_strip_view;
      FunctionStripView functionStripView = ViewBindings.findChildViewById(rootView, id);
      if (functionStripView == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      // The found view must really be a KeyboardView; another type with this id throws
      // ClassCastException on assignment.
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // topContainer is a child of the root, not the root itself, even though both are
      // RelativeLayouts; the root cast needs a RelativeLayout root.
      return new KikaInputViewBinding((RelativeLayout) rootView, functionStripView, keyboardView,
          topContainer);
    }
    // Turns the id left by the break into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
