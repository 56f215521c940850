/*
 * Wraps the key_preview_wind layout, which is a single TextView, so the binding stores only that
 * root view and exposes it through getRoot.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;

public final class KeyPreviewWindBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private KeyPreviewWindBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyPreviewWindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater for layout params but joined only through addView, which
   * throws on a null parent when attaching.
   */
  @NonNull
  public static KeyPreviewWindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.key_preview_wind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyPreviewWindBinding bind(@NonNull View rootView) {
    // The only validation is this explicit null check, since the layout has no child views whose
    // lookup could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView makes this cast throw ClassCastException.
    return new KeyPreviewWindBinding((TextView) rootView);
  }
}
