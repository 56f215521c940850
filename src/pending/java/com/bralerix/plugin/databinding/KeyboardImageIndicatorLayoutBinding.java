package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Holds the views of keyboard_image_indicator_layout. Every field is non-null once built, because
 * bind() throws rather than return a partial binding.
 */
public final class KeyboardImageIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final View indicatorLine;

  @NonNull
  public final AppCompatImageView indicatorRd;

  @NonNull
  public final TextView indicatorTitle;

  private KeyboardImageIndicatorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView indicator, @NonNull View indicatorLine,
      @NonNull AppCompatImageView indicatorRd, @NonNull TextView indicatorTitle) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.indicatorLine = indicatorLine;
    this.indicatorRd = indicatorRd;
    this.indicatorTitle = indicatorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardImageIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardImageIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params sized for that parent, but it is not
    // attached here; attaching is the separate addView step below.
    View root = inflater.inflate(R.layout.keyboard_image_indicator_layout, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in field order. The cast of rootView to RelativeLayout happens
   * only after all lookups succeed, so a root of another type fails with ClassCastException there.
   */
  @NonNull
  public static KeyboardImageIndicatorLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.indicator;
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_line;
      View indicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLine == null) {
        break missingId;
      }

      id = R.id.indicator_rd;
      AppCompatImageView indicatorRd = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRd == null) {
        break missingId;
      }

      id = R.id.indicator_title;
      TextView indicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTitle == null) {
        break missingId;
      }

      return new KeyboardImageIndicatorLayoutBinding((RelativeLayout) rootView, indicator,
          indicatorLine, indicatorRd, indicatorTitle);
    }
    // id still holds the id of the view that failed the lookup, so the message names the first
    // missing view even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
