package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binds the views of R.layout.dialog_keyboard_select; same ids and types as the keyboard-enable
 * binding, but from its own layout file.
 */
public final class DialogKeyboardSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivEnable;

  @NonNull
  public final AppCompatTextView tvEnableKeyboard;

  @NonNull
  public final AppCompatTextView tvKeyboardName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBottom;

  private DialogKeyboardSelectBinding(@NonNull CardView rootView, @NonNull FrameLayout flTitle,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivEnable,
      @NonNull AppCompatTextView tvEnableKeyboard, @NonNull AppCompatTextView tvKeyboardName,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivClose = ivClose;
    this.ivEnable = ivEnable;
    this.tvEnableKeyboard = tvEnableKeyboard;
    this.tvKeyboardName = tvKeyboardName;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeyboardSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeyboardSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds manually, so the returned root is always the inflated view; a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_keyboard_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeyboardSelectBinding bind(@NonNull View rootView) {
    int id;
    // The first child not found leaves id set to it and breaks out to the exception.
    missingId: {
      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEnable;
      AppCompatImageView ivEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivEnable == null) {
        break missingId;
      }

      id = R.id.tvEnableKeyboard;
      AppCompatTextView tvEnableKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableKeyboard == null) {
        break missingId;
      }

      id = R.id.tvKeyboardName;
      AppCompatTextView tvKeyboardName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      // Typed as plain View, so any view kind with this id passes the lookup.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException at this cast.
      return new DialogKeyboardSelectBinding((CardView) rootView, flTitle, ivClose, ivEnable,
          tvEnableKeyboard, tvKeyboardName, tvTitle, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
