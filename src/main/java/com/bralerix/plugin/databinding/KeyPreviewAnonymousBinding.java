/*
 * Wraps the key_preview_anonymous layout, whose root is itself a TextView with no children to look
 * up, so the binding holds only that root.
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

public final class KeyPreviewAnonymousBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private KeyPreviewAnonymousBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyPreviewAnonymousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; the root is attached through addView when requested, which
   * needs a non-null parent.
   */
  @NonNull
  public static KeyPreviewAnonymousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.key_preview_anonymous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyPreviewAnonymousBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is an explicit null test of the argument, which
    // raises NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a TextView.
    return new KeyPreviewAnonymousBinding((TextView) rootView);
  }
}
