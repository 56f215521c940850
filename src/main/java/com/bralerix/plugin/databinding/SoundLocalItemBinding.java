/*
 * Holds typed references to the views of the sound_local_item layout: a FrameLayout root plus nine
 * required children. Both inflate overloads inflate the layout and pass its root to bind, and a
 * caller with an already inflated view can call bind directly. bind looks up every child by id
 * before constructing anything, so an instance exists only when all nine children were found;
 * otherwise it throws and no partly filled binding is returned.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioCardView;
import com.bralerix.widget.RatioImageView;

public final class SoundLocalItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnUpdate;

  @NonNull
  public final RatioCardView cardView;

  @NonNull
  public final AppCompatImageButton deleteButtonAction;

  @NonNull
  public final ImageView imagePreviewHint;

  @NonNull
  public final RatioImageView imageView;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout selected;

  @NonNull
  public final AppCompatImageView soundSuperThemeIcon;

  /**
   * Private, so bind is the only path to an instance, and bind calls it only after checking every
   * argument for null.
   */
  private SoundLocalItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView btnUpdate,
      @NonNull RatioCardView cardView, @NonNull AppCompatImageButton deleteButtonAction,
      @NonNull ImageView imagePreviewHint, @NonNull RatioImageView imageView,
      @NonNull ImageView imageVip, @NonNull ProgressBar progress, @NonNull FrameLayout selected,
      @NonNull AppCompatImageView soundSuperThemeIcon) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.cardView = cardView;
    this.deleteButtonAction = deleteButtonAction;
    this.imagePreviewHint = imagePreviewHint;
    this.imageView = imageView;
    this.imageVip = imageVip;
    this.progress = progress;
    this.selected = selected;
    this.soundSuperThemeIcon = soundSuperThemeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundLocalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result stays detached and LayoutInflater has no container to
    // resolve the root's layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundLocalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // while parent can still supply layout parameters. Attaching is done separately below, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.sound_local_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundLocalItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both card_view and
      // image_vip were absent, the exception would name card_view.
      id = R.id.btn_update;
      AppCompatImageView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.card_view;
      RatioCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.delete_button_action;
      AppCompatImageButton deleteButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonAction == null) {
        break missingId;
      }

      id = R.id.image_preview_hint;
      ImageView imagePreviewHint = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewHint == null) {
        break missingId;
      }

      id = R.id.image_view;
      RatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_vip;
      ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.selected;
      FrameLayout selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.sound_super_theme_icon;
      AppCompatImageView soundSuperThemeIcon = ViewBindings.findChildViewById(rootView, id);
      if (soundSuperThemeIcon == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new SoundLocalItemBinding((FrameLayout) rootView, btnUpdate, cardView, deleteButtonAction, imagePreviewHint, imageView, imageVip, progress, selected, soundSuperThemeIcon);
    }
    // id still holds the value assigned just before the break, which is the missing view's id.
    // getResourceName turns it into the qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
