/*
 * Binds the activity_cool_font_detail layout to typed fields under a ConstraintLayout root: an ad
 * container, a RatioCardView content card, a CardView around a ZalleRioDetailEditText input, close
 * and share controls, a RecyclerView list and a title text view. inflate creates the tree and
 * delegates to bind. bind locates the eight children by id in order and either builds the binding
 * or throws naming the first id not found.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.tryout.chat.ZalleRioDetailEditText;
import com.bralerix.widget.RatioCardView;

public final class ActivityZalleRioDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final RatioCardView cardContent;

  @NonNull
  public final CardView cardTryInput;

  @NonNull
  public final ZalleRioDetailEditText editInput;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Declared as AppCompatTextView, so the layout element with id ivShare must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView ivShare;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Bound from R.id.tv_cool_font_title, not from an id matching the field name, so renaming that
   * layout id means updating bind as well.
   */
  @NonNull
  public final AppCompatTextView tvZalleRioTitle;

  private ActivityZalleRioDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull RatioCardView cardContent,
      @NonNull CardView cardTryInput, @NonNull ZalleRioDetailEditText editInput,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView ivShare,
      @NonNull RecyclerView recyclerList, @NonNull AppCompatTextView tvZalleRioTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cardContent = cardContent;
    this.cardTryInput = cardTryInput;
    this.editInput = editInput;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.recyclerList = recyclerList;
    this.tvZalleRioTitle = tvZalleRioTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZalleRioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZalleRioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates activity_cool_font_detail with attachToRoot false, so the returned view is the
    // layout root even when a parent is supplied. The parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.activity_cool_font_detail, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent. Adding the view here, after inflation, keeps bind
      // working on the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZalleRioDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor and lands on the error path with id set to the
    // failing lookup's id. For example, a missing card_try_input stops the search before editInput
    // is tried.
    missingId: {
      id = R.id.adContainer;
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cardContent;
      RatioCardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.card_try_input;
      CardView cardTryInput = ViewBindings.findChildViewById(rootView, id);
      if (cardTryInput == null) {
        break missingId;
      }

      id = R.id.editInput;
      // The cast to ZalleRioDetailEditText happens at this assignment, so a view of another class
      // with this id throws ClassCastException.
      ZalleRioDetailEditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatTextView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.tv_cool_font_title;
      AppCompatTextView tvZalleRioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZalleRioTitle == null) {
        break missingId;
      }

      return new ActivityZalleRioDetailBinding((ConstraintLayout) rootView, adContainer,
          cardContent, cardTryInput, editInput, ivClose, ivShare, recyclerList, tvZalleRioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
