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

/**
 * Holds the views of keyboard_indicator_layout. In this layout indicator is a TextView and
 * indicatorRd a plain ImageView, not the image variants.
 */
public final class KeyboardIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final View indicatorLine;

  @NonNull
  public final ImageView indicatorRd;

  private KeyboardIndicatorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView indicator, @NonNull View indicatorLine, @NonNull ImageView indicatorRd) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.indicatorLine = indicatorLine;
    this.indicatorRd = indicatorRd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params.
    // Attaching is left to the explicit addView call.
    View root = inflater.inflate(R.layout.keyboard_indicator_layout, parent, false);
    // attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first miss. rootView must be a RelativeLayout or
   * the final cast throws.
   */
  @NonNull
  public static KeyboardIndicatorLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_line;
      View indicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLine == null) {
        break missingId;
      }

      id = R.id.indicator_rd;
      ImageView indicatorRd = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRd == null) {
        break missingId;
      }

      return new KeyboardIndicatorLayoutBinding((RelativeLayout) rootView, indicator, indicatorLine,
          indicatorRd);
    }
    // Resolves the numeric id of the first missing view to its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
