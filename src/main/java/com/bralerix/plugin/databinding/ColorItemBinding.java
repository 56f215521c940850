/*
 * Wraps the color_item layout, exposing the RoundImageView found by the id color and the
 * FrameLayout root under a second name, container. Either inflate overload inflates the view,
 * attaches it if asked, then passes it to bind.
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
import com.bralerix.ui.adapter.holder.RoundImageView;

public final class ColorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView color;

  @NonNull
  public final FrameLayout container;

  private ColorItemBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView color,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.color = color;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull View rootView) {
    int id;
    // Only color is searched by id; if it is missing, id still equals R.id.color and the exception
    // names it.
    missingId: {
      id = R.id.color;
      RoundImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      // container is not looked up but taken from the root itself, so container and getRoot()
      // return the same FrameLayout. A root of any other type throws ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      return new ColorItemBinding((FrameLayout) rootView, color, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
