/*
 * Binds the rate_popup_window layout: a ConstraintLayout root with nine children, among them a
 * Space, three TextViews, three ImageViews, a LinearLayout and a plain View. bind finds each child
 * by id, and inflate is the usual way in. Field names are camel case while the ids use
 * underscores, so bottomSpace is found through R.id.bottom_space.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class RatePopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStart5;

  @NonNull
  public final LinearLayout layoutStart;

  /**
   * Typed only as View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View rateContentBg;

  @NonNull
  public final ImageView sloganIv;

  @NonNull
  public final TextView tvContent;

  private RatePopupWindowBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull TextView btnFeedback, @NonNull TextView btnRate, @NonNull ImageView ivClose,
      @NonNull ImageView ivStart5, @NonNull LinearLayout layoutStart, @NonNull View rateContentBg,
      @NonNull ImageView sloganIv, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.btnFeedback = btnFeedback;
    this.btnRate = btnRate;
    this.ivClose = ivClose;
    this.ivStart5 = ivStart5;
    this.layoutStart = layoutStart;
    this.rateContentBg = rateContentBg;
    this.sloganIv = sloganIv;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's params but not attached. Attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rate_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine ids in field order, from bottom_space to tv_content. For instance, if
   * btn_rate is absent, id is left at R.id.btn_rate, the block is exited and the later lookups are
   * skipped. After all succeed, the root is cast to ConstraintLayout.
   */
  @NonNull
  public static RatePopupWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_space;
      // This Space is the androidx.legacy widget. The view with this id must be that class, or the
      // cast of the generic result throws ClassCastException.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_start5;
      ImageView ivStart5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart5 == null) {
        break missingId;
      }

      id = R.id.layout_start;
      LinearLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.rate_content_bg;
      View rateContentBg = ViewBindings.findChildViewById(rootView, id);
      if (rateContentBg == null) {
        break missingId;
      }

      id = R.id.slogan_iv;
      ImageView sloganIv = ViewBindings.findChildViewById(rootView, id);
      if (sloganIv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new RatePopupWindowBinding((ConstraintLayout) rootView, bottomSpace, btnFeedback,
          btnRate, ivClose, ivStart5, layoutStart, rateContentBg, sloganIv, tvContent);
    }
    // Converts the stored id into its resource name, for example package:id/btn_rate, and throws
    // with that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
