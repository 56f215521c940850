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

/**
 * Holds the views of the no_network_popupwindow_view layout; the root must be a FrameLayout.
 */
public final class NoNetworkPopupwindowViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView noNetworkImg;

  private NoNetworkPopupwindowViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView noNetworkImg) {
    this.rootView = rootView;
    this.noNetworkImg = noNetworkImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetworkPopupwindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetworkPopupwindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attaching happens below.
    View root = inflater.inflate(R.layout.no_network_popupwindow_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetworkPopupwindowViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no_network_img is not found, this id is the one reported in the exception.
      id = R.id.no_network_img;
      AppCompatImageView noNetworkImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (noNetworkImg == null) {
        break missingId;
      }

      return new NoNetworkPopupwindowViewBinding((FrameLayout) rootView, noNetworkImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
