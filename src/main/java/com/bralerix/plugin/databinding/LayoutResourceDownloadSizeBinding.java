/*
 * Binds the layout_resource_download_size tree: a LinearLayout root holding two Space views and
 * one TextView. The single-argument inflate delegates to the three-argument form with no parent.
 * That form inflates, optionally attaches, and calls bind. bind looks up the three children in a
 * fixed order and returns a binding that holds all of them. If any is absent, it throws before any
 * binding is created.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class LayoutResourceDownloadSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final TextView tvResourceDownloadSize;

  private LayoutResourceDownloadSizeBinding(@NonNull LinearLayout rootView,
      @NonNull Space spaceLeft, @NonNull Space spaceRight,
      @NonNull TextView tvResourceDownloadSize) {
    this.rootView = rootView;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.tvResourceDownloadSize = tvResourceDownloadSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResourceDownloadSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResourceDownloadSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. The explicit addView that follows is the
    // only attaching step, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_resource_download_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResourceDownloadSizeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: space_left, space_right, tv_resource_download_size. The first
    // null one breaks out with id still naming it.
    missingId: {
      id = R.id.space_left;
      Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.tv_resource_download_size;
      TextView tvResourceDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceDownloadSize == null) {
        break missingId;
      }

      // Reaching this point means all three children were found. The root must be a LinearLayout
      // for the cast to succeed.
      return new LayoutResourceDownloadSizeBinding((LinearLayout) rootView, spaceLeft, spaceRight,
          tvResourceDownloadSize);
    }
    // Example: if only space_right is absent, space_left is found first, then the break leaves id
    // equal to R.id.space_right, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
