package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binds the dialog_diy_bg_unlock_and_native layout; the root must be a RelativeLayout, and all ten
 * listed children are required.
 */
public final class DialogDiyBgUnlockAndNativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnImg;

  @NonNull
  public final TextView btnTv;

  @NonNull
  public final LinearLayout dialogCustomThemeBackgroundUnlockButton;

  @NonNull
  public final Space dialogCustomThemeBackgroundUnlockCenterSpace;

  @NonNull
  public final ImageView dialogCustomThemeBackgroundUnlockCloseButton;

  @NonNull
  public final ImageView dialogCustomThemeBackgroundUnlockIcon;

  @NonNull
  public final RelativeLayout dialogCustomThemeBackgroundUnlockIconLayout;

  @NonNull
  public final TextView dialogCustomThemeBackgroundUnlockMsg;

  @NonNull
  public final ImageView dialogCustomThemeBackgroundUnlockPhoto;

  @NonNull
  public final RelativeLayout panel;

  private DialogDiyBgUnlockAndNativeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnImg, @NonNull TextView btnTv,
      @NonNull LinearLayout dialogCustomThemeBackgroundUnlockButton,
      @NonNull Space dialogCustomThemeBackgroundUnlockCenterSpace,
      @NonNull ImageView dialogCustomThemeBackgroundUnlockCloseButton,
      @NonNull ImageView dialogCustomThemeBackgroundUnlockIcon,
      @NonNull RelativeLayout dialogCustomThemeBackgroundUnlockIconLayout,
      @NonNull TextView dialogCustomThemeBackgroundUnlockMsg,
      @NonNull ImageView dialogCustomThemeBackgroundUnlockPhoto, @NonNull RelativeLayout panel) {
    this.rootView = rootView;
    this.btnImg = btnImg;
    this.btnTv = btnTv;
    this.dialogCustomThemeBackgroundUnlockButton = dialogCustomThemeBackgroundUnlockButton;
    this.dialogCustomThemeBackgroundUnlockCenterSpace = dialogCustomThemeBackgroundUnlockCenterSpace;
    this.dialogCustomThemeBackgroundUnlockCloseButton = dialogCustomThemeBackgroundUnlockCloseButton;
    this.dialogCustomThemeBackgroundUnlockIcon = dialogCustomThemeBackgroundUnlockIcon;
    this.dialogCustomThemeBackgroundUnlockIconLayout = dialogCustomThemeBackgroundUnlockIconLayout;
    this.dialogCustomThemeBackgroundUnlockMsg = dialogCustomThemeBackgroundUnlockMsg;
    this.dialogCustomThemeBackgroundUnlockPhoto = dialogCustomThemeBackgroundUnlockPhoto;
    this.panel = panel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiyBgUnlockAndNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiyBgUnlockAndNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; adding to the parent is done below, only when requested, so
    // layout params still come from the parent.
    View root = inflater.inflate(R.layout.dialog_diy_bg_unlock_and_native, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiyBgUnlockAndNativeBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in field order and stop at the first null. Adding a required view needs
    // a field, a constructor argument and a lookup here, or the binding will not compile or will
    // be incomplete.
    missingId: {
      id = R.id.btn_img;
      ImageView btnImg = ViewBindings.findChildViewById(rootView, id);
      if (btnImg == null) {
        break missingId;
      }

      id = R.id.btn_tv;
      TextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      // The generic lookup infers its return type from the variable, so a view of a different
      // class under this id fails with ClassCastException instead of returning null.
      id = R.id.dialog_custom_theme_background_unlock_button;
      LinearLayout dialogCustomThemeBackgroundUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomThemeBackgroundUnlockButton == null) {
        break missingId;
      }

      id = R.id.dialog_custom_theme_background_unlock_center_space;
      Space dialogCustomThemeBackgroundUnlockCenterSpace = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomThemeBackgroundUnlockCenterSpace == null) {
        break missingId;
      }

      id = R.id.dialog_custom_theme_background_unlock_close_button;
      ImageView dialogCustomThemeBackgroundUnlockCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomThemeBackgroundUnlockCloseButton == null) {
        break missingId;
      }

      id = R.id.dialog_custom_theme_background_unlock_icon;
      ImageView dialogCustomThemeBackgroundUnlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomThemeBackgroundUnlockIcon == null) {
        break missingId;
      }

      id = R.id.dialog_custom_theme_background_unlock_icon_layout;
      RelativeLayout dialogCustomThemeBackgroundUnlockIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomThemeBackgroundUnlockIconLayout == null) {
        break missingId;
      }

      id = R.id.dialog_custom_theme_background_unlock_msg;
      TextView dialogCustomThemeBackgroundUnlockMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomThemeBackgroundUnlockMsg == null) {
        break missingId;
      }

      id = R.id.dialog_custom_theme_background_unlock_photo;
      ImageView dialogCustomThemeBackgroundUnlockPhoto = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomThemeBackgroundUnlockPhoto == null) {
        break missingId;
      }

      // panel is a RelativeLayout separate from the root; the root itself is never looked up by
      // id.
      id = R.id.panel;
      RelativeLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // a type, such as the ImageViews, so a swap would still compile.
      return new DialogDiyBgUnlockAndNativeBinding((RelativeLayout) rootView, btnImg, btnTv,
          dialogCustomThemeBackgroundUnlockButton, dialogCustomThemeBackgroundUnlockCenterSpace,
          dialogCustomThemeBackgroundUnlockCloseButton, dialogCustomThemeBackgroundUnlockIcon,
          dialogCustomThemeBackgroundUnlockIconLayout, dialogCustomThemeBackgroundUnlockMsg,
          dialogCustomThemeBackgroundUnlockPhoto, panel);
    }
    // Only the first missing id is reported, because the block breaks at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
