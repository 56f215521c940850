/*
 * Binds the button-effect item layout to typed fields: the item image, a progress FrameLayout, and
 * two AppCompatImageViews for retry and the selected circle. inflate builds the layout from its
 * resource and delegates to bind. bind checks the four children in declaration order and
 * constructs the binding only if every one is found. A failed lookup ends in a
 * NullPointerException carrying the missing view's resource name, so a layout edit that drops or
 * renames one of these ids surfaces at the first bind rather than later as a null field.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class ViewCustomThemeButtonEffectItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBeItem;

  @NonNull
  public final FrameLayout ivBeItemProgressLayout;

  @NonNull
  public final AppCompatImageView ivBeItemRetryLayout;

  @NonNull
  public final AppCompatImageView ivBeItemSelectedCircle;

  private ViewCustomThemeButtonEffectItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBeItem, @NonNull FrameLayout ivBeItemProgressLayout,
      @NonNull AppCompatImageView ivBeItemRetryLayout,
      @NonNull AppCompatImageView ivBeItemSelectedCircle) {
    this.rootView = rootView;
    this.ivBeItem = ivBeItem;
    this.ivBeItemProgressLayout = ivBeItemProgressLayout;
    this.ivBeItemRetryLayout = ivBeItemRetryLayout;
    this.ivBeItemSelectedCircle = ivBeItemSelectedCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomThemeButtonEffectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied after inflation rather than inside LayoutInflater.inflate, so bind
   * always receives the inflated root itself and not the parent, which inflate would return when
   * attaching.
   */
  @NonNull
  public static ViewCustomThemeButtonEffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_theme_button_effect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomThemeButtonEffectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_be_item;
      ImageView ivBeItem = ViewBindings.findChildViewById(rootView, id);
      if (ivBeItem == null) {
        break missingId;
      }

      id = R.id.iv_be_item_progress_layout;
      FrameLayout ivBeItemProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivBeItemProgressLayout == null) {
        break missingId;
      }

      id = R.id.iv_be_item_retry_layout;
      AppCompatImageView ivBeItemRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivBeItemRetryLayout == null) {
        break missingId;
      }

      id = R.id.iv_be_item_selected_circle;
      AppCompatImageView ivBeItemSelectedCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivBeItemSelectedCircle == null) {
        break missingId;
      }

      return new ViewCustomThemeButtonEffectItemBinding((FrameLayout) rootView, ivBeItem,
          ivBeItemProgressLayout, ivBeItemRetryLayout, ivBeItemSelectedCircle);
    }
    // Reached only via break; id holds the lookup that failed, and getResourceName gives the full
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
