package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Holds the views of the lang_chooser_enabled_item layout, looked up once so callers never search
 * the tree again. Every public view is non-null, because bind throws before construction if any is
 * missing.
 */
public final class LangChooserEnabledItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbLang;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space spaceTitlePos;

  @NonNull
  public final AppCompatTextView tvLayout;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private LangChooserEnabledItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbLang, @NonNull AppCompatImageView ivBg,
      @NonNull ConstraintLayout root, @NonNull Space spaceTitlePos,
      @NonNull AppCompatTextView tvLayout, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbLang = cbLang;
    this.ivBg = ivBg;
    this.root = root;
    this.spaceTitlePos = spaceTitlePos;
    this.tvLayout = tvLayout;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangChooserEnabledItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangChooserEnabledItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind always receives the layout's own root and
    // not the parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.lang_chooser_enabled_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangChooserEnabledItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cb_lang;
      AppCompatCheckBox cbLang = ViewBindings.findChildViewById(rootView, id);
      if (cbLang == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The root field and getRoot both point at the same view, and the cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.space_title_pos;
      Space spaceTitlePos = ViewBindings.findChildViewById(rootView, id);
      if (spaceTitlePos == null) {
        break missingId;
      }

      id = R.id.tv_layout;
      AppCompatTextView tvLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LangChooserEnabledItemBinding((ConstraintLayout) rootView, cbLang, ivBg, root,
          spaceTitlePos, tvLayout, tvSubTitle, tvTitle);
    }
    // Reached only through a break, so id names the first view that is absent, which is the one
    // the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
