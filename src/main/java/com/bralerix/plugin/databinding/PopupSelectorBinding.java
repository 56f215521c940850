/*
 * Wraps one inflated popup layout with a PercentRelativeLayout root and gives callers typed,
 * non-null references to its nineteen named child views. Control enters through either inflate
 * overload, which inflates the layout, optionally attaches it, and hands the root to bind. bind
 * can also be called directly on a root inflated elsewhere. It looks each view up in a fixed order
 * and either builds the binding through the private constructor or throws, naming the first
 * missing view. After construction the object is read-only: every field is final and getRoot
 * returns the same root each time.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class PopupSelectorBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it with its concrete
   * PercentRelativeLayout type so callers need no cast.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * The four containers are the first lookups in bind, checked from 1 to 4, so when several are
   * absent the error names the lowest-numbered one.
   */
  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final LinearLayout container3;

  @NonNull
  public final LinearLayout container4;

  @NonNull
  public final View holder;

  @NonNull
  public final View holderLeft;

  @NonNull
  public final AppCompatImageView ivBottom;

  @NonNull
  public final AppCompatImageView ivBtn1;

  @NonNull
  public final AppCompatImageView ivBtn2;

  @NonNull
  public final AppCompatImageView ivBtn3;

  @NonNull
  public final AppCompatImageView ivBtn4;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  /**
   * Private, so instances come only from bind after every view has passed its null check; the
   * constructor only stores the references.
   */
  private PopupSelectorBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull LinearLayout container1, @NonNull LinearLayout container2,
      @NonNull LinearLayout container3, @NonNull LinearLayout container4, @NonNull View holder,
      @NonNull View holderLeft, @NonNull AppCompatImageView ivBottom,
      @NonNull AppCompatImageView ivBtn1, @NonNull AppCompatImageView ivBtn2,
      @NonNull AppCompatImageView ivBtn3, @NonNull AppCompatImageView ivBtn4,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatImageView ivTop, @NonNull TextView select, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvName3, @NonNull TextView tvName4) {
    this.rootView = rootView;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.holder = holder;
    this.holderLeft = holderLeft;
    this.ivBottom = ivBottom;
    this.ivBtn1 = ivBtn1;
    this.ivBtn2 = ivBtn2;
    this.ivBtn3 = ivBtn3;
    this.ivBtn4 = ivBtn4;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTop = ivTop;
    this.select = select;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not generated for any container and
   * nothing is attached; the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static PopupSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so it returns the layout's own root rather than
   * parent, and bind receives the right view; attaching, when asked, is done afterwards with
   * addView. A true attachToParent requires a non-null parent, because addView is called on it
   * directly and would otherwise throw NullPointerException.
   */
  @NonNull
  public static PopupSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the PercentRelativeLayout root of this layout: the cast at the return
   * runs only after all nineteen lookups succeed, and it throws ClassCastException for any other
   * root type.
   */
  @NonNull
  public static PopupSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, so reaching the
    // return inside it means no view was missing.
    missingId: {
      // id is updated before each lookup so it still holds the failing ID after a break; with
      // container1 present and container2 absent, the second check breaks with id equal to
      // R.id.container2.
      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, R.id.container1);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, R.id.container2);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      LinearLayout container3 = ViewBindings.findChildViewById(rootView, R.id.container3);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.container4;
      LinearLayout container4 = ViewBindings.findChildViewById(rootView, R.id.container4);
      if (container4 == null) {
        break missingId;
      }

      id = R.id.holder;
      View holder = ViewBindings.findChildViewById(rootView, R.id.holder);
      if (holder == null) {
        break missingId;
      }

      id = R.id.holder_left;
      View holderLeft = ViewBindings.findChildViewById(rootView, R.id.holder_left);
      if (holderLeft == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      AppCompatImageView ivBottom = ViewBindings.findChildViewById(rootView, R.id.iv_bottom);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_btn_1;
      AppCompatImageView ivBtn1 = ViewBindings.findChildViewById(rootView, R.id.iv_btn_1);
      if (ivBtn1 == null) {
        break missingId;
      }

      id = R.id.iv_btn_2;
      AppCompatImageView ivBtn2 = ViewBindings.findChildViewById(rootView, R.id.iv_btn_2);
      if (ivBtn2 == null) {
        break missingId;
      }

      id = R.id.iv_btn_3;
      AppCompatImageView ivBtn3 = ViewBindings.findChildViewById(rootView, R.id.iv_btn_3);
      if (ivBtn3 == null) {
        break missingId;
      }

      id = R.id.iv_btn_4;
      AppCompatImageView ivBtn4 = ViewBindings.findChildViewById(rootView, R.id.iv_btn_4);
      if (ivBtn4 == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, R.id.iv_left);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, R.id.iv_right);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, R.id.iv_top);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, R.id.select);
      if (select == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, R.id.tv_name_1);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, R.id.tv_name_2);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name_3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, R.id.tv_name_3);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_name_4;
      TextView tvName4 = ViewBindings.findChildViewById(rootView, R.id.tv_name_4);
      if (tvName4 == null) {
        break missingId;
      }

      return new PopupSelectorBinding((PercentRelativeLayout) rootView, container1, container2,
          container3, container4, holder, holderLeft, ivBottom, ivBtn1, ivBtn2, ivBtn3, ivBtn4,
          ivLeft, ivRight, ivTop, select, tvName1, tvName2, tvName3, tvName4);
    }
    // Turns the integer ID into its resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
