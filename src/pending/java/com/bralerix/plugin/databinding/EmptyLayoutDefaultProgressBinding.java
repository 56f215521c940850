package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bralerix.plugin.R;

/**
 * Binding for the default progress layout; progressContainer is the root view rather than a child.
 */
public final class EmptyLayoutDefaultProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final LinearLayout progressContainer;

  private EmptyLayoutDefaultProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView progress, @NonNull LinearLayout progressContainer) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutDefaultProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutDefaultProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.empty_layout_default_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutDefaultProgressBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child view for the error message.
    int id;
    // Only the animation view is looked up; the container needs no lookup since it is the root.
    missingId: {
      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Same object as rootView, so a non-LinearLayout root throws ClassCastException here.
      LinearLayout progressContainer = (LinearLayout) rootView;

      return new EmptyLayoutDefaultProgressBinding((LinearLayout) rootView, progress,
          progressContainer);
    }
    // Reached only when the progress view is absent, so id is always that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
