package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binds the views of R.layout.setting_clipboard_item; the card field and the root are the same
 * CardView object.
 */
public final class SettingClipboardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView buttonRemove;

  @NonNull
  public final AppCompatImageView buttonShare;

  @NonNull
  public final AppCompatImageView buttonTop;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView ivClipboardItemTop;

  @NonNull
  public final RelativeLayout rlClipboardItem;

  @NonNull
  public final LinearLayout slide;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final FrameLayout viewButtonSplit;

  private SettingClipboardItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView buttonRemove, @NonNull AppCompatImageView buttonShare,
      @NonNull AppCompatImageView buttonTop, @NonNull CardView card,
      @NonNull AppCompatImageView ivClipboardItemTop, @NonNull RelativeLayout rlClipboardItem,
      @NonNull LinearLayout slide, @NonNull TextView tv1, @NonNull FrameLayout viewButtonSplit) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.buttonShare = buttonShare;
    this.buttonTop = buttonTop;
    this.card = card;
    this.ivClipboardItemTop = ivClipboardItemTop;
    this.rlClipboardItem = rlClipboardItem;
    this.slide = slide;
    this.tv1 = tv1;
    this.viewButtonSplit = viewButtonSplit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingClipboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingClipboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; adding to the
    // parent is done explicitly below.
    View root = inflater.inflate(R.layout.setting_clipboard_item, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingClipboardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.button_remove;
      AppCompatImageView buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.button_share;
      AppCompatImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.button_top;
      AppCompatImageView buttonTop = ViewBindings.findChildViewById(rootView, id);
      if (buttonTop == null) {
        break missingId;
      }

      // The card has no lookup because it is the root itself; a root that is not a CardView throws
      // ClassCastException here, before the remaining child lookups.
      CardView card = (CardView) rootView;

      id = R.id.iv_clipboard_item_top;
      AppCompatImageView ivClipboardItemTop = ViewBindings.findChildViewById(rootView, id);
      if (ivClipboardItemTop == null) {
        break missingId;
      }

      id = R.id.rl_clipboard_item;
      RelativeLayout rlClipboardItem = ViewBindings.findChildViewById(rootView, id);
      if (rlClipboardItem == null) {
        break missingId;
      }

      id = R.id.slide;
      LinearLayout slide = ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.view_button_split;
      FrameLayout viewButtonSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonSplit == null) {
        break missingId;
      }

      // rootView is cast again to the same type as card, so getRoot() and card always return one
      // object.
      return new SettingClipboardItemBinding((CardView) rootView, buttonRemove, buttonShare,
          buttonTop, card, ivClipboardItemTop, rlClipboardItem, slide, tv1, viewButtonSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
