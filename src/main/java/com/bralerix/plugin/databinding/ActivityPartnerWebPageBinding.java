/*
 * Holds typed references to the views of the activity_partner_web_page layout: toolbar, back
 * image, title text, progress bar, countdown text, finish container, the web view and an image
 * field named space. inflate turns the layout resource into a view tree and passes it to bind.
 * bind resolves eight children in a fixed order, stops at the first one that is absent and reports
 * it by resource name. Nothing in the binding changes after construction.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.LollipopFixedWebView;

public final class ActivityPartnerWebPageBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as the outer RelativeLayout the layout declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llGalvedexFinish;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView space;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * Private constructor. bind is its only caller and has already checked that none of the
   * arguments is null.
   */
  private ActivityPartnerWebPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayoutCompat llGalvedexFinish, @NonNull TextView name,
      @NonNull ProgressBar progressBar, @NonNull ImageView space, @NonNull RelativeLayout toolbar,
      @NonNull AppCompatTextView tvCountDown, @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llGalvedexFinish = llGalvedexFinish;
    this.name = name;
    this.progressBar = progressBar;
    this.space = space;
    this.toolbar = toolbar;
    this.tvCountDown = tvCountDown;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root is neither attached nor given parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root itself. Attaching, if
    // requested, happens manually on the next lines.
    View root = inflater.inflate(R.layout.activity_partner_web_page, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerWebPageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. When a lookup returns null, the break skips the
    // constructor and the code after the block reports the id it was last given. If iv_back is
    // present but ll_galvedex_finish is missing, the message names ll_galvedex_finish.
    missingId: {
      id = R.id.iv_back;
      // Matches descendants of rootView only. A view whose own id is iv_back at the root would not
      // be found.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_galvedex_finish;
      LinearLayoutCompat llGalvedexFinish = ViewBindings.findChildViewById(rootView, id);
      if (llGalvedexFinish == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.space;
      ImageView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.web_view;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting here means a root that is not a RelativeLayout fails with a ClassCastException
      // after all eight lookups pass.
      return new ActivityPartnerWebPageBinding((RelativeLayout) rootView, ivBack, llGalvedexFinish,
          name, progressBar, space, toolbar, tvCountDown, webView);
    }
    // Converts the numeric id of the missing view into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
