/*
 * Binds layout_tab_text_view2, whose root is itself an AppCompatTextView. The inflate overloads
 * call bind on the inflated root. bind performs no child lookup: it casts the root and stores that
 * same object in both rootView and tvTabContent.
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

public final class LayoutTabTextView2Binding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTabContent;

  private LayoutTabTextView2Binding(@NonNull AppCompatTextView rootView,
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
  public static LayoutTabTextView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabTextView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here. The addView below does that, and it requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tab_text_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabTextView2Binding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is the parameter name,
    // before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTabContent is the root view itself, so rootView must be an AppCompatTextView or a
    // ClassCastException is thrown.
    AppCompatTextView tvTabContent = (AppCompatTextView) rootView;

    return new LayoutTabTextView2Binding((AppCompatTextView) rootView, tvTabContent);
  }
}
