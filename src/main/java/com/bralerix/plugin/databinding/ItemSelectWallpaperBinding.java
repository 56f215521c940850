/*
 * Binds item_select_wallpaper: a CardView root with an ivMark image view and a previewIV ratio
 * image view. inflate passes the new tree to bind, which finds ivMark first and previewIV second.
 * Whichever is missing first stops the search, and its resource name is put in a
 * NullPointerException. The binding keeps the three references for the caller to read.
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

/**
 * Typed view holder for item_select_wallpaper; previewIV is the com.common.widgets RatioImageView,
 * not the com.bralerix.widget one.
 */
public final class ItemSelectWallpaperBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivMark;

  @NonNull
  public final RatioImageView previewIV;

  private ItemSelectWallpaperBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivMark, @NonNull RatioImageView previewIV) {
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
  public static ItemSelectWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it while deferring the
    // attach; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_select_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectWallpaperBinding bind(@NonNull View rootView) {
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

      // Both children are known to be non-null here; the root cast fails with ClassCastException
      // if the layout root is not a CardView.
      return new ItemSelectWallpaperBinding((CardView) rootView, ivMark, previewIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
