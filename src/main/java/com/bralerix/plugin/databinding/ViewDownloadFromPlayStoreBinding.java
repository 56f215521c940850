/*
 * Binds the Play Store download prompt layout to typed fields: a LinearLayout holding a title,
 * content text, an image, and download and cancel actions. The inflate overloads create the layout
 * and pass its root to bind. bind resolves five children by id and fills the background field from
 * the root itself. If any lookup fails, bind throws a NullPointerException naming the missing
 * view's resource instead of returning a partly filled binding.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class ViewDownloadFromPlayStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actionDownload;

  /**
   * Refers to the same object as rootView, so changes made through background and through
   * getRoot() affect one view.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  private ViewDownloadFromPlayStoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actionDownload, @NonNull LinearLayout background,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView content,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionDownload = actionDownload;
    this.background = background;
    this.cancel = cancel;
    this.content = content;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadFromPlayStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadFromPlayStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_download_from_play_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is not looked up by id, because findChildViewById searches only below the given view.
   * The background cast sits between the action_download and cancel lookups, so a root that is not
   * a LinearLayout throws ClassCastException only once action_download has been found.
   */
  @NonNull
  public static ViewDownloadFromPlayStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_download;
      AppCompatTextView actionDownload = ViewBindings.findChildViewById(rootView, id);
      if (actionDownload == null) {
        break missingId;
      }

      // The root layout itself serves as the background view.
      LinearLayout background = (LinearLayout) rootView;

      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout a second time here for the root field; both casts yield
      // the same object.
      return new ViewDownloadFromPlayStoreBinding((LinearLayout) rootView, actionDownload,
          background, cancel, content, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
