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

/**
 * Binds R.layout.layout_one_hand_left; oneHandLeft and the root are the same LinearLayout.
 */
public final class LayoutOneHandLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView oneHandCancel;

  @NonNull
  public final LinearLayout oneHandLeft;

  @NonNull
  public final AppCompatImageView oneHandSize;

  @NonNull
  public final AppCompatImageView oneHandSwitch;

  private LayoutOneHandLeftBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView oneHandCancel, @NonNull LinearLayout oneHandLeft,
      @NonNull AppCompatImageView oneHandSize, @NonNull AppCompatImageView oneHandSwitch) {
    this.rootView = rootView;
    this.oneHandCancel = oneHandCancel;
    this.oneHandLeft = oneHandLeft;
    this.oneHandSize = oneHandSize;
    this.oneHandSwitch = oneHandSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneHandLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneHandLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as the returned view for bind; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_one_hand_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneHandLeftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id on break names the first missing of one_hand_cancel, one_hand_size, one_hand_switch.
    missingId: {
      id = R.id.one_hand_cancel;
      AppCompatImageView oneHandCancel = ViewBindings.findChildViewById(rootView, id);
      if (oneHandCancel == null) {
        break missingId;
      }

      // The root is reused as oneHandLeft with no lookup; a non-LinearLayout root throws
      // ClassCastException here, after one_hand_cancel has already been checked.
      LinearLayout oneHandLeft = (LinearLayout) rootView;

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

      return new LayoutOneHandLeftBinding((LinearLayout) rootView, oneHandCancel, oneHandLeft,
          oneHandSize, oneHandSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
