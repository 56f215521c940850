/*
 * Inflates the activity_about layout and keeps typed references to its ConstraintLayout root and
 * eight required children, so callers read fields instead of searching the tree. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and builds the binding
 * only when every lookup succeeds. The first id that is not found ends the search with a
 * NullPointerException that names that resource. The constructor is private and every field is
 * final, so each binding reflects exactly the one view tree passed to bind.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutRatingBtn;

  @NonNull
  public final LinearLayout aboutUpdateBtn;

  @NonNull
  public final LinearLayout aboutVersionBtn;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final LinearLayout llPrivacy;

  /**
   * This view is never looked up by id: bind assigns the root view itself here, so rootLayout and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView versionNumTv;

  @NonNull
  public final TextView versionTextTv;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aboutRatingBtn, @NonNull LinearLayout aboutUpdateBtn,
      @NonNull LinearLayout aboutVersionBtn, @NonNull LinearLayoutCompat container,
      @NonNull LinearLayout llPrivacy, @NonNull ConstraintLayout rootLayout,
      @NonNull Toolbar toolBar, @NonNull TextView versionNumTv, @NonNull TextView versionTextTv) {
    this.rootView = rootView;
    this.aboutRatingBtn = aboutRatingBtn;
    this.aboutUpdateBtn = aboutUpdateBtn;
    this.aboutVersionBtn = aboutVersionBtn;
    this.container = container;
    this.llPrivacy = llPrivacy;
    this.rootLayout = rootLayout;
    this.toolBar = toolBar;
    this.versionNumTv = versionNumTv;
    this.versionTextTv = versionTextTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added by hand when attachToParent is true,
   * while parent still supplies layout parameters during inflation. Passing attachToParent true
   * with a null parent makes addView throw.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup breaks out of the labeled block to the error path, and success returns from
   * inside the block, so the throw runs only when a view is missing. For example, if
   * about_rating_btn is found but about_update_btn is not, id still holds R.id.about_update_btn at
   * the break, and the message names that id.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.about_rating_btn;
      LinearLayout aboutRatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutRatingBtn == null) {
        break missingId;
      }

      id = R.id.about_update_btn;
      LinearLayout aboutUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutUpdateBtn == null) {
        break missingId;
      }

      id = R.id.about_version_btn;
      LinearLayout aboutVersionBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionBtn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      // The cast runs after five lookups have succeeded. A root that is not a ConstraintLayout
      // fails here with ClassCastException rather than the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.version_num_tv;
      TextView versionNumTv = ViewBindings.findChildViewById(rootView, id);
      if (versionNumTv == null) {
        break missingId;
      }

      id = R.id.version_text_tv;
      TextView versionTextTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTextTv == null) {
        break missingId;
      }

      return new ActivityAboutBinding((ConstraintLayout) rootView, aboutRatingBtn, aboutUpdateBtn,
          aboutVersionBtn, container, llPrivacy, rootLayout, toolBar, versionNumTv, versionTextTv);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
