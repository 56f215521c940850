/*
 * Wraps the suggestion word layout, whose single view is a MeasureSensitiveTextView root. inflate
 * creates it unattached, adds it to the parent if asked, and passes it to bind, which checks for
 * null and casts it without looking up any children.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;
import com.bralerix.widget.MeasureSensitiveTextView;

public final class SuggestionWordBinding implements ViewBinding {
  @NonNull
  private final MeasureSensitiveTextView rootView;

  private SuggestionWordBinding(@NonNull MeasureSensitiveTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MeasureSensitiveTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent true makes the addView below run, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.suggestion_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionWordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new SuggestionWordBinding((MeasureSensitiveTextView) rootView);
  }
}
