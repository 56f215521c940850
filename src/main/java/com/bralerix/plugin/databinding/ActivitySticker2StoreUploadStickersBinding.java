/*
 * Gives typed final fields for the six required children of the
 * activity_sticker2_store_upload_stickers layout. Inflating goes through bind, which checks the
 * ids in this order: creator_name, creator_name_count, sticker_name, sticker_name_count, submit
 * and toolbar. Between the second and third lookups it casts the root to CoordinatorLayout for
 * rootLayout. bind returns an instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first id in that order that was not found.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class ActivitySticker2StoreUploadStickersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatEditText creatorName;

  @NonNull
  public final AppCompatTextView creatorNameCount;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final AppCompatEditText stickerName;

  @NonNull
  public final AppCompatTextView stickerNameCount;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, after all six lookups have returned non-null views.
   */
  private ActivitySticker2StoreUploadStickersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatEditText creatorName, @NonNull AppCompatTextView creatorNameCount,
      @NonNull CoordinatorLayout rootLayout, @NonNull AppCompatEditText stickerName,
      @NonNull AppCompatTextView stickerNameCount, @NonNull AppCompatButton submit,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.creatorName = creatorName;
    this.creatorNameCount = creatorNameCount;
    this.rootLayout = rootLayout;
    this.stickerName = stickerName;
    this.stickerNameCount = stickerNameCount;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySticker2StoreUploadStickersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySticker2StoreUploadStickersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, comes back for bind;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_sticker2_store_upload_stickers, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySticker2StoreUploadStickersBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.creator_name;
      AppCompatEditText creatorName = ViewBindings.findChildViewById(rootView, id);
      if (creatorName == null) {
        break missingId;
      }

      id = R.id.creator_name_count;
      AppCompatTextView creatorNameCount = ViewBindings.findChildViewById(rootView, id);
      if (creatorNameCount == null) {
        break missingId;
      }

      // The root is cast rather than searched; if it is not a CoordinatorLayout,
      // ClassCastException is thrown before sticker_name is even looked up.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.sticker_name;
      AppCompatEditText stickerName = ViewBindings.findChildViewById(rootView, id);
      if (stickerName == null) {
        break missingId;
      }

      id = R.id.sticker_name_count;
      AppCompatTextView stickerNameCount = ViewBindings.findChildViewById(rootView, id);
      if (stickerNameCount == null) {
        break missingId;
      }

      id = R.id.submit;
      // The lookup result is assigned to AppCompatButton, so a widget of another type at this id
      // fails with ClassCastException rather than the missing-view error.
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySticker2StoreUploadStickersBinding((CoordinatorLayout) rootView,
          creatorName, creatorNameCount, rootLayout, stickerName, stickerNameCount, submit, toolbar);
    }
    // id is the one being checked when the chain broke; for example, if both name fields exist but
    // sticker_name_count does not, the message names sticker_name_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
