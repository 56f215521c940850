/*
 * Wraps the key_preview_graphite layout, a single TextView root with nothing beneath it to
 * resolve, so the binding only holds and returns that view.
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

public final class KeyPreviewGraphiteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private KeyPreviewGraphiteBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyPreviewGraphiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater sees parent only for layout params; addView does the attaching when asked, and
   * fails if parent is null.
   */
  @NonNull
  public static KeyPreviewGraphiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.key_preview_graphite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyPreviewGraphiteBinding bind(@NonNull View rootView) {
    // Since no child lookups exist to fail, a null argument is the one input rejected explicitly,
    // with a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a TextView makes this cast throw ClassCastException.
    return new KeyPreviewGraphiteBinding((TextView) rootView);
  }
}
