/*
 * Wraps the layout_one_hand_right view tree and exposes its root LinearLayout and three image
 * views as final fields. Callers either use an inflate overload, each of which ends in bind, or
 * pass an existing view to bind directly. bind looks up each child by ID and either builds the
 * binding or throws a NullPointerException naming the first view it could not find. oneHandRight
 * and the private root field refer to the same LinearLayout object.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class LayoutOneHandRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView oneHandCancel;

  @NonNull
  public final LinearLayout oneHandRight;

  @NonNull
  public final AppCompatImageView oneHandSize;

  @NonNull
  public final AppCompatImageView oneHandSwitch;

  private LayoutOneHandRightBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView oneHandCancel, @NonNull LinearLayout oneHandRight,
      @NonNull AppCompatImageView oneHandSize, @NonNull AppCompatImageView oneHandSwitch) {
    this.rootView = rootView;
    this.oneHandCancel = oneHandCancel;
    this.oneHandRight = oneHandRight;
    this.oneHandSize = oneHandSize;
    this.oneHandSwitch = oneHandSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneHandRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneHandRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent fixed at false, so parent only supplies layout
    // parameters. The addView below does the attaching, which means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_one_hand_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneHandRightBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID of the first view that was
    // not found, and the later lookups are skipped.
    missingId: {
      id = R.id.one_hand_cancel;
      AppCompatImageView oneHandCancel = ViewBindings.findChildViewById(rootView, id);
      if (oneHandCancel == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root is taken by a cast instead.
      // rootView must therefore be a LinearLayout, or a ClassCastException is thrown.
      LinearLayout oneHandRight = (LinearLayout) rootView;

      id = R.id.one_hand_size;
      AppCompatImageView oneHandSize = ViewBindings.findChildViewById(rootView, id);
      if (oneHandSize == null) {
        break missingId;
      }

      id = R.id.one_hand_switch;
      AppCompatImageView oneHandSwitch = ViewBindings.findChildViewById(rootView, id);
      if (oneHandSwitch == null) {
        break missingId;
      }

      return new LayoutOneHandRightBinding((LinearLayout) rootView, oneHandCancel, oneHandRight,
          oneHandSize, oneHandSwitch);
    }
    // Example: if one_hand_size is absent, id equals R.id.one_hand_size, and the message ends with
    // that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
