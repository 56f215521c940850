package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binding for adapter_sticker_bar: a LinearLayout root holding the required iv_sticker_bar image.
 */
public final class AdapterStickerBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivStickerBar;

  private AdapterStickerBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivStickerBar) {
    this.rootView = rootView;
    this.ivStickerBar = ivStickerBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStickerBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStickerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.adapter_sticker_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStickerBarBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // A missing iv_sticker_bar leaves the block and throws with its resource name.
    missingId: {
      id = R.id.iv_sticker_bar;
      AppCompatImageView ivStickerBar = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, else ClassCastException is thrown.
      return new AdapterStickerBarBinding((LinearLayout) rootView, ivStickerBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
