package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binding for cool_font_list_item; the layout's root has the id rootView, so the generated field
 * rootView and the private root both hold the same view.
 */
public final class ZalleRioListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatImageView ivIconTag;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvPreview;

  private ZalleRioListItemBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView ivIconTag, @NonNull AppCompatImageView ivStatus,
      @NonNull RelativeLayout rootView, @NonNull AppCompatTextView tvPreview) {
    this.root = root;
    this.ivIconTag = ivIconTag;
    this.ivStatus = ivStatus;
    this.rootView = rootView;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZalleRioListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalleRioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that addView below adds it at most once.
    View root = inflater.inflate(R.layout.cool_font_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalleRioListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIconTag;
      AppCompatImageView ivIconTag = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTag == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // This cast sits between lookups, so a non-RelativeLayout root throws ClassCastException
      // before tvPreview is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvPreview;
      AppCompatTextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      // The same root is passed twice, once as the getRoot() view and once as the public rootView
      // field.
      return new ZalleRioListItemBinding(root, ivIconTag, ivStatus, root, tvPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
