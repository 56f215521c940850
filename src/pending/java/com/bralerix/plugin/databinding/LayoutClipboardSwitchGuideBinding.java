package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Holds the four views of the layout_clipboard_switch_guide layout, and the root must be a
 * ConstraintLayout.
 */
public final class LayoutClipboardSwitchGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClipboardClearSpace;

  @NonNull
  public final LinearLayout llSwitchGuideContent;

  @NonNull
  public final TextView tvGuideTurnOn;

  @NonNull
  public final TextView tvSwitchGuideContent;

  private LayoutClipboardSwitchGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClipboardClearSpace,
      @NonNull LinearLayout llSwitchGuideContent, @NonNull TextView tvGuideTurnOn,
      @NonNull TextView tvSwitchGuideContent) {
    this.rootView = rootView;
    this.ivClipboardClearSpace = ivClipboardClearSpace;
    this.llSwitchGuideContent = llSwitchGuideContent;
    this.tvGuideTurnOn = tvGuideTurnOn;
    this.tvSwitchGuideContent = tvSwitchGuideContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClipboardSwitchGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClipboardSwitchGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned binding owns the layout's root; attaching
    // is done by hand only when asked.
    View root = inflater.inflate(R.layout.layout_clipboard_switch_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClipboardSwitchGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_clipboard_clear_space;
      AppCompatImageView ivClipboardClearSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivClipboardClearSpace == null) {
        break missingId;
      }

      id = R.id.ll_switch_guide_content;
      LinearLayout llSwitchGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchGuideContent == null) {
        break missingId;
      }

      id = R.id.tv_guide_turn_on;
      TextView tvGuideTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTurnOn == null) {
        break missingId;
      }

      id = R.id.tv_switch_guide_content;
      TextView tvSwitchGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchGuideContent == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrong root type would be.
      return new LayoutClipboardSwitchGuideBinding((ConstraintLayout) rootView,
          ivClipboardClearSpace, llSwitchGuideContent, tvGuideTurnOn, tvSwitchGuideContent);
    }
    // Lookup order decides which id is reported: iv_clipboard_clear_space, then
    // ll_switch_guide_content, then tv_guide_turn_on, then tv_switch_guide_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
