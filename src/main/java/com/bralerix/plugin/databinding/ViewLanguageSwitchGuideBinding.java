/*
 * Holds typed references to the view_language_switch_guide layout: a LinearLayout root with six
 * required descendants. Callers get an instance from the inflate overloads, which pass the new
 * root to bind, or by calling bind on an existing view; bind fails if any required child is
 * absent.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class ViewLanguageSwitchGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView hand;

  @NonNull
  public final TextView language;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView tip;

  private ViewLanguageSwitchGuideBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView hand, @NonNull TextView language,
      @NonNull ImageView left, @NonNull ImageView right, @NonNull TextView tip) {
    this.rootView = rootView;
    this.container = container;
    this.hand = hand;
    this.language = language;
    this.left = left;
    this.right = right;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageSwitchGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageSwitchGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root, which is what bind needs; attach
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.view_language_switch_guide, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageSwitchGuideBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched, so that after a break the message names the first id
    // that was not found.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById searches only beneath rootView and never matches the root itself; the
      // lookups run in a fixed order and stop at the first miss.
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hand;
      ImageView hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it is reached
      // only after all six children were found.
      return new ViewLanguageSwitchGuideBinding((LinearLayout) rootView, container, hand, language,
          left, right, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
