/*
 * Binds the views of the function_search_view_rtl layout to typed fields, so callers reach the
 * search field, its back, clear and enter icons, the history list and the background image without
 * repeated lookups. inflate adds the layout straight into a required parent and hands that same
 * parent to bind, so the parent itself becomes the root. bind looks up the seven ids in a fixed
 * order and builds the object only when every one is found. A missing view ends the search at once
 * and is reported by resource name through a NullPointerException.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.SuggestedWordSearchEditText;

public final class FunctionSearchViewRtlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView blurBg;

  @NonNull
  public final RecyclerView historyRv;

  @NonNull
  public final AppCompatImageView searchBack;

  @NonNull
  public final AppCompatImageView searchClear;

  @NonNull
  public final RelativeLayout searchContainerBg;

  @NonNull
  public final SuggestedWordSearchEditText searchEditText;

  @NonNull
  public final AppCompatImageView searchEnter;

  private FunctionSearchViewRtlBinding(@NonNull View rootView, @NonNull ImageView blurBg,
      @NonNull RecyclerView historyRv, @NonNull AppCompatImageView searchBack,
      @NonNull AppCompatImageView searchClear, @NonNull RelativeLayout searchContainerBg,
      @NonNull SuggestedWordSearchEditText searchEditText,
      @NonNull AppCompatImageView searchEnter) {
    this.rootView = rootView;
    this.blurBg = blurBg;
    this.historyRv = historyRv;
    this.searchBack = searchBack;
    this.searchClear = searchClear;
    this.searchContainerBg = searchContainerBg;
    this.searchEditText = searchEditText;
    this.searchEnter = searchEnter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionSearchViewRtlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here by name before the
    // inflater is asked to attach anything to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the layout's views to parent
    // and returns parent, so the result is ignored and bind searches under parent instead.
    inflater.inflate(R.layout.function_search_view_rtl, parent);
    return bind(parent);
  }

  @NonNull
  public static FunctionSearchViewRtlBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks out of this block and skips the constructor, so the throw below
    // sees id set to the first absent view in this order; e.g. if history_rv is missing, blur_bg
    // was found and search_back is never looked up.
    missingId: {
      id = R.id.blur_bg;
      ImageView blurBg = ViewBindings.findChildViewById(rootView, id);
      if (blurBg == null) {
        break missingId;
      }

      id = R.id.history_rv;
      RecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }

      id = R.id.search_back;
      AppCompatImageView searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.search_clear;
      AppCompatImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_container_bg;
      RelativeLayout searchContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerBg == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      SuggestedWordSearchEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_enter;
      AppCompatImageView searchEnter = ViewBindings.findChildViewById(rootView, id);
      if (searchEnter == null) {
        break missingId;
      }

      return new FunctionSearchViewRtlBinding(rootView, blurBg, historyRv, searchBack, searchClear,
          searchContainerBg, searchEditText, searchEnter);
    }
    // getResourceName turns the int id into its package-qualified name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
