/*
 * Wraps the view inflated from dialogfg_sticker2_upload_sticker_waiting and exposes only its root,
 * which bind casts to FrameLayout. No child views are looked up.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;

public final class DialogfgSticker2UploadStickerWaitingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogfgSticker2UploadStickerWaitingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfgSticker2UploadStickerWaitingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfgSticker2UploadStickerWaitingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A given parent only shapes layout params until the
    // addView call below, which needs it to be non-null.
    View root = inflater.inflate(R.layout.dialogfg_sticker2_upload_sticker_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfgSticker2UploadStickerWaitingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new DialogfgSticker2UploadStickerWaitingBinding((FrameLayout) rootView);
  }
}
