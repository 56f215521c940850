/*
 * Binds R.layout.exit_app_apps_item, whose root is a RatioFrameLayout, to a holder that exposes
 * its name TextView and preview ImageView. inflate builds the view tree and passes it to bind.
 * bind finds both children by id and throws, naming the first one that is absent. getRoot returns
 * the RatioFrameLayout.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.RatioFrameLayout;
import com.bralerix.plugin.R;

public final class ExitAppAppsItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView previewIV;

  private ExitAppAppsItemBinding(@NonNull RatioFrameLayout rootView, @NonNull TextView nameTV,
      @NonNull ImageView previewIV) {
    this.rootView = rootView;
    this.nameTV = nameTV;
    this.previewIV = previewIV;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitAppAppsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitAppAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item's own root, which bind needs. A non-null
    // parent only supplies LayoutParams, and it receives the root through addView only when asked.
    View root = inflater.inflate(R.layout.exit_app_apps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAppAppsItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it by name.
    int id;
    missingId: {
      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.previewIV;
      ImageView previewIV = ViewBindings.findChildViewById(rootView, id);
      if (previewIV == null) {
        break missingId;
      }

      // A root that is not a RatioFrameLayout throws ClassCastException here, even when both
      // children were found.
      return new ExitAppAppsItemBinding((RatioFrameLayout) rootView, nameTV, previewIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
