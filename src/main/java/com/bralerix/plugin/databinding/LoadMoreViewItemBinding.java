/*
 * Wraps a layout whose root FrameLayout has no bound child views, so the binding holds only the
 * root returned by getRoot.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;

public final class LoadMoreViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoadMoreViewItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the root is added to the
    // parent by hand after inflation, and that parent must be non-null.
    View root = inflater.inflate(R.layout.load_more_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreViewItemBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null root is rejected explicitly here rather than through a
    // lookup failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout or a subclass of it fails this cast with
    // ClassCastException.
    return new LoadMoreViewItemBinding((FrameLayout) rootView);
  }
}
