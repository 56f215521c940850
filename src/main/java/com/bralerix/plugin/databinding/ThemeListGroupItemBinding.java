/*
 * Binds the theme_list_group_item layout, a LinearLayout row holding an expandable indicator, a
 * sync icon and text, a title, an inner container and a divider. inflate produces the row and
 * passes it to bind, which resolves each child by id and stores it, along with the root, as a
 * public final field. The root also appears a second time as container, so that field and getRoot
 * refer to one view.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.ExpandableItemIndicator;

public final class ThemeListGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to it rather than looking it up by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ExpandableItemIndicator indicator;

  @NonNull
  public final AppCompatImageView ivSync;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final View viewDivider;

  private ThemeListGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ExpandableItemIndicator indicator,
      @NonNull AppCompatImageView ivSync, @NonNull LinearLayout llContainer,
      @NonNull AppCompatTextView textTitle, @NonNull TextView tvSync, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.container = container;
    this.indicator = indicator;
    this.ivSync = ivSync;
    this.llContainer = llContainer;
    this.textTitle = textTitle;
    this.tvSync = tvSync;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated row as the returned view; with true, inflate would
    // return parent and bind would search the wrong tree. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.theme_list_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeListGroupItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so the error can name the missing one.
    int id;
    // Lookups run in field order, and the first one that returns null breaks out with id still
    // holding that view's id.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.indicator;
      ExpandableItemIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_sync;
      AppCompatImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ThemeListGroupItemBinding((LinearLayout) rootView, container, indicator, ivSync,
          llContainer, textTitle, tvSync, viewDivider);
    }
    // For example, if only tv_sync is absent, the four earlier lookups succeed, id is left at
    // R.id.tv_sync, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
