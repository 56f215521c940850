/*
 * Binds a layout whose root view is itself the ErrorView, so no child lookup is done. bind only
 * rejects null and casts. The inflate overloads build R.layout.fun_error_view and pass its root to
 * bind.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralerix.inputmethod.keyboard.views.ErrorView;
import com.bralerix.plugin.R;

public final class FunErrorViewBinding implements ViewBinding {
  @NonNull
  private final ErrorView rootView;

  /**
   * This is the same object as rootView, because the layout root is the error view.
   */
  @NonNull
  public final ErrorView errorView;

  private FunErrorViewBinding(@NonNull ErrorView rootView, @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static FunErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunErrorViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a binding whose fields are null, so null is rejected
    // with a named exception before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not an ErrorView.
    ErrorView errorView = (ErrorView) rootView;

    return new FunErrorViewBinding((ErrorView) rootView, errorView);
  }
}
