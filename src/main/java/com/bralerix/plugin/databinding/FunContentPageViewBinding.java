/*
 * Wraps an inflated page layout and keeps typed references to its recycler view, progress wheel
 * and error-view stub, so callers reach those children without searching again. Both inflate
 * overloads build R.layout.fun_content_page_view and pass the new root to bind. bind finds each
 * child by id and casts the root to FunContentPageView. The references are captured once in bind,
 * and the tree is not searched again afterwards.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.inputmethod.keyboard.ui.view.fun.content.FunContentPageView;
import com.bralerix.inputmethod.keyboard.ui.view.fun.content.KikaRecyclerView;
import com.bralerix.plugin.R;
import com.bralerix.widget.ProgressWheel;

public final class FunContentPageViewBinding implements ViewBinding {
  @NonNull
  private final FunContentPageView rootView;

  @NonNull
  public final KikaRecyclerView funContentPageRecyclerView;

  @NonNull
  public final ProgressWheel funProgressWheel;

  /**
   * The stub is kept unexpanded. Once it is inflated, the stub removes itself from its parent, and
   * this field still points at the detached stub.
   */
  @NonNull
  public final ViewStub viewStubErrorView;

  private FunContentPageViewBinding(@NonNull FunContentPageView rootView,
      @NonNull KikaRecyclerView funContentPageRecyclerView,
      @NonNull ProgressWheel funProgressWheel, @NonNull ViewStub viewStubErrorView) {
    this.rootView = rootView;
    this.funContentPageRecyclerView = funContentPageRecyclerView;
    this.funProgressWheel = funProgressWheel;
    this.viewStubErrorView = viewStubErrorView;
  }

  @Override
  @NonNull
  public FunContentPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FunContentPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so any layout params declared on the layout root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunContentPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. Attachment stays
    // false so the layout root, not the parent, is returned and then bound. Calling this with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fun_content_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunContentPageViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, and a null result breaks out with id still naming
    // that view. For example, a missing progress wheel reaches the throw with id =
    // R.id.fun_progress_wheel, and the stub is never searched.
    missingId: {
      id = R.id.fun_content_page_recycler_view;
      KikaRecyclerView funContentPageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (funContentPageRecyclerView == null) {
        break missingId;
      }

      id = R.id.fun_progress_wheel;
      ProgressWheel funProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (funProgressWheel == null) {
        break missingId;
      }

      id = R.id.view_stub_error_view;
      ViewStub viewStubErrorView = ViewBindings.findChildViewById(rootView, id);
      if (viewStubErrorView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FunContentPageView.
      return new FunContentPageViewBinding((FunContentPageView) rootView,
          funContentPageRecyclerView, funProgressWheel, viewStubErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
