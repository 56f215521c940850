/*
 * Binds the dialog_force_update layout: a FrameLayout root containing a RatioCardView, an
 * ImageView and two TextViews. inflate creates the tree and passes it to bind. bind looks up the
 * four views in order and returns a holder only if all of them exist. Otherwise it throws with the
 * name of the first missing ID.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioCardView;

public final class DialogForceUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioCardView cvPreview;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  private DialogForceUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull RatioCardView cvPreview, @NonNull ImageView ivPreview, @NonNull TextView tvBtn,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cvPreview = cvPreview;
    this.ivPreview = ivPreview;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached. The caller decides where to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, the layout is added to parent only through the
    // explicit addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceUpdateBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that the error path after the labeled block knows which
    // view was not found.
    int id;
    missingId: {
      id = R.id.cvPreview;
      // The generic lookup is cast at this assignment, so the view with ID cvPreview must be a
      // com.bralerix.widget.RatioCardView. A view of another class with this ID throws
      // ClassCastException rather than reaching the missing-view message.
      RatioCardView cvPreview = ViewBindings.findChildViewById(rootView, id);
      if (cvPreview == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The cast runs only after all four child views have been
      // found.
      return new DialogForceUpdateBinding((FrameLayout) rootView, cvPreview, ivPreview, tvBtn,
          tvContent);
    }
    // Converts the failing ID to its resource name so that the NullPointerException names the
    // view, for instance tvBtn, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
