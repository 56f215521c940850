/*
 * Wraps the loading_popupwindow_view_internal layout, whose root LinearLayout is itself the
 * loadingView. inflate builds the tree and passes its root to bind. bind does no child lookup, so
 * it never throws the missing-view error.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;

public final class LoadingPopupwindowViewInternalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so getRoot() and loadingView return one instance.
   */
  @NonNull
  public final LinearLayout loadingView;

  private LoadingPopupwindowViewInternalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingPopupwindowViewInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingPopupwindowViewInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_popupwindow_view_internal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingPopupwindowViewInternalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


      // The root is reused as loadingView, so both fields reference the same LinearLayout. A root
      // of any other type fails here with ClassCastException.
      LinearLayout loadingView = (LinearLayout) rootView;

      return new LoadingPopupwindowViewInternalBinding((LinearLayout) rootView, loadingView);
  }
}
