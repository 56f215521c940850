/*
 * Wraps one inflated sticker-store emoticon item, whose root is a StandCardView, and exposes its
 * five required child views as final fields. Both inflate overloads create the layout unattached,
 * add it to the parent only when asked, and then pass the root to bind. bind looks up each child
 * by id and builds the binding only if all five are found.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioCardView;
import com.bralerix.widget.round.StandCardView;

public final class StickerStoreEmoticonBinding implements ViewBinding {
  @NonNull
  private final StandCardView rootView;

  @NonNull
  public final AppCompatTextView add;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivDel;

  @NonNull
  public final RatioCardView rationview;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so bind is the only caller; each field therefore holds a view that bind found inside
   * rootView.
   */
  private StickerStoreEmoticonBinding(@NonNull StandCardView rootView,
      @NonNull AppCompatTextView add, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView ivDel, @NonNull RatioCardView rationview,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.add = add;
    this.icon = icon;
    this.ivDel = ivDel;
    this.rationview = rationview;
    this.title = title;
  }

  @Override
  @NonNull
  public StandCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerStoreEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerStoreEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater here. Attaching is done by the
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sticker_store_emoticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerStoreEmoticonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The lookups run in a fixed order: add, icon, iv_del, rationview, title. The first miss stops
    // the search, so later views are not looked up.
    missingId: {
      id = R.id.add;
      AppCompatTextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_del;
      AppCompatImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.rationview;
      RatioCardView rationview = ViewBindings.findChildViewById(rootView, id);
      if (rationview == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast needs the layout's top view to be a StandCardView; any other type throws
      // ClassCastException even after all five lookups succeed.
      return new StickerStoreEmoticonBinding((StandCardView) rootView, add, icon, ivDel, rationview,
          title);
    }
    // Only the break path reaches here. For example, if add is found but icon is not, id still
    // holds R.id.icon, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
