/*
 * Exposes the eight child views of the push_activity layout through final fields of one object:
 * five images, two texts and the ctaLayout container. inflate creates the tree and bind collects
 * every child, so once an instance exists all fields are non-null. Every field here is a child
 * found by id; the root appears only through getRoot.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class PushActivityBinding implements ViewBinding {
  /**
   * The RelativeLayout root; getRoot returns it so the whole layout can be shown or attached.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIV;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final ImageView ctaIV;

  @NonNull
  public final RelativeLayout ctaLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView screenshotIV;

  private PushActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIV,
      @NonNull ImageView closeIV, @NonNull ImageView ctaIV, @NonNull RelativeLayout ctaLayout,
      @NonNull TextView description, @NonNull ImageView iconIV, @NonNull TextView nameTV,
      @NonNull ImageView screenshotIV) {
    this.rootView = rootView;
    this.bgIV = bgIV;
    this.closeIV = closeIV;
    this.ctaIV = ctaIV;
    this.ctaLayout = ctaLayout;
    this.description = description;
    this.iconIV = iconIV;
    this.nameTV = nameTV;
    this.screenshotIV = screenshotIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params that fit that parent, while leaving
    // attachment to the check below.
    View root = inflater.inflate(R.layout.push_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for bgIV, closeIV, ctaIV, ctaLayout, description, iconIV, nameTV and screenshotIV in
   * that order. If bgIV and closeIV are found but ctaIV is not, the method throws naming ctaIV and
   * never looks at the rest. The root is cast to RelativeLayout only after all eight are found.
   */
  @NonNull
  public static PushActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bgIV;
      ImageView bgIV = ViewBindings.findChildViewById(rootView, id);
      if (bgIV == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.ctaIV;
      ImageView ctaIV = ViewBindings.findChildViewById(rootView, id);
      if (ctaIV == null) {
        break missingId;
      }

      id = R.id.ctaLayout;
      // The view with this id must be a RelativeLayout. The generic lookup result is cast on
      // assignment, so another type throws ClassCastException.
      RelativeLayout ctaLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctaLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.screenshotIV;
      ImageView screenshotIV = ViewBindings.findChildViewById(rootView, id);
      if (screenshotIV == null) {
        break missingId;
      }

      return new PushActivityBinding((RelativeLayout) rootView, bgIV, closeIV, ctaIV, ctaLayout,
          description, iconIV, nameTV, screenshotIV);
    }
    // Runs only after a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
