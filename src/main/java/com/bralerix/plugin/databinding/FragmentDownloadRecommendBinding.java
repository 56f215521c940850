/*
 * Maps the fragment_download_recommend layout to typed fields: four DragContainer views, four
 * HorizontalRecyclerView lists, a wallpaper LinearLayout and RecyclerView, and the
 * NestedScrollView root. Both inflate overloads go through bind, which resolves the ten children
 * by ID in a fixed order and throws on the first one missing. The root fills both rootView and
 * scrollView, so getRoot and scrollView return the same view.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.HorizontalRecyclerView;
import com.bralerix.plugin.R;
import com.bralerix.widget.drag.DragContainer;

public final class FragmentDownloadRecommendBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, unlike the ConstraintLayout roots of the other bindings; bind casts
   * the root to it, so any other root type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DragContainer dcZalleRio;

  @NonNull
  public final DragContainer dcSticker;

  @NonNull
  public final DragContainer dcTextArt;

  @NonNull
  public final DragContainer dcTheme;

  @NonNull
  public final LinearLayout rlWallpaper;

  @NonNull
  public final HorizontalRecyclerView rvZalleRio;

  @NonNull
  public final HorizontalRecyclerView rvSticker;

  @NonNull
  public final HorizontalRecyclerView rvTextArt;

  @NonNull
  public final HorizontalRecyclerView rvTheme;

  @NonNull
  public final RecyclerView rvWallpaper;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so bind is the only caller, and it calls this only after all ten lookups succeed.
   */
  private FragmentDownloadRecommendBinding(@NonNull NestedScrollView rootView,
      @NonNull DragContainer dcZalleRio, @NonNull DragContainer dcSticker,
      @NonNull DragContainer dcTextArt, @NonNull DragContainer dcTheme,
      @NonNull LinearLayout rlWallpaper, @NonNull HorizontalRecyclerView rvZalleRio,
      @NonNull HorizontalRecyclerView rvSticker, @NonNull HorizontalRecyclerView rvTextArt,
      @NonNull HorizontalRecyclerView rvTheme, @NonNull RecyclerView rvWallpaper,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.dcZalleRio = dcZalleRio;
    this.dcSticker = dcSticker;
    this.dcTextArt = dcTextArt;
    this.dcTheme = dcTheme;
    this.rlWallpaper = rlWallpaper;
    this.rvZalleRio = rvZalleRio;
    this.rvSticker = rvSticker;
    this.rvTextArt = rvTextArt;
    this.rvTheme = rvTheme;
    this.rvWallpaper = rvWallpaper;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false so the parent only supplies layout params; the optional
    // attach is a separate addView below.
    View root = inflater.inflate(R.layout.fragment_download_recommend, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out with id holding the missing ID; falling through to the return
    // means every view was found.
    missingId: {
      id = R.id.dcZalleRio;
      // findChildViewById searches below the root, not the root itself, and the result is cast to
      // the local's type, so a view of another class under this ID throws ClassCastException.
      DragContainer dcZalleRio = ViewBindings.findChildViewById(rootView, id);
      if (dcZalleRio == null) {
        break missingId;
      }

      id = R.id.dcSticker;
      DragContainer dcSticker = ViewBindings.findChildViewById(rootView, id);
      if (dcSticker == null) {
        break missingId;
      }

      id = R.id.dcTextArt;
      DragContainer dcTextArt = ViewBindings.findChildViewById(rootView, id);
      if (dcTextArt == null) {
        break missingId;
      }

      id = R.id.dcTheme;
      DragContainer dcTheme = ViewBindings.findChildViewById(rootView, id);
      if (dcTheme == null) {
        break missingId;
      }

      id = R.id.rlWallpaper;
      // The view under this ID must be a LinearLayout or a subclass of it, or the assignment
      // throws ClassCastException.
      LinearLayout rlWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rlWallpaper == null) {
        break missingId;
      }

      id = R.id.rvZalleRio;
      HorizontalRecyclerView rvZalleRio = ViewBindings.findChildViewById(rootView, id);
      if (rvZalleRio == null) {
        break missingId;
      }

      id = R.id.rvSticker;
      HorizontalRecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
      if (rvSticker == null) {
        break missingId;
      }

      id = R.id.rvTextArt;
      HorizontalRecyclerView rvTextArt = ViewBindings.findChildViewById(rootView, id);
      if (rvTextArt == null) {
        break missingId;
      }

      id = R.id.rvTheme;
      HorizontalRecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvTheme == null) {
        break missingId;
      }

      id = R.id.rvWallpaper;
      // rvWallpaper is typed RecyclerView, unlike the four HorizontalRecyclerView lists, so any
      // RecyclerView subclass under this ID is accepted.
      RecyclerView rvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpaper == null) {
        break missingId;
      }

      // The root needs no lookup; it is reused as scrollView and again as rootView below.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentDownloadRecommendBinding((NestedScrollView) rootView, dcZalleRio,
          dcSticker, dcTextArt, dcTheme, rlWallpaper, rvZalleRio, rvSticker, rvTextArt, rvTheme,
          rvWallpaper, scrollView);
    }
    // Example: if all four DragContainer views and rlWallpaper are found but rvZalleRio is absent,
    // id is R.id.rvZalleRio here, the message names it, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
