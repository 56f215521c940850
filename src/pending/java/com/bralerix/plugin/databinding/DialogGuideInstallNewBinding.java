package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binds the views of R.layout.dialog_guide_install_new; rootLayout and the private root are the
 * same RelativeLayout instance.
 */
public final class DialogGuideInstallNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final AppCompatImageView icDelete;

  @NonNull
  public final AppCompatTextView rateTitle;

  @NonNull
  public final AppCompatImageView ratingStar1;

  @NonNull
  public final AppCompatImageView ratingStar2;

  @NonNull
  public final AppCompatImageView ratingStar3;

  @NonNull
  public final AppCompatImageView ratingStar4;

  @NonNull
  public final AppCompatImageView ratingStar5;

  @NonNull
  public final LinearLayout ratingStarLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  private DialogGuideInstallNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOk,
      @NonNull AppCompatImageView icDelete, @NonNull AppCompatTextView rateTitle,
      @NonNull AppCompatImageView ratingStar1, @NonNull AppCompatImageView ratingStar2,
      @NonNull AppCompatImageView ratingStar3, @NonNull AppCompatImageView ratingStar4,
      @NonNull AppCompatImageView ratingStar5, @NonNull LinearLayout ratingStarLayout,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.icDelete = icDelete;
    this.rateTitle = rateTitle;
    this.ratingStar1 = ratingStar1;
    this.ratingStar2 = ratingStar2;
    this.ratingStar3 = ratingStar3;
    this.ratingStar4 = ratingStar4;
    this.ratingStar5 = ratingStar5;
    this.ratingStarLayout = ratingStarLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideInstallNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideInstallNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the view is added below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_guide_install_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideInstallNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; id then names that view in the
    // exception message.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      AppCompatImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.rate_title;
      AppCompatTextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      // The five rating stars are bound as separate fields, so a layout with fewer than five star
      // ids fails to bind.
      id = R.id.rating_star1;
      AppCompatImageView ratingStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar1 == null) {
        break missingId;
      }

      id = R.id.rating_star2;
      AppCompatImageView ratingStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar2 == null) {
        break missingId;
      }

      id = R.id.rating_star3;
      AppCompatImageView ratingStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar3 == null) {
        break missingId;
      }

      id = R.id.rating_star4;
      AppCompatImageView ratingStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar4 == null) {
        break missingId;
      }

      id = R.id.rating_star5;
      AppCompatImageView ratingStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar5 == null) {
        break missingId;
      }

      id = R.id.rating_star_layout;
      LinearLayout ratingStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarLayout == null) {
        break missingId;
      }

      // Cast of the root itself; a layout whose root is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new DialogGuideInstallNewBinding((RelativeLayout) rootView, btnOk, icDelete, rateTitle,
          ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5, ratingStarLayout,
          rootLayout);
    }
    // Reached only through a break, so id is always the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
