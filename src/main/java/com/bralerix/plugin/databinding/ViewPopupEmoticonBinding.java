/*
 * Binds the view_popup_emoticon layout: a LinearLayout root that also serves as the background
 * field, plus one content text and two button texts. inflate passes the new root to bind, which
 * resolves each child in turn and throws an error naming the first one missing.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class ViewPopupEmoticonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView negativeButton;

  @NonNull
  public final AppCompatTextView positiveButton;

  private ViewPopupEmoticonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView negativeButton, @NonNull AppCompatTextView positiveButton) {
    this.rootView = rootView;
    this.background = background;
    this.content = content;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the root; when attachToParent is set, parent
    // must be non-null before addView.
    View root = inflater.inflate(R.layout.view_popup_emoticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupEmoticonBinding bind(@NonNull View rootView) {
    // Taken from the root instead of looked up, because findChildViewById searches only
    // descendants; the cast runs before any lookup, so a root that is not a LinearLayout fails
    // with ClassCastException even if children are missing.
    LinearLayout background = (LinearLayout) rootView;
    int id;
    missingId: {
      // Example: if content and negative_button are found but positive_button is absent, id holds
      // the positive_button id when the break fires, and the message shows its resource name.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.negative_button;
      AppCompatTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      AppCompatTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      return new ViewPopupEmoticonBinding((LinearLayout) rootView, background, content,
          negativeButton, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
