/*
 * Binds the item_auto_wallpaper_detail layout, whose FrameLayout root holds a card, a
 * CenterTextLayout, a preview image and a nested progress layout. inflate creates the tree from
 * the layout resource and passes its root to bind. bind looks up the four children in a fixed
 * order and wraps the progress view in its own ItemSelleDorDownloadProgressBinding, so callers
 * reach that sub-layout's views through progressLoading. The first child not found stops the
 * lookup and is named in a NullPointerException.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.RatioImageView;
import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.CenterTextLayout;

public final class ItemAutoWallpaperDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final CenterTextLayout clUnlock;

  @NonNull
  public final RatioImageView previewIV;

  /**
   * A nested binding rather than a plain view; its root is the view found under
   * R.id.progressLoading.
   */
  @NonNull
  public final ItemSelleDorDownloadProgressBinding progressLoading;

  private ItemAutoWallpaperDetailBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardRoot, @NonNull CenterTextLayout clUnlock,
      @NonNull RatioImageView previewIV,
      @NonNull ItemSelleDorDownloadProgressBinding progressLoading) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.clUnlock = clUnlock;
    this.previewIV = previewIV;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, not parent; attachToParent is
    // applied separately below.
    View root = inflater.inflate(R.layout.item_auto_wallpaper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoWallpaperDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names exactly the
    // missing child. For example, a layout lacking clUnlock fails with that ID even though
    // cardRoot was found.
    missingId: {
      id = R.id.cardRoot;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.clUnlock;
      CenterTextLayout clUnlock = ViewBindings.findChildViewById(rootView, id);
      if (clUnlock == null) {
        break missingId;
      }

      id = R.id.previewIV;
      RatioImageView previewIV = ViewBindings.findChildViewById(rootView, id);
      if (previewIV == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      View progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }
      ItemSelleDorDownloadProgressBinding binding_progressLoading = ItemSelleDorDownloadProgressBinding.bind(progressLoading);

      return new ItemAutoWallpaperDetailBinding((FrameLayout) rootView, cardRoot, clUnlock,
          previewIV, binding_progressLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
