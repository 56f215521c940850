package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binds R.layout.item_auto_wall_pop_add_download_progress; other bindings use it for their
 * included progressLoading view.
 */
public final class ItemSelleDorPopAddDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final ProgressBar progressIcon;

  @NonNull
  public final AppCompatTextView progressText;

  private ItemSelleDorPopAddDownloadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressDownload, @NonNull ProgressBar progressIcon,
      @NonNull AppCompatTextView progressText) {
    this.rootView = rootView;
    this.progressDownload = progressDownload;
    this.progressIcon = progressIcon;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelleDorPopAddDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelleDorPopAddDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can supply layout params; attached below only if asked.
    View root = inflater.inflate(R.layout.item_auto_wall_pop_add_download_progress, parent, false);
    // A true flag with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelleDorPopAddDownloadProgressBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a failure reports the first missing view.
    int id;
    missingId: {
      id = R.id.progressDownload;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.progressIcon;
      ProgressBar progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.progressText;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The cast requires the root passed in, including an included layout's root, to be a
      // ConstraintLayout.
      return new ItemSelleDorPopAddDownloadProgressBinding((ConstraintLayout) rootView,
          progressDownload, progressIcon, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers binding an include see this exception when the included layout is incomplete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
