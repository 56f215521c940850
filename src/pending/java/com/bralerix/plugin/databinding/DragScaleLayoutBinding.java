package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binding for the drag-and-scale layout; eight required children under a FrameLayout root.
 */
public final class DragScaleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnMove;

  @NonNull
  public final ImageView dragviewLeft;

  @NonNull
  public final ImageView dragviewRight;

  @NonNull
  public final ImageView dragviewTop;

  @NonNull
  public final TextView finishResize;

  @NonNull
  public final LinearLayout llDragShadow;

  @NonNull
  public final LinearLayout popupSize;

  @NonNull
  public final TextView restoreDefault;

  private DragScaleLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView btnMove,
      @NonNull ImageView dragviewLeft, @NonNull ImageView dragviewRight,
      @NonNull ImageView dragviewTop, @NonNull TextView finishResize,
      @NonNull LinearLayout llDragShadow, @NonNull LinearLayout popupSize,
      @NonNull TextView restoreDefault) {
    this.rootView = rootView;
    this.btnMove = btnMove;
    this.dragviewLeft = dragviewLeft;
    this.dragviewRight = dragviewRight;
    this.dragviewTop = dragviewTop;
    this.finishResize = finishResize;
    this.llDragShadow = llDragShadow;
    this.popupSize = popupSize;
    this.restoreDefault = restoreDefault;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DragScaleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragScaleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.drag_scale_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragScaleLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child view for the error message.
    int id;
    // The eight lookups share one id variable; the last assigned id before the break is the
    // missing view reported.
    missingId: {
      id = R.id.btn_move;
      TextView btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.dragview_left;
      ImageView dragviewLeft = ViewBindings.findChildViewById(rootView, id);
      if (dragviewLeft == null) {
        break missingId;
      }

      id = R.id.dragview_right;
      ImageView dragviewRight = ViewBindings.findChildViewById(rootView, id);
      if (dragviewRight == null) {
        break missingId;
      }

      id = R.id.dragview_top;
      ImageView dragviewTop = ViewBindings.findChildViewById(rootView, id);
      if (dragviewTop == null) {
        break missingId;
      }

      id = R.id.finish_resize;
      TextView finishResize = ViewBindings.findChildViewById(rootView, id);
      if (finishResize == null) {
        break missingId;
      }

      // The two LinearLayout lookups would fail with ClassCastException, not the missing-view
      // error, if the id matched another view type.
      id = R.id.ll_drag_shadow;
      LinearLayout llDragShadow = ViewBindings.findChildViewById(rootView, id);
      if (llDragShadow == null) {
        break missingId;
      }

      id = R.id.popup_size;
      LinearLayout popupSize = ViewBindings.findChildViewById(rootView, id);
      if (popupSize == null) {
        break missingId;
      }

      id = R.id.restore_default;
      TextView restoreDefault = ViewBindings.findChildViewById(rootView, id);
      if (restoreDefault == null) {
        break missingId;
      }

      // Reached only when all eight views were found, so every field is non-null.
      return new DragScaleLayoutBinding((FrameLayout) rootView, btnMove, dragviewLeft,
          dragviewRight, dragviewTop, finishResize, llDragShadow, popupSize, restoreDefault);
    }
    // Builds the message from the resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
