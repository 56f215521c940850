/*
 * Binds item_recommend_theme, a CardView root holding a RatioImageView named imagePreview. Only
 * imagePreview is searched for by ID; the imageCard field is the root view itself, so getRoot()
 * and imageCard return the same object. inflate forwards to bind, which throws
 * NullPointerException naming imagePreview when that view is absent.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioImageView;

public final class ItemRecommendThemeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView, set from a cast of the root in bind rather than from a lookup.
   */
  @NonNull
  public final CardView imageCard;

  @NonNull
  public final RatioImageView imagePreview;

  private ItemRecommendThemeBinding(@NonNull CardView rootView, @NonNull CardView imageCard,
      @NonNull RatioImageView imagePreview) {
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.imagePreview = imagePreview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the card, so it is taken by cast; this throws ClassCastException if the
      // inflated root is not a CardView, before any ID lookup runs.
      CardView imageCard = (CardView) rootView;

      id = R.id.imagePreview;
      RatioImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      return new ItemRecommendThemeBinding((CardView) rootView, imageCard, imagePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
