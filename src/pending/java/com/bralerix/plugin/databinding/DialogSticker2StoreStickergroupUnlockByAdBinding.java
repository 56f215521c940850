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
 * Holds the views of dialog_sticker2_store_stickergroup_unlock_by_ad. All eleven child fields are
 * required and are set only through bind.
 */
public final class DialogSticker2StoreStickergroupUnlockByAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogCustomThemeBackgroundUnlockButton;

  @NonNull
  public final TextView dialogCustomThemeBackgroundUnlockButtonText;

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
  public final Space dialogCustomThemeBackgroundUnlockSpace;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView playProgress;

  private DialogSticker2StoreStickergroupUnlockByAdBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogCustomThemeBackgroundUnlockButton,
      @NonNull TextView dialogCustomThemeBackgroundUnlockButtonText,
      @NonNull Space dialogCustomThemeBackgroundUnlockCenterSpace,
      @NonNull ImageView dialogCustomThemeBackgroundUnlockCloseButton,
      @NonNull ImageView dialogCustomThemeBackgroundUnlockIcon,
      @NonNull RelativeLayout dialogCustomThemeBackgroundUnlockIconLayout,
      @NonNull TextView dialogCustomThemeBackgroundUnlockMsg,
      @NonNull ImageView dialogCustomThemeBackgroundUnlockPhoto,
      @NonNull Space dialogCustomThemeBackgroundUnlockSpace, @NonNull ImageView playBtn,
      @NonNull ImageView playProgress) {
    this.rootView = rootView;
    this.dialogCustomThemeBackgroundUnlockButton = dialogCustomThemeBackgroundUnlockButton;
    this.dialogCustomThemeBackgroundUnlockButtonText = dialogCustomThemeBackgroundUnlockButtonText;
    this.dialogCustomThemeBackgroundUnlockCenterSpace = dialogCustomThemeBackgroundUnlockCenterSpace;
    this.dialogCustomThemeBackgroundUnlockCloseButton = dialogCustomThemeBackgroundUnlockCloseButton;
    this.dialogCustomThemeBackgroundUnlockIcon = dialogCustomThemeBackgroundUnlockIcon;
    this.dialogCustomThemeBackgroundUnlockIconLayout = dialogCustomThemeBackgroundUnlockIconLayout;
    this.dialogCustomThemeBackgroundUnlockMsg = dialogCustomThemeBackgroundUnlockMsg;
    this.dialogCustomThemeBackgroundUnlockPhoto = dialogCustomThemeBackgroundUnlockPhoto;
    this.dialogCustomThemeBackgroundUnlockSpace = dialogCustomThemeBackgroundUnlockSpace;
    this.playBtn = playBtn;
    this.playProgress = playProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSticker2StoreStickergroupUnlockByAdBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped and the caller supplies
    // layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSticker2StoreStickergroupUnlockByAdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding happens below, so attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sticker2_store_stickergroup_unlock_by_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSticker2StoreStickergroupUnlockByAdBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that child's ID,
    // so when several children are missing only the first is reported.
    missingId: {
      id = R.id.dialog_custom_theme_background_unlock_button;
      // findChildViewById searches only below rootView, never the root itself. Its generic result
      // is cast to the local's type, so a view of another class here throws ClassCastException.
      LinearLayout dialogCustomThemeBackgroundUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomThemeBackgroundUnlockButton == null) {
        break missingId;
      }

      id = R.id.dialog_custom_theme_background_unlock_button_text;
      TextView dialogCustomThemeBackgroundUnlockButtonText = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomThemeBackgroundUnlockButtonText == null) {
        break missingId;
      }

      id = R.id.dialog_custom_theme_background_unlock_center_space;
      // Both Space fields are checked like the visible views; removing either from the layout
      // makes bind throw.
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
      // This RelativeLayout is a child found by ID and is a different object from the
      // RelativeLayout root.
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

      id = R.id.dialog_custom_theme_background_unlock_space;
      Space dialogCustomThemeBackgroundUnlockSpace = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomThemeBackgroundUnlockSpace == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_progress;
      ImageView playProgress = ViewBindings.findChildViewById(rootView, id);
      if (playProgress == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another class throws ClassCastException after
      // all child lookups succeed.
      return new DialogSticker2StoreStickergroupUnlockByAdBinding((RelativeLayout) rootView,
          dialogCustomThemeBackgroundUnlockButton, dialogCustomThemeBackgroundUnlockButtonText,
          dialogCustomThemeBackgroundUnlockCenterSpace, dialogCustomThemeBackgroundUnlockCloseButton,
          dialogCustomThemeBackgroundUnlockIcon, dialogCustomThemeBackgroundUnlockIconLayout,
          dialogCustomThemeBackgroundUnlockMsg, dialogCustomThemeBackgroundUnlockPhoto,
          dialogCustomThemeBackgroundUnlockSpace, playBtn, playProgress);
    }
    // getResourceName throws Resources.NotFoundException if id is absent from rootView's
    // resources, and that exception replaces the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
