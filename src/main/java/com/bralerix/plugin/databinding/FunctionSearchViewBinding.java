/*
 * Inflates R.layout.function_search_view into a required parent and binds eight views under it: a
 * background image, a history RecyclerView, four image views, a RelativeLayout container and a
 * SuggestedWordSearchEditText. The parent itself serves as the root returned by getRoot. bind
 * checks the eight ids in alphabetical field order and throws for the first missing one, so a
 * returned binding never holds a null field.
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

public final class FunctionSearchViewBinding implements ViewBinding {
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

  /**
   * The field is typed as the custom edit text class, so a view of another class under this id
   * fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SuggestedWordSearchEditText searchEditText;

  @NonNull
  public final AppCompatImageView searchEnter;

  @NonNull
  public final AppCompatImageView searchIcon;

  /**
   * The constructor is private so that only bind, after all eight lookups succeed, can create an
   * instance.
   */
  private FunctionSearchViewBinding(@NonNull View rootView, @NonNull ImageView blurBg,
      @NonNull RecyclerView historyRv, @NonNull AppCompatImageView searchBack,
      @NonNull AppCompatImageView searchClear, @NonNull RelativeLayout searchContainerBg,
      @NonNull SuggestedWordSearchEditText searchEditText, @NonNull AppCompatImageView searchEnter,
      @NonNull AppCompatImageView searchIcon) {
    this.rootView = rootView;
    this.blurBg = blurBg;
    this.historyRv = historyRv;
    this.searchBack = searchBack;
    this.searchClear = searchClear;
    this.searchContainerBg = searchContainerBg;
    this.searchEditText = searchEditText;
    this.searchEnter = searchEnter;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a named exception before inflating, since it is both the
    // attach target and the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout content goes straight into parent, and the inflater's return value is unused
    // because bind works on parent.
    inflater.inflate(R.layout.function_search_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FunctionSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first. For example, a missing search_clear leaves id = R.id.search_clear,
    // with blurBg, historyRv and searchBack already found and the last four lookups skipped.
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
      // The lookup result is cast to SuggestedWordSearchEditText here, so a wrong view class fails
      // at this line rather than at later use.
      SuggestedWordSearchEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_enter;
      AppCompatImageView searchEnter = ViewBindings.findChildViewById(rootView, id);
      if (searchEnter == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // rootView is kept as the plain View it was given, without a cast.
      return new FunctionSearchViewBinding(rootView, blurBg, historyRv, searchBack, searchClear,
          searchContainerBg, searchEditText, searchEnter, searchIcon);
    }
    // The resource name of the last id tried makes the exception message name the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
