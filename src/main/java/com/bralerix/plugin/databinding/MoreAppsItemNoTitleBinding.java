/*
 * Wraps the more_apps_item_no_title layout, a RatioCardView root holding one RatioImageView.
 * inflate builds the tree and passes the root to bind. bind finds previewIV by id and throws
 * naming it when absent; otherwise it casts the root and builds the holder. Unlike
 * MoreAppsItemBinding, there is no nameTV lookup.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.RatioImageView;
import com.bralerix.plugin.R;
import com.bralerix.widget.RatioCardView;

public final class MoreAppsItemNoTitleBinding implements ViewBinding {
  @NonNull
  private final RatioCardView rootView;

  @NonNull
  public final RatioImageView previewIV;

  private MoreAppsItemNoTitleBinding(@NonNull RatioCardView rootView,
      @NonNull RatioImageView previewIV) {
    this.rootView = rootView;
    this.previewIV = previewIV;
  }

  @Override
  @NonNull
  public RatioCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppsItemNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAppsItemNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated RatioCardView. With attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.more_apps_item_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppsItemNoTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.previewIV;
      // previewIV uses the com.common.widgets RatioImageView, while the root is the
      // com.bralerix.widget RatioCardView.
      RatioImageView previewIV = ViewBindings.findChildViewById(rootView, id);
      if (previewIV == null) {
        break missingId;
      }

      // The cast is reached only after previewIV is found, so a missing child is reported before a
      // wrong root type.
      return new MoreAppsItemNoTitleBinding((RatioCardView) rootView, previewIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
