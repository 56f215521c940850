/*
 * Binds item_sound_view, whose root is a RatioCardView, to an image view, a FrameLayout named
 * selected and the soundSuperThemeIcon image view. cardView is not looked up: bind takes it by
 * casting the root, so it and getRoot() refer to the same view. The three children are then found
 * in order, and the first missing one makes bind throw NullPointerException naming its ID. Every
 * inflate call ends in bind.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioCardView;
import com.bralerix.widget.RatioImageView;

public final class ItemSoundViewBinding implements ViewBinding {
  @NonNull
  private final RatioCardView rootView;

  /**
   * Same object as rootView, set from the cast of the root in bind.
   */
  @NonNull
  public final RatioCardView cardView;

  @NonNull
  public final RatioImageView imageView;

  @NonNull
  public final FrameLayout selected;

  @NonNull
  public final AppCompatImageView soundSuperThemeIcon;

  private ItemSoundViewBinding(@NonNull RatioCardView rootView, @NonNull RatioCardView cardView,
      @NonNull RatioImageView imageView, @NonNull FrameLayout selected,
      @NonNull AppCompatImageView soundSuperThemeIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.selected = selected;
    this.soundSuperThemeIcon = soundSuperThemeIcon;
  }

  @Override
  @NonNull
  public RatioCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it while deferring the
    // attach; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_sound_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException,
      // not with the missing-ID message.
      RatioCardView cardView = (RatioCardView) rootView;

      id = R.id.imageView;
      RatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.selected;
      FrameLayout selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.soundSuperThemeIcon;
      AppCompatImageView soundSuperThemeIcon = ViewBindings.findChildViewById(rootView, id);
      if (soundSuperThemeIcon == null) {
        break missingId;
      }

      return new ItemSoundViewBinding((RatioCardView) rootView, cardView, imageView, selected,
          soundSuperThemeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
