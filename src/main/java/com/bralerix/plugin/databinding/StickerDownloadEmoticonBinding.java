/*
 * Binds the sticker_download_emoticon layout: a RelativeLayout root with five required children,
 * namely two text views, two image views and a RatioCardView. Both inflate overloads end in bind.
 * bind resolves the children in the order add, icon, iv_del, rationview, title, and builds the
 * binding only when all five are present.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioCardView;

public final class StickerDownloadEmoticonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView add;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivDel;

  @NonNull
  public final RatioCardView rationview;

  @NonNull
  public final AppCompatTextView title;

  private StickerDownloadEmoticonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView add, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView ivDel, @NonNull RatioCardView rationview,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.add = add;
    this.icon = icon;
    this.ivDel = ivDel;
    this.rationview = rationview;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerDownloadEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerDownloadEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives this layout's root; the optional
    // attach below requires a non-null parent.
    View root = inflater.inflate(R.layout.sticker_download_emoticon, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerDownloadEmoticonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first miss. If both icon and title were absent, the exception would
      // name icon, because icon is checked earlier.
      id = R.id.add;
      AppCompatTextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_del;
      AppCompatImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.rationview;
      RatioCardView rationview = ViewBindings.findChildViewById(rootView, id);
      if (rationview == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all five views found; the cast throws ClassCastException when the root
      // is not a RelativeLayout.
      return new StickerDownloadEmoticonBinding((RelativeLayout) rootView, add, icon, ivDel,
          rationview, title);
    }
    // id is the value set just before the failing lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
