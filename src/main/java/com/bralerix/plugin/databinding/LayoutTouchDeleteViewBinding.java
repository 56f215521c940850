/*
 * Binds a FrameLayout-rooted layout that holds one required image view found by id. inflate builds
 * the tree and hands its root to bind, which either returns the binding or throws, naming the
 * missing id.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class LayoutTouchDeleteViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnGarbage;

  private LayoutTouchDeleteViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnGarbage) {
    this.rootView = rootView;
    this.btnGarbage = btnGarbage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTouchDeleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTouchDeleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand, so the root passed to bind is the
    // layout's FrameLayout rather than the parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_touch_delete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTouchDeleteViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: a failed lookup breaks to the error path below, where
    // id still holds the resource id of btn_garbage.
    missingId: {
      id = R.id.btn_garbage;
      AppCompatImageView btnGarbage = ViewBindings.findChildViewById(rootView, id);
      if (btnGarbage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child is found, so a missing child is
      // reported before a wrong root type would be.
      return new LayoutTouchDeleteViewBinding((FrameLayout) rootView, btnGarbage);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
