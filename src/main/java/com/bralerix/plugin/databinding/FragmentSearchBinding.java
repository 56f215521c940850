/*
 * Gives typed access to the twelve bound views of the fragment_search layout under its
 * RelativeLayout root: two RelativeLayout bars, two plain Views used as dividers, three
 * ImageViews, a FrameLayout, a ProgressBar, a LollipopFixedWebView, a blank View and the root
 * again as rootLayout. inflate inflates the layout detached, optionally attaches it and passes the
 * root to bind. bind resolves the children in a fixed order and stops at the first one missing,
 * throwing with that view's resource name. An instance is therefore only built when every
 * reference is present.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.LollipopFixedWebView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomActionBar;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as the private root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LollipopFixedWebView searchResultWebview;

  @NonNull
  public final RelativeLayout topActionBar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View viewBlank;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private FragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomActionBar, @NonNull View bottomDivider,
      @NonNull FrameLayout flSearch, @NonNull ImageView ivClose, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSend, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rootLayout, @NonNull LollipopFixedWebView searchResultWebview,
      @NonNull RelativeLayout topActionBar, @NonNull View topDivider, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.bottomActionBar = bottomActionBar;
    this.bottomDivider = bottomDivider;
    this.flSearch = flSearch;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.ivSend = ivSend;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.searchResultWebview = searchResultWebview;
    this.topActionBar = topActionBar;
    this.topDivider = topDivider;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; parent only lends layout parameters unless
    // attachToParent is true, in which case it must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // Lookups run in this order and the first absent view decides the message: if iv_close and
      // top_divider are both missing, only iv_close is reported, because the block is left before
      // top_divider is searched.
      id = R.id.bottom_action_bar;
      RelativeLayout bottomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootLayout is the root itself, taken by cast between lookups, because findChildViewById
      // searches only below the root and would not find it. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.search_result_webview;
      LollipopFixedWebView searchResultWebview = ViewBindings.findChildViewById(rootView, id);
      if (searchResultWebview == null) {
        break missingId;
      }

      id = R.id.top_action_bar;
      RelativeLayout topActionBar = ViewBindings.findChildViewById(rootView, id);
      if (topActionBar == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      return new FragmentSearchBinding((RelativeLayout) rootView, bottomActionBar, bottomDivider,
          flSearch, ivClose, ivSearch, ivSend, progressBar, rootLayout, searchResultWebview,
          topActionBar, topDivider, viewBlank);
    }
    // getResourceName expands the numeric ID into its package:type/entry name, so the message
    // names the layout entry that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
