/*
 * Exposes the views of layout_status_page: a ConstraintLayout root with a Group, two text views,
 * an image view and a progress bar. The inflate overloads inflate the layout and feed the root
 * view to bind. bind resolves all five children by ID, stopping at the first one that is absent.
 * It then either constructs the binding or throws a NullPointerException naming that ID. The
 * fields are public and final, so callers reach the views directly once the binding exists.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class LayoutStatusPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies properties such as visibility to the
   * views it references.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final AppCompatTextView errorTV;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatTextView retryBtn;

  private LayoutStatusPageBinding(@NonNull ConstraintLayout rootView, @NonNull Group errorGroup,
      @NonNull AppCompatTextView errorTV, @NonNull AppCompatImageView ivEmpty,
      @NonNull ProgressBar loadingBar, @NonNull AppCompatTextView retryBtn) {
    this.rootView = rootView;
    this.errorGroup = errorGroup;
    this.errorTV = errorTV;
    this.ivEmpty = ivEmpty;
    this.loadingBar = loadingBar;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToParent false, so parent only supplies layout parameters. The addView
    // below attaches the view when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_status_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusPageBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is error_group, errorTV, ivEmpty, loading_bar, retryBtn. A break leaves id
    // at the first of these that was not found.
    missingId: {
      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.errorTV;
      AppCompatTextView errorTV = ViewBindings.findChildViewById(rootView, id);
      if (errorTV == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      AppCompatTextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // All five lookups succeeded at this point. The cast needs the root to be a
      // ConstraintLayout.
      return new LayoutStatusPageBinding((ConstraintLayout) rootView, errorGroup, errorTV, ivEmpty,
          loadingBar, retryBtn);
    }
    // Example: if errorTV and retryBtn are both missing, the break happens at errorTV, so only
    // errorTV's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
