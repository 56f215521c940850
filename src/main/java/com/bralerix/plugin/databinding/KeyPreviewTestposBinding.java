/*
 * Wraps the key_preview_testpos layout, whose whole tree is one TextView, so the binding keeps
 * just that root and has no child fields.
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

public final class KeyPreviewTestposBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private KeyPreviewTestposBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyPreviewTestposBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params only, then attaches by addView if requested;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static KeyPreviewTestposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.key_preview_testpos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyPreviewTestposBinding bind(@NonNull View rootView) {
    // No child lookups exist, so the only validation is this explicit null check, which throws
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, or the cast throws ClassCastException.
    return new KeyPreviewTestposBinding((TextView) rootView);
  }
}
