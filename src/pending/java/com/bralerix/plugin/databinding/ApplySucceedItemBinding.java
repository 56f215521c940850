package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binds the apply-succeed item layout, whose root is a LinearLayout holding an image, a result
 * text and an OK text.
 */
public final class ApplySucceedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView okTV;

  @NonNull
  public final AppCompatImageView resultIV;

  @NonNull
  public final AppCompatTextView resultTV;

  private ApplySucceedItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView okTV,
      @NonNull AppCompatImageView resultIV, @NonNull AppCompatTextView resultTV) {
    this.rootView = rootView;
    this.okTV = okTV;
    this.resultIV = resultIV;
    this.resultTV = resultTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplySucceedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only on request; attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ApplySucceedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apply_succeed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All three child views are required; the first absent one ends the bind with its name in the
   * message.
   */
  @NonNull
  public static ApplySucceedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.okTV;
      AppCompatTextView okTV = ViewBindings.findChildViewById(rootView, id);
      if (okTV == null) {
        break missingId;
      }

      id = R.id.resultIV;
      AppCompatImageView resultIV = ViewBindings.findChildViewById(rootView, id);
      if (resultIV == null) {
        break missingId;
      }

      id = R.id.resultTV;
      AppCompatTextView resultTV = ViewBindings.findChildViewById(rootView, id);
      if (resultTV == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout.
      return new ApplySucceedItemBinding((LinearLayout) rootView, okTV, resultIV, resultTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
