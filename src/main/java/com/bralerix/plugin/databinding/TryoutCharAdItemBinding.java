/*
 * Binds tryout_char_ad_item, a FrameLayout holding one required AdContainerView under the
 * adContainer id. inflate creates the tree and passes its root to bind, which finds the container
 * and wraps it with the root, failing with the id's resource name if it is absent.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;

public final class TryoutCharAdItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AdContainerView, so a view of another class under that id fails with
   * ClassCastException at the lookup assignment.
   */
  @NonNull
  public final AdContainerView adContainer;

  private TryoutCharAdItemBinding(@NonNull FrameLayout rootView,
      @NonNull AdContainerView adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TryoutCharAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryoutCharAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the FrameLayout; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.tryout_char_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryoutCharAdItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.adContainer;
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The FrameLayout cast follows the lookup, so a root of the wrong type surfaces as
      // ClassCastException only after adContainer was found.
      return new TryoutCharAdItemBinding((FrameLayout) rootView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
