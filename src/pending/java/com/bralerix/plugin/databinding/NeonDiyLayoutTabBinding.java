package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Holds the views of the neon_diy_layout_tab layout; the root must be a FrameLayout.
 */
public final class NeonDiyLayoutTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView text1;

  private NeonDiyLayoutTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull View indicator, @NonNull TextView text1) {
    this.rootView = rootView;
    this.icon = icon;
    this.indicator = indicator;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeonDiyLayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeonDiyLayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attaching happens below.
    View root = inflater.inflate(R.layout.neon_diy_layout_tab, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeonDiyLayoutTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon and text1 use framework ids from android.R, while indicator uses an app id.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.indicator;
      // Any view type is accepted for indicator, so no cast is needed.
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new NeonDiyLayoutTabBinding((FrameLayout) rootView, icon, indicator, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName also resolves the framework ids, giving an "android:" package prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
