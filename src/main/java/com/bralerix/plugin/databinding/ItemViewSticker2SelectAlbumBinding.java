/*
 * Binds the item_view_sticker2_select_album layout, whose LinearLayout root holds a description
 * text view and a RatioImageView. Inflation and direct binding both end in bind, which checks the
 * two children and returns a holder whose fields do not change.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioImageView;

public final class ItemViewSticker2SelectAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final RatioImageView image;

  /**
   * The same object as the private root, exposed publicly under the layout's own ID.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ItemViewSticker2SelectAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView description, @NonNull RatioImageView image,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSticker2SelectAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only provides layout params, then attaches with addView
   * when asked; a true flag with a null parent fails there.
   */
  @NonNull
  public static ItemViewSticker2SelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_sticker2_select_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSticker2SelectAlbumBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing child the block is left with id still set to that child's ID; e.g. if
    // description was found but image was not, id is R.id.image.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup is needed for rootLayout, since it is the root itself; the cast throws
      // ClassCastException for any root that is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemViewSticker2SelectAlbumBinding((LinearLayout) rootView, description, image,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
