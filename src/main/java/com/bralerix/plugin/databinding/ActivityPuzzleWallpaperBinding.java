/*
 * Gives typed access to the activity_puzzle_wallpaper layout: the ad card, the content, loading
 * and title frames, the close and save controls, the loading bar, and the maker view with its
 * container. inflate builds the tree without attaching it first, then passes it to bind. bind
 * resolves nine child ids one after another and builds the binding only if all nine exist.
 * Otherwise it throws a NullPointerException that names the first absent id. These ids are
 * camelCase, while the other layouts use underscores, so each lookup must match the exact name
 * declared in the layout.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.ui.maker.PhotoMakerView;
import com.bralerix.ui.maker.PhotoMakerViewContainer;

public final class ActivityPuzzleWallpaperBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the ConstraintLayout at the top of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flTitleGroup;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final PhotoMakerViewContainer makerContainer;

  @NonNull
  public final PhotoMakerView makerView;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Private, so every instance passes through bind and its per-view null checks.
   */
  private ActivityPuzzleWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adContainer, @NonNull FrameLayout flContent, @NonNull FrameLayout flLoading,
      @NonNull FrameLayout flTitleGroup, @NonNull AppCompatImageView ivClose,
      @NonNull ProgressBar loadingBar, @NonNull PhotoMakerViewContainer makerContainer,
      @NonNull PhotoMakerView makerView, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.flContent = flContent;
    this.flLoading = flLoading;
    this.flTitleGroup = flTitleGroup;
    this.ivClose = ivClose;
    this.loadingBar = loadingBar;
    this.makerContainer = makerContainer;
    this.makerView = makerView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuzzleWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps only the layout attributes it can resolve without a container,
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams. Passing false makes the inflater return the
    // layout's own root, which bind must receive.
    View root = inflater.inflate(R.layout.activity_puzzle_wallpaper, parent, false);
    // If this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuzzleWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null, and id still holds the id that failed. For example,
    // if adContainer through ivClose are found but loadingBar is missing, the message names
    // loadingBar and the maker views and tvSave are never searched.
    missingId: {
      id = R.id.adContainer;
      // Searches only below rootView, and the result is cast to the declared field type. A view
      // that has the id but a different class fails with a ClassCastException, not a null.
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.flTitleGroup;
      FrameLayout flTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (flTitleGroup == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.makerContainer;
      PhotoMakerViewContainer makerContainer = ViewBindings.findChildViewById(rootView, id);
      if (makerContainer == null) {
        break missingId;
      }

      id = R.id.makerView;
      // makerView is looked up from rootView, not from makerContainer, so its position in the tree
      // does not affect the lookup.
      PhotoMakerView makerView = ViewBindings.findChildViewById(rootView, id);
      if (makerView == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast only after all nine lookups have
      // succeeded.
      return new ActivityPuzzleWallpaperBinding((ConstraintLayout) rootView, adContainer, flContent,
          flLoading, flTitleGroup, ivClose, loadingBar, makerContainer, makerView, tvSave);
    }
    // Reached only when a lookup failed. It reports that lookup's resource name in the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
