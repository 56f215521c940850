/*
 * Gives typed access to a back image, a TipIndicator and a ViewPager inside the
 * activity_image_show layout, whose root is a FrameLayout. Both inflate overloads create the
 * layout and pass it to bind. bind resolves each view by id in a fixed order and throws
 * NullPointerException, with the resource name, for the first one that is missing.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bralerix.inputmethod.keyboard.ui.view.widget.TipIndicator;
import com.bralerix.plugin.R;

public final class ActivityImageShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TipIndicator indicator;

  @NonNull
  public final ViewPager pager;

  private ActivityImageShowBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TipIndicator indicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.back = back;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for layout params only; attaching happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageShowBinding bind(@NonNull View rootView) {
    int id;
    // The order is back, then indicator, then pager; when several are absent, the earliest one in
    // this order is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.indicator;
      TipIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a FrameLayout.
      return new ActivityImageShowBinding((FrameLayout) rootView, back, indicator, pager);
    }
    // getResourceName maps the failing id to its full name, such as the one for pager, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
