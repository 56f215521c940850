/*
 * Holds typed references to the thirteen child views of the view_theme_single layout, whose root
 * is a FrameLayout. Both inflate overloads build that layout and end in bind, and bind can also be
 * called directly on a view inflated elsewhere. bind looks up every child by id in a fixed order
 * and creates the instance only when all thirteen are found, so every public field is non-null
 * once an instance exists. Otherwise it throws, naming the first id it could not find.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.ui.adapter.holder.RoundAngleImageView;
import com.bralerix.widget.RatioCardView;
import com.bralerix.widget.RoundedRatioImageView;

/**
 * Instances never change: every field is final and is set once by the private constructor, which
 * only bind calls.
 */
public final class ViewThemeSingleBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed only through getRoot. The FrameLayout type there holds
   * only because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView centerText;

  @NonNull
  public final AppCompatImageButton deleteButtonAction;

  @NonNull
  public final AppCompatImageButton editButtonAction;

  @NonNull
  public final ImageView imagePreviewHint;

  @NonNull
  public final ImageView imageTopMask;

  @NonNull
  public final RoundedRatioImageView imageView;

  @NonNull
  public final RoundAngleImageView imageViewMask;

  @NonNull
  public final AppCompatImageView ivDiyAction;

  @NonNull
  public final AppCompatImageView ivThemeTag;

  @NonNull
  public final LinearLayout llCreateDiy;

  @NonNull
  public final FrameLayout selected;

  @NonNull
  public final RatioCardView themeContainer;

  @NonNull
  public final AppCompatTextView tvDiyDescContent;

  /**
   * Private, so an instance exists only after bind has found every view. It stores the arguments
   * without checking them again.
   */
  private ViewThemeSingleBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView centerText,
      @NonNull AppCompatImageButton deleteButtonAction,
      @NonNull AppCompatImageButton editButtonAction, @NonNull ImageView imagePreviewHint,
      @NonNull ImageView imageTopMask, @NonNull RoundedRatioImageView imageView,
      @NonNull RoundAngleImageView imageViewMask, @NonNull AppCompatImageView ivDiyAction,
      @NonNull AppCompatImageView ivThemeTag, @NonNull LinearLayout llCreateDiy,
      @NonNull FrameLayout selected, @NonNull RatioCardView themeContainer,
      @NonNull AppCompatTextView tvDiyDescContent) {
    this.rootView = rootView;
    this.centerText = centerText;
    this.deleteButtonAction = deleteButtonAction;
    this.editButtonAction = editButtonAction;
    this.imagePreviewHint = imagePreviewHint;
    this.imageTopMask = imageTopMask;
    this.imageView = imageView;
    this.imageViewMask = imageViewMask;
    this.ivDiyAction = ivDiyAction;
    this.ivThemeTag = ivThemeTag;
    this.llCreateDiy = llCreateDiy;
    this.selected = selected;
    this.themeContainer = themeContainer;
    this.tvDiyDescContent = tvDiyDescContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent supplies layout params for the
   * root's layout attributes.
   */
  @NonNull
  public static ViewThemeSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThemeSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true. The parent, if given, still
    // supplies layout params for the root, and inflate returns the new root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.view_theme_single, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThemeSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves this labeled block, skips the return and reaches the throw below, with id
    // still holding the lookup that failed. For example, if center_text is found but
    // delete_button_action is not, id is R.id.delete_button_action at the break, so the message
    // names that id and the remaining eleven lookups never run.
    missingId: {
      id = R.id.center_text;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id. The assignment casts the result to the field's type, so a view of another class under
      // this id throws ClassCastException instead.
      AppCompatTextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.delete_button_action;
      AppCompatImageButton deleteButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonAction == null) {
        break missingId;
      }

      id = R.id.edit_button_action;
      AppCompatImageButton editButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (editButtonAction == null) {
        break missingId;
      }

      id = R.id.image_preview_hint;
      ImageView imagePreviewHint = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewHint == null) {
        break missingId;
      }

      id = R.id.image_top_mask;
      ImageView imageTopMask = ViewBindings.findChildViewById(rootView, id);
      if (imageTopMask == null) {
        break missingId;
      }

      id = R.id.image_view;
      RoundedRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_mask;
      RoundAngleImageView imageViewMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMask == null) {
        break missingId;
      }

      id = R.id.ivDiyAction;
      AppCompatImageView ivDiyAction = ViewBindings.findChildViewById(rootView, id);
      if (ivDiyAction == null) {
        break missingId;
      }

      id = R.id.iv_theme_tag;
      AppCompatImageView ivThemeTag = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeTag == null) {
        break missingId;
      }

      id = R.id.ll_create_diy;
      LinearLayout llCreateDiy = ViewBindings.findChildViewById(rootView, id);
      if (llCreateDiy == null) {
        break missingId;
      }

      id = R.id.selected;
      FrameLayout selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.theme_container;
      RatioCardView themeContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeContainer == null) {
        break missingId;
      }

      id = R.id.tvDiyDescContent;
      AppCompatTextView tvDiyDescContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiyDescContent == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views.
      return new ViewThemeSingleBinding((FrameLayout) rootView, centerText, deleteButtonAction,
          editButtonAction, imagePreviewHint, imageTopMask, imageView, imageViewMask, ivDiyAction,
          ivThemeTag, llCreateDiy, selected, themeContainer, tvDiyDescContent);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch a failed bind must expect a NullPointerException here, not a resource or
    // state exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
