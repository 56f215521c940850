/*
 * Binds the home_item_font_local layout, a FrameLayout root holding a delete button, a
 * RatioCardView, a selected frame and a RatioTextView font preview. The inflate overloads inflate
 * detached, optionally add the result to a parent, and pass the root to bind. bind looks up the
 * four children by id in a fixed order and builds the binding only when all are present. Otherwise
 * it throws a NullPointerException naming the first id it could not find.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioCardView;
import com.bralerix.widget.RatioTextView;

public final class HomeItemFontLocalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton actionDelete;

  @NonNull
  public final RatioCardView cardView;

  @NonNull
  public final FrameLayout selected;

  @NonNull
  public final RatioTextView textFontPreview;

  private HomeItemFontLocalBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton actionDelete, @NonNull RatioCardView cardView,
      @NonNull FrameLayout selected, @NonNull RatioTextView textFontPreview) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.cardView = cardView;
    this.selected = selected;
    this.textFontPreview = textFontPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFontLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so the root is created without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFontLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; if attachToParent is true, parent
    // must not be null or addView fails.
    View root = inflater.inflate(R.layout.home_item_font_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFontLocalBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by resource name.
    int id;
    // Lookups run action_delete, card_view, selected, text_font_preview; a null breaks out with id
    // on that view, so only the first missing one in this order is reported.
    missingId: {
      id = R.id.action_delete;
      AppCompatImageButton actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.card_view;
      // card_view must be a RatioCardView here; the lookup gives no plain CardView fallback.
      RatioCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.selected;
      FrameLayout selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.text_font_preview;
      RatioTextView textFontPreview = ViewBindings.findChildViewById(rootView, id);
      if (textFontPreview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException.
      return new HomeItemFontLocalBinding((FrameLayout) rootView, actionDelete, cardView, selected,
          textFontPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
