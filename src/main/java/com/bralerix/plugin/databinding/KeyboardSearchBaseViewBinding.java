/*
 * Binds the keyboard_search_base_view layout, a ConstraintLayout root with seven required
 * children: an ErrorView, a mask FrameLayout, a plain View, a ProgressWheel, two RecyclerViews and
 * a NestedScrollView. inflate produces the tree and bind resolves each child by id in field order,
 * throwing on the first one missing, so a returned binding never has a null field.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.inputmethod.keyboard.views.ErrorView;
import com.bralerix.plugin.R;
import com.bralerix.widget.ProgressWheel;

public final class KeyboardSearchBaseViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView error;

  @NonNull
  public final FrameLayout flMask;

  @NonNull
  public final View multiple;

  @NonNull
  public final ProgressWheel progressBar;

  /**
   * Both this and rvTop are RecyclerViews, told apart only by their ids recycler_view and rvTop;
   * the two must not share an id in the layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final NestedScrollView scrollView;

  private KeyboardSearchBaseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView error, @NonNull FrameLayout flMask, @NonNull View multiple,
      @NonNull ProgressWheel progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvTop, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.error = error;
    this.flMask = flMask;
    this.multiple = multiple;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rvTop = rvTop;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardSearchBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardSearchBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards keeps parent's layout params on the root;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_search_base_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardSearchBaseViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Seven lookups in order error, fl_mask, multiple, progress_bar, recycler_view, rvTop,
    // scrollView; for example, with progress_bar and scrollView both absent, the message names
    // progress_bar.
    missingId: {
      id = R.id.error;
      // The lookup's result is cast to the declared type on assignment, so a view with this id
      // that is not an ErrorView throws ClassCastException rather than the missing-view message.
      ErrorView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.fl_mask;
      FrameLayout flMask = ViewBindings.findChildViewById(rootView, id);
      if (flMask == null) {
        break missingId;
      }

      id = R.id.multiple;
      View multiple = ViewBindings.findChildViewById(rootView, id);
      if (multiple == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressWheel progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvTop;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Runs only after all seven lookups found a view; the root must be a ConstraintLayout for
      // this cast.
      return new KeyboardSearchBaseViewBinding((ConstraintLayout) rootView, error, flMask, multiple,
          progressBar, recyclerView, rvTop, scrollView);
    }
    // Reached only by a break, with id naming the first absent view, which getResourceName turns
    // into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
