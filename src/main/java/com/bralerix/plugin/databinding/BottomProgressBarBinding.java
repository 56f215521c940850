/*
 * Binds the bottom_progress_bar layout, a RelativeLayout root holding one required
 * LottieAnimationView. inflate produces the tree and passes it to bind. bind returns the holder
 * only when progress_bar_bottom exists below the root, and otherwise throws a NullPointerException
 * naming that id.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bralerix.plugin.R;

public final class BottomProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView progressBarBottom;

  private BottomProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView progressBarBottom) {
    this.rootView = rootView;
    this.progressBarBottom = progressBarBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_progress_bar, parent, false);
    // Attached only after inflating with attachToParent false, so a parent passed with false lends
    // layout parameters without adding the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomProgressBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, the only id this block can leave behind is R.id.progress_bar_bottom.
    missingId: {
      id = R.id.progress_bar_bottom;
      LottieAnimationView progressBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBottom == null) {
        break missingId;
      }

      // The root cast runs after the child check, so a root that is not a RelativeLayout throws
      // ClassCastException only when the child exists.
      return new BottomProgressBarBinding((RelativeLayout) rootView, progressBarBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
