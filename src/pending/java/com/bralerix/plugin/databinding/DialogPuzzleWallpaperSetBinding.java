package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Holds the views of dialog_puzzle_wallpaper_set. Every field is set once through bind and is
 * never null.
 */
public final class DialogPuzzleWallpaperSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView setAsBothTV;

  @NonNull
  public final AppCompatTextView setAsLockscreenTV;

  @NonNull
  public final AppCompatTextView setAsWallpaperTV;

  private DialogPuzzleWallpaperSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adContainer, @NonNull CardView cardContent,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView setAsBothTV,
      @NonNull AppCompatTextView setAsLockscreenTV, @NonNull AppCompatTextView setAsWallpaperTV) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cardContent = cardContent;
    this.progressBar = progressBar;
    this.setAsBothTV = setAsBothTV;
    this.setAsLockscreenTV = setAsLockscreenTV;
    this.setAsWallpaperTV = setAsWallpaperTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPuzzleWallpaperSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, so the caller must
    // supply layout params when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPuzzleWallpaperSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_puzzle_wallpaper_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPuzzleWallpaperSetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out with id still holding that child's ID, and the children after it
    // are never looked up.
    missingId: {
      id = R.id.adContainer;
      // The generic result is cast to the local's type, so a view of another class under this ID
      // throws ClassCastException instead of yielding null.
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cardContent;
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.setAsBothTV;
      AppCompatTextView setAsBothTV = ViewBindings.findChildViewById(rootView, id);
      if (setAsBothTV == null) {
        break missingId;
      }

      id = R.id.setAsLockscreenTV;
      AppCompatTextView setAsLockscreenTV = ViewBindings.findChildViewById(rootView, id);
      if (setAsLockscreenTV == null) {
        break missingId;
      }

      id = R.id.setAsWallpaperTV;
      AppCompatTextView setAsWallpaperTV = ViewBindings.findChildViewById(rootView, id);
      if (setAsWallpaperTV == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException even when every child was found.
      return new DialogPuzzleWallpaperSetBinding((ConstraintLayout) rootView, adContainer,
          cardContent, progressBar, setAsBothTV, setAsLockscreenTV, setAsWallpaperTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
