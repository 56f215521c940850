/*
 * Binds the activity_cool_font_letter layout: a ConstraintLayout root with an ad container and
 * four AppCompatTextView children used for close, share, an action and the letter text. bind
 * resolves the five views by id in order. It returns a binding with every field set, or throws
 * naming the first id it could not find.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;

public final class ActivityZalleRioLetterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  /**
   * Typed as AppCompatTextView, as is ivShare. The layout elements must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView ivClose;

  @NonNull
  public final AppCompatTextView ivShare;

  @NonNull
  public final AppCompatTextView tvAction;

  /**
   * Filled from R.id.tv_cool_font_letter rather than an id named after the field.
   */
  @NonNull
  public final AppCompatTextView tvZalleRioLetter;

  private ActivityZalleRioLetterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull AppCompatTextView ivClose,
      @NonNull AppCompatTextView ivShare, @NonNull AppCompatTextView tvAction,
      @NonNull AppCompatTextView tvZalleRioLetter) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.tvAction = tvAction;
    this.tvZalleRioLetter = tvZalleRioLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZalleRioLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZalleRioLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; any parent given only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_cool_font_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZalleRioLetterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run adContainer, ivClose, ivShare, tvAction, then tv_cool_font_letter. The first
    // null breaks here with id still holding that view's id.
    missingId: {
      id = R.id.adContainer;
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatTextView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_cool_font_letter;
      AppCompatTextView tvZalleRioLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvZalleRioLetter == null) {
        break missingId;
      }

      return new ActivityZalleRioLetterBinding((ConstraintLayout) rootView, adContainer, ivClose,
          ivShare, tvAction, tvZalleRioLetter);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    // Otherwise the NullPointerException message carries the full name, for example ending in
    // id/tvAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
