package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binding for ad_failed_view; adFailedView is the RelativeLayout root itself and only the close
 * image is looked up.
 */
public final class AdFailedViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adCloseView;

  @NonNull
  public final RelativeLayout adFailedView;

  private AdFailedViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adCloseView,
      @NonNull RelativeLayout adFailedView) {
    this.rootView = rootView;
    this.adCloseView = adCloseView;
    this.adFailedView = adFailedView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdFailedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdFailedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true with a null parent throws NullPointerException on
    // addView.
    View root = inflater.inflate(R.layout.ad_failed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdFailedViewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Only ad_close_view can be missing, so any exception thrown below names that id.
    missingId: {
      id = R.id.ad_close_view;
      ImageView adCloseView = ViewBindings.findChildViewById(rootView, id);
      if (adCloseView == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other type throws ClassCastException instead of the
      // missing-view error.
      RelativeLayout adFailedView = (RelativeLayout) rootView;

      return new AdFailedViewBinding((RelativeLayout) rootView, adCloseView, adFailedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
