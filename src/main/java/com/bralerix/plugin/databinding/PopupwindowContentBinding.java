/*
 * Gives typed, non-null references to two child views of a layout with a RelativeLayout root, one
 * of them a DragScaleLayout stored as scaleView. The inflate overloads inflate the layout and hand
 * its root to bind. bind looks up extraTransparent and then scaleView, and throws naming whichever
 * is missing first.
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

import com.bralerix.plugin.R;
import com.bralerix.widget.DragScaleLayout;

public final class PopupwindowContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View extraTransparent;

  /**
   * Typed as DragScaleLayout, so bind assigns the found view to that type directly; a view with
   * this ID but of another class would fail with ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public final DragScaleLayout scaleView;

  private PopupwindowContentBinding(@NonNull RelativeLayout rootView,
      @NonNull View extraTransparent, @NonNull DragScaleLayout scaleView) {
    this.rootView = rootView;
    this.extraTransparent = extraTransparent;
    this.scaleView = scaleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.extra_transparent;
      View extraTransparent = ViewBindings.findChildViewById(rootView, R.id.extra_transparent);
      if (extraTransparent == null) {
        break missingId;
      }

      id = R.id.scale_view;
      DragScaleLayout scaleView = ViewBindings.findChildViewById(rootView, R.id.scale_view);
      if (scaleView == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout root; it runs only after both lookups succeed.
      return new PopupwindowContentBinding((RelativeLayout) rootView, extraTransparent, scaleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
