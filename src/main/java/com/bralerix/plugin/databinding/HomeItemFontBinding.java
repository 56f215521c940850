/*
 * Binds the home_item_font layout, a FrameLayout root holding a card with an image and text font
 * preview, a name, a progress text, a selection mark and an action frame with a download button.
 * The inflate overloads inflate detached, optionally attach to a parent, then call bind on the
 * root. bind looks up eight children by id in a fixed order and throws a NullPointerException
 * naming the first missing one. The flFontContent field is the root itself, so it and getRoot
 * refer to the same view.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioImageView;
import com.bralerix.widget.RatioTextView;

public final class HomeItemFontBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton actionDownload;

  @NonNull
  public final CardView cardView;

  /**
   * Holds the same object as rootView; see bind.
   */
  @NonNull
  public final FrameLayout flFontContent;

  @NonNull
  public final RatioImageView imageFontPreview;

  @NonNull
  public final AppCompatImageView ivFontSelect;

  @NonNull
  public final FrameLayout layoutAction;

  @NonNull
  public final RatioTextView textFontPreview;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textProgress;

  private HomeItemFontBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton actionDownload, @NonNull CardView cardView,
      @NonNull FrameLayout flFontContent, @NonNull RatioImageView imageFontPreview,
      @NonNull AppCompatImageView ivFontSelect, @NonNull FrameLayout layoutAction,
      @NonNull RatioTextView textFontPreview, @NonNull AppCompatTextView textName,
      @NonNull AppCompatTextView textProgress) {
    this.rootView = rootView;
    this.actionDownload = actionDownload;
    this.cardView = cardView;
    this.flFontContent = flFontContent;
    this.imageFontPreview = imageFontPreview;
    this.ivFontSelect = ivFontSelect;
    this.layoutAction = layoutAction;
    this.textFontPreview = textFontPreview;
    this.textName = textName;
    this.textProgress = textProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so parent only supplies layout params; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFontBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by resource name.
    int id;
    // Lookups run action_download, card_view, image_font_preview, iv_font_select, layout_action,
    // text_font_preview, text_name, text_progress; the first null breaks out with id set to it, so
    // e.g. a missing layout_action hides any later missing views from the message.
    missingId: {
      id = R.id.action_download;
      AppCompatImageButton actionDownload = ViewBindings.findChildViewById(rootView, id);
      if (actionDownload == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // flFontContent is not searched for: it is the root itself cast to FrameLayout, since
      // findChildViewById only looks below the root. So id is not changed here and this step never
      // breaks out of the block, though a non-FrameLayout root throws ClassCastException.
      FrameLayout flFontContent = (FrameLayout) rootView;

      id = R.id.image_font_preview;
      RatioImageView imageFontPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageFontPreview == null) {
        break missingId;
      }

      id = R.id.iv_font_select;
      AppCompatImageView ivFontSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSelect == null) {
        break missingId;
      }

      id = R.id.layout_action;
      FrameLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.text_font_preview;
      RatioTextView textFontPreview = ViewBindings.findChildViewById(rootView, id);
      if (textFontPreview == null) {
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_progress;
      AppCompatTextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, giving the same object as flFontContent.
      return new HomeItemFontBinding((FrameLayout) rootView, actionDownload, cardView, flFontContent,
          imageFontPreview, ivFontSelect, layoutAction, textFontPreview, textName, textProgress);
    }
    // id still holds the failed lookup, never the flFontContent step, which sets no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
