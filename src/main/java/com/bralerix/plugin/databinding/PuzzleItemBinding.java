/*
 * Binds the puzzle_item layout, a CardView root holding an AppCompatImageView and a
 * RatioImageView. inflate creates the views and bind checks both children before wrapping them, so
 * callers get either a complete binding or an exception.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.RatioImageView;
import com.bralerix.plugin.R;

public final class PuzzleItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivMark;

  @NonNull
  public final RatioImageView previewIV;

  private PuzzleItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivMark,
      @NonNull RatioImageView previewIV) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.previewIV = previewIV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PuzzleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated CardView's layout_ attributes have no container to build params
    // from; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PuzzleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.puzzle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ivMark is checked before previewIV, so if both are missing only ivMark is named. The root is
   * cast to CardView, so a different root type throws ClassCastException.
   */
  @NonNull
  public static PuzzleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivMark;
      AppCompatImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.previewIV;
      RatioImageView previewIV = ViewBindings.findChildViewById(rootView, id);
      if (previewIV == null) {
        break missingId;
      }

      return new PuzzleItemBinding((CardView) rootView, ivMark, previewIV);
    }
    // getResourceName gives the id's full name, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
