/*
 * Binds a layout whose root FrameLayout holds one required header child, and exposes both through
 * fields. bind looks up headerView beneath the root and throws, naming that id, when it is absent;
 * inflate creates the layout and delegates to bind.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaberia.diy.theme.ai.view.BgAiProgressHeaderView;
import com.bralerix.plugin.R;

public final class ItemDiyBgAiHeaderViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root: bind casts rootView itself into this field, so flContent and
   * getRoot() return one view.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final BgAiProgressHeaderView headerView;

  private ItemDiyBgAiHeaderViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull BgAiProgressHeaderView headerView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyBgAiHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyBgAiHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the addView below is the only attachment.
    View root = inflater.inflate(R.layout.item_diy_bg_ai_header_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyBgAiHeaderViewHolderBinding bind(@NonNull View rootView) {
    // The root doubles as flContent, so no lookup is needed, and this cast fails first if the root
    // is not a FrameLayout.
    FrameLayout flContent = (FrameLayout) rootView;

    int id;
    missingId: {
      // headerView is the only child searched for, so its absence is the one case that reaches the
      // missing-view exception.
      id = R.id.headerView;
      BgAiProgressHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      return new ItemDiyBgAiHeaderViewHolderBinding((FrameLayout) rootView, flContent, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
