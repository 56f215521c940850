/*
 * Wraps the item_view_search_view_history_item layout, a RelativeLayout row with copy and remove
 * icons, a content container, a history icon and a history text, in typed fields. Both inflate
 * overloads end in bind, which resolves the five children in a fixed order and throws on the first
 * one the layout lacks. A returned binding therefore has every field set, and a row that is
 * already inflated can be passed straight to bind.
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

public final class ItemViewSearchViewHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final LinearLayout historyContent;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final ImageView remove;

  private ItemViewSearchViewHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView copy, @NonNull LinearLayout historyContent,
      @NonNull ImageView historyIcon, @NonNull TextView historyText, @NonNull ImageView remove) {
    this.rootView = rootView;
    this.copy = copy;
    this.historyContent = historyContent;
    this.historyIcon = historyIcon;
    this.historyText = historyText;
    this.remove = remove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSearchViewHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSearchViewHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot is false so the returned view is
    // the row itself, which bind casts to RelativeLayout; with true, the cast would meet the
    // parent instead.
    View root = inflater.inflate(R.layout.item_view_search_view_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSearchViewHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // If copy is found but history_content is not, the block exits with id equal to
    // R.id.history_content, and the icon, text and remove lookups never run.
    missingId: {
      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.history_content;
      LinearLayout historyContent = ViewBindings.findChildViewById(rootView, id);
      if (historyContent == null) {
        break missingId;
      }

      id = R.id.history_icon;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.history_text;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // Every lookup above has passed by this point. The root must still be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ItemViewSearchViewHistoryItemBinding((RelativeLayout) rootView, copy,
          historyContent, historyIcon, historyText, remove);
    }
    // The id left from the failed step is turned into its resource name, so the exception names
    // the one child that stopped the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
