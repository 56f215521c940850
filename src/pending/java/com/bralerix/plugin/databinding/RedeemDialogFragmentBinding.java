package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binds the views of R.layout.redeem_dialog_fragment; every field is set once in the constructor
 * and is never null afterwards.
 */
public final class RedeemDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appsRV;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout ctaLayout;

  @NonNull
  public final FrameLayout listLayout;

  @NonNull
  public final ProgressBar loadingPB;

  @NonNull
  public final TextView moreAppsTV;

  @NonNull
  public final TextView titleTV;

  private RedeemDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appsRV, @NonNull ImageView closeIV,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout ctaLayout,
      @NonNull FrameLayout listLayout, @NonNull ProgressBar loadingPB,
      @NonNull TextView moreAppsTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.appsRV = appsRV;
    this.closeIV = closeIV;
    this.contentLayout = contentLayout;
    this.ctaLayout = ctaLayout;
    this.listLayout = listLayout;
    this.loadingPB = loadingPB;
    this.moreAppsTV = moreAppsTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the inflater never attaches; attaching is done below only
    // when asked, and the parent still supplies layout params.
    View root = inflater.inflate(R.layout.redeem_dialog_fragment, parent, false);
    // With attachToParent true a null parent throws here, so callers passing true must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this block, leaving id holding the ID that was not found.
    missingId: {
      id = R.id.appsRV;
      RecyclerView appsRV = ViewBindings.findChildViewById(rootView, id);
      if (appsRV == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ctaLayout;
      FrameLayout ctaLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctaLayout == null) {
        break missingId;
      }

      id = R.id.listLayout;
      FrameLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.loadingPB;
      ProgressBar loadingPB = ViewBindings.findChildViewById(rootView, id);
      if (loadingPB == null) {
        break missingId;
      }

      id = R.id.moreAppsTV;
      TextView moreAppsTV = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, after all
      // child lookups have passed.
      return new RedeemDialogFragmentBinding((LinearLayout) rootView, appsRV, closeIV,
          contentLayout, ctaLayout, listLayout, loadingPB, moreAppsTV, titleTV);
    }
    // getResourceName throws if id is not a resource of this view's Resources, replacing the
    // missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
