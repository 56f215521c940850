/*
 * Wraps the flat suggestion divider layout, a single ImageView root, with no child views. inflate
 * creates the view, attaches it on request and hands it to bind, which only checks for null and
 * casts.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;

public final class SuggestionDividerFlatBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private SuggestionDividerFlatBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionDividerFlatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionDividerFlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent is used only for layout params. The explicit addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.suggestion_divider_flat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionDividerFlatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not an ImageView.
    return new SuggestionDividerFlatBinding((ImageView) rootView);
  }
}
