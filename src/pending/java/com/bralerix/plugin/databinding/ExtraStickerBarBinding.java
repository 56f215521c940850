package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Holds the close button and list of R.layout.extra_sticker_bar; bind guarantees neither is null.
 */
public final class ExtraStickerBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStickerBarClose;

  @NonNull
  public final RecyclerView recyclerView;

  private ExtraStickerBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStickerBarClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivStickerBarClose = ivStickerBarClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraStickerBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraStickerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.extra_sticker_bar, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraStickerBarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it by name.
    int id;
    missingId: {
      id = R.id.iv_sticker_bar_close;
      ImageView ivStickerBarClose = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerBarClose == null) {
        break missingId;
      }

      // The ID name recycler_view maps to the field recyclerView; renaming the ID in the layout
      // breaks this lookup.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ExtraStickerBarBinding((RelativeLayout) rootView, ivStickerBarClose, recyclerView);
    }
    // Only reached via break; id is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
