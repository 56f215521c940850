package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Holds the views of layout_cool_font_selector_bar; both children must be present or bind throws.
 */
public final class LayoutZalleRioSelectorBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseSelectorBar;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutZalleRioSelectorBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCloseSelectorBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivCloseSelectorBar = ivCloseSelectorBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZalleRioSelectorBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZalleRioSelectorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout params; attaching happens below when
    // requested.
    View root = inflater.inflate(R.layout.layout_cool_font_selector_bar, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZalleRioSelectorBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The close icon is checked first, so if both views are missing the error names
      // iv_close_selector_bar.
      id = R.id.iv_close_selector_bar;
      AppCompatImageView ivCloseSelectorBar = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSelectorBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; changing the root tag in the layout breaks this
      // at runtime.
      return new LayoutZalleRioSelectorBarBinding((RelativeLayout) rootView, ivCloseSelectorBar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
