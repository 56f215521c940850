package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Holds the views of layout_extra_clipboard; the close icon and the text view are both required.
 */
public final class LayoutExtraClipboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivExtraClipboardClose;

  @NonNull
  public final AppCompatTextView tvExtraClipboard;

  private LayoutExtraClipboardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivExtraClipboardClose,
      @NonNull AppCompatTextView tvExtraClipboard) {
    this.rootView = rootView;
    this.ivExtraClipboardClose = ivExtraClipboardClose;
    this.tvExtraClipboard = tvExtraClipboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtraClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtraClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps parent's layout params without adding the view; adding is done
    // explicitly.
    View root = inflater.inflate(R.layout.layout_extra_clipboard, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtraClipboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Order matters only for reporting: when both views are absent the message names the close
      // icon.
      id = R.id.iv_extra_clipboard_close;
      AppCompatImageView ivExtraClipboardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraClipboardClose == null) {
        break missingId;
      }

      id = R.id.tv_extra_clipboard;
      AppCompatTextView tvExtraClipboard = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraClipboard == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException.
      return new LayoutExtraClipboardBinding((RelativeLayout) rootView, ivExtraClipboardClose,
          tvExtraClipboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
