/*
 * Binds layout_tab_text_view, a layout that consists of a single AppCompatTextView. Both inflate
 * overloads end in bind. bind checks for null, casts the root, and keeps that one view in both
 * rootView and tvTabContent, so the two fields are the same object.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;

public final class LayoutTabTextViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTabContent;

  private LayoutTabTextViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTabContent) {
    this.rootView = rootView;
    this.tvTabContent = tvTabContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater does not attach the view. Attachment happens only through
    // the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabTextViewBinding bind(@NonNull View rootView) {
    // This explicit check rejects a null view even though the parameter is annotated NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child to find: the content text view is the root, and the cast fails for any
    // root that is not an AppCompatTextView.
    AppCompatTextView tvTabContent = (AppCompatTextView) rootView;

    return new LayoutTabTextViewBinding((AppCompatTextView) rootView, tvTabContent);
  }
}
