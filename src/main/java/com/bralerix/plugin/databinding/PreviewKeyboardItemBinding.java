/*
 * Wraps the views of the preview_keyboard_item layout in typed final fields so callers skip
 * repeated id lookups. Both inflate methods build the view tree and pass its root to bind, which
 * finds each required child and either builds the instance or throws. The root ConstraintLayout is
 * stored twice, as rootView and as splashInstallView, so both fields name the same view.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

public final class PreviewKeyboardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KeyboardPreviewView KeyboardContainer;

  @NonNull
  public final RippleTextView applyV;

  @NonNull
  public final TextView keyPopupTV;

  @NonNull
  public final ImageView keyboardBackgroundIV;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final ImageView moreOptionIV;

  /**
   * Not found by id: bind assigns the root view itself, so this field is the whole layout.
   */
  @NonNull
  public final ConstraintLayout splashInstallView;

  @NonNull
  public final ImageView stickerIV;

  @NonNull
  public final FrameLayout stripeView;

  private PreviewKeyboardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyboardPreviewView KeyboardContainer, @NonNull RippleTextView applyV,
      @NonNull TextView keyPopupTV, @NonNull ImageView keyboardBackgroundIV,
      @NonNull KeyboardView keyboardView, @NonNull ImageView moreOptionIV,
      @NonNull ConstraintLayout splashInstallView, @NonNull ImageView stickerIV,
      @NonNull FrameLayout stripeView) {
    this.rootView = rootView;
    this.KeyboardContainer = KeyboardContainer;
    this.applyV = applyV;
    this.keyPopupTV = keyPopupTV;
    this.keyboardBackgroundIV = keyboardBackgroundIV;
    this.keyboardView = keyboardView;
    this.moreOptionIV = moreOptionIV;
    this.splashInstallView = splashInstallView;
    this.stickerIV = stickerIV;
    this.stripeView = stripeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewKeyboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewKeyboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while keeping attachToRoot false lets it build layout params
    // for the parent's type. The addView below attaches the root only when asked, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.preview_keyboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order and stops at the first one absent, so the error names only
   * that id. The root must be a ConstraintLayout because it is cast twice; any other type ends in
   * ClassCastException instead.
   */
  @NonNull
  public static PreviewKeyboardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves id set to the id that failed and breaks out of this block. The
    // block ends in a return, so the lines after it run only after a break.
    missingId: {
      id = R.id.KeyboardContainer;
      KeyboardPreviewView KeyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (KeyboardContainer == null) {
        break missingId;
      }

      id = R.id.applyV;
      RippleTextView applyV = ViewBindings.findChildViewById(rootView, id);
      if (applyV == null) {
        break missingId;
      }

      id = R.id.keyPopupTV;
      TextView keyPopupTV = ViewBindings.findChildViewById(rootView, id);
      if (keyPopupTV == null) {
        break missingId;
      }

      id = R.id.keyboardBackgroundIV;
      ImageView keyboardBackgroundIV = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBackgroundIV == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.moreOptionIV;
      ImageView moreOptionIV = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionIV == null) {
        break missingId;
      }

      // The cast comes mid-sequence, so a root of the wrong type throws here even if stickerIV or
      // stripeView, looked up later, are also missing.
      ConstraintLayout splashInstallView = (ConstraintLayout) rootView;

      id = R.id.stickerIV;
      ImageView stickerIV = ViewBindings.findChildViewById(rootView, id);
      if (stickerIV == null) {
        break missingId;
      }

      id = R.id.stripeView;
      FrameLayout stripeView = ViewBindings.findChildViewById(rootView, id);
      if (stripeView == null) {
        break missingId;
      }

      return new PreviewKeyboardItemBinding((ConstraintLayout) rootView, KeyboardContainer, applyV,
          keyPopupTV, keyboardBackgroundIV, keyboardView, moreOptionIV, splashInstallView,
          stickerIV, stripeView);
    }
    // Turns the failing id into its full name, such as package:id/stickerIV when stickerIV was the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
