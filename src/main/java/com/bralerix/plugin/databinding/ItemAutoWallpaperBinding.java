/*
 * Wraps the item_auto_wallpaper layout. inflate builds the view tree and hands its root to bind,
 * which looks up the previewIV child. bind then returns a binding holding the FrameLayout root and
 * that view, or throws a NullPointerException naming the missing ID.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.RatioImageView;
import com.bralerix.plugin.R;

public final class ItemAutoWallpaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioImageView previewIV;

  private ItemAutoWallpaperBinding(@NonNull FrameLayout rootView,
      @NonNull RatioImageView previewIV) {
    this.rootView = rootView;
    this.previewIV = previewIV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than parent,
    // and any attaching is done by hand below; bind therefore always receives that root.
    View root = inflater.inflate(R.layout.item_auto_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.previewIV;
      // Searches the descendants of rootView, not rootView itself, and yields null when no view
      // has this ID, which sends control out of the labeled block.
      RatioImageView previewIV = ViewBindings.findChildViewById(rootView, id);
      if (previewIV == null) {
        break missingId;
      }

      return new ItemAutoWallpaperBinding((FrameLayout) rootView, previewIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
