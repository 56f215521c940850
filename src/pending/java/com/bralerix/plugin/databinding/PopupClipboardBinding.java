package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Holds the views of the popup_clipboard layout; the root must be a FrameLayout.
 */
public final class PopupClipboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView coverflow;

  @NonNull
  public final AppCompatTextView tvClipboardEmpty;

  private PopupClipboardBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView coverflow, @NonNull AppCompatTextView tvClipboardEmpty) {
    this.rootView = rootView;
    this.coverflow = coverflow;
    this.tvClipboardEmpty = tvClipboardEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attaching happens below.
    View root = inflater.inflate(R.layout.popup_clipboard, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupClipboardBinding bind(@NonNull View rootView) {
    int id;
    // coverflow is checked before tv_clipboard_empty, so if both are missing only coverflow is
    // named.
    missingId: {
      id = R.id.coverflow;
      RecyclerView coverflow = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (coverflow == null) {
        break missingId;
      }

      id = R.id.tv_clipboard_empty;
      AppCompatTextView tvClipboardEmpty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClipboardEmpty == null) {
        break missingId;
      }

      // Both children were found; the cast fails if the root is not a FrameLayout.
      return new PopupClipboardBinding((FrameLayout) rootView, coverflow, tvClipboardEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
