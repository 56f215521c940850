/*
 * Gives typed access to the six required views of the dialog_sticker_detail_preview layout, which
 * is rooted in a FrameLayout. inflate builds the tree and forwards its root to bind. bind resolves
 * each child by ID in a fixed order, mixing platform, AppCompat and project widget types, and
 * either returns a fully populated binding or throws for the first child it cannot find.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.banner.BannerView;

public final class DialogStickerDetailPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AdContainerView, so the view with this ID in the layout must be of that class, or
   * bind fails on the assignment.
   */
  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as BannerView, so callers use it through that type without casting.
   */
  @NonNull
  public final BannerView pagerSticker;

  @NonNull
  public final AppCompatTextView tvStickerCount;

  @NonNull
  public final AppCompatTextView tvSubscribeDownload;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogStickerDetailPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull AppCompatImageView ivClose,
      @NonNull BannerView pagerSticker, @NonNull AppCompatTextView tvStickerCount,
      @NonNull AppCompatTextView tvSubscribeDownload, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivClose = ivClose;
    this.pagerSticker = pagerSticker;
    this.tvStickerCount = tvStickerCount;
    this.tvSubscribeDownload = tvSubscribeDownload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent, and nothing is attached.
   */
  @NonNull
  public static DialogStickerDetailPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStickerDetailPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation time. The caller's attachToParent choice
    // is applied by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sticker_detail_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStickerDetailPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Any break leaves id set to the ID whose lookup returned null, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.adContainer;
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pagerSticker;
      BannerView pagerSticker = ViewBindings.findChildViewById(rootView, id);
      if (pagerSticker == null) {
        break missingId;
      }

      id = R.id.tvStickerCount;
      AppCompatTextView tvStickerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerCount == null) {
        break missingId;
      }

      id = R.id.tvSubscribeDownload;
      AppCompatTextView tvSubscribeDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeDownload == null) {
        break missingId;
      }

      // The title is looked up by R.id.tv_title while the field is named tvTitle. A rename on
      // either side has to keep this line in step.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to FrameLayout succeeds only if the layout's root element is a FrameLayout
      // or a subclass of it.
      return new DialogStickerDetailPreviewBinding((FrameLayout) rootView, adContainer, ivClose,
          pagerSticker, tvStickerCount, tvSubscribeDownload, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
