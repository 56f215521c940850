package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binds item_diy_control_view, whose children are merged straight into a caller-supplied parent,
 * so the root is that parent.
 */
public final class ItemDiyControlViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatSeekBar seekBar;

  private ItemDiyControlViewBinding(@NonNull View rootView, @NonNull AppCompatImageView ivAction,
      @NonNull AppCompatSeekBar seekBar) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag: inflation always adds the views to parent.
   */
  @NonNull
  public static ItemDiyControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because the layout cannot be inflated without a parent to merge into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_diy_control_view, parent);
    // Binds against parent, so getRoot returns the caller's view rather than a new one.
    return bind(parent);
  }

  @NonNull
  public static ItemDiyControlViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAction;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // No cast on rootView, so any View type is accepted as root.
      return new ItemDiyControlViewBinding(rootView, ivAction, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
