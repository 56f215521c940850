/*
 * Wraps the views of the activity_language_chooser layout in typed public fields, so callers reach
 * the search box, expandable list, search results, toolbar and next button without looking each
 * one up again. Callers normally go through inflate, which builds the view tree and hands it to
 * bind; bind can also take a tree that was built elsewhere. bind finds the ten required children
 * by id, in field order, and either builds the binding or throws an exception naming the first id
 * it could not find. After construction the instance does not change; it only holds references to
 * the views.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bralerix.plugin.R;
import com.bralerix.widget.TouchableExpandListView;

public final class ActivityLanguageChooserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's outer
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText evSearchLanguage;

  @NonNull
  public final FrameLayout flSearchLanguage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchLanguage;

  @NonNull
  public final ImageView ivSearchLanguageClose;

  @NonNull
  public final TouchableExpandListView listView;

  @NonNull
  public final TextView name;

  @NonNull
  public final FloatingActionButton next;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before calling this.
   */
  private ActivityLanguageChooserBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText evSearchLanguage, @NonNull FrameLayout flSearchLanguage,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearchLanguage,
      @NonNull ImageView ivSearchLanguageClose, @NonNull TouchableExpandListView listView,
      @NonNull TextView name, @NonNull FloatingActionButton next,
      @NonNull RecyclerView rvSearchResult, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.evSearchLanguage = evSearchLanguage;
    this.flSearchLanguage = flSearchLanguage;
    this.ivBack = ivBack;
    this.ivSearchLanguage = ivSearchLanguage;
    this.ivSearchLanguageClose = ivSearchLanguageClose;
    this.listView = listView;
    this.name = name;
    this.next = next;
    this.rvSearchResult = rvSearchResult;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no parent-derived LayoutParams until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build LayoutParams from it, but always passes false for
    // attaching. Attaching inside inflate would make it return the parent instead of the layout's
    // own root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_language_chooser, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageChooserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the first
    // missing view's id. For example, if ev_search_language is found but fl_search_language is
    // not, the message names fl_search_language and the later views are never searched.
    missingId: {
      id = R.id.ev_search_language;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null instead of throwing when nothing matches.
      EditText evSearchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (evSearchLanguage == null) {
        break missingId;
      }

      id = R.id.fl_search_language;
      FrameLayout flSearchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (flSearchLanguage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search_language;
      ImageView ivSearchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLanguage == null) {
        break missingId;
      }

      id = R.id.iv_search_language_close;
      ImageView ivSearchLanguageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLanguageClose == null) {
        break missingId;
      }

      id = R.id.list_view;
      TouchableExpandListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      FloatingActionButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a RelativeLayout. Any other root type fails with a
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityLanguageChooserBinding((RelativeLayout) rootView, evSearchLanguage,
          flSearchLanguage, ivBack, ivSearchLanguage, ivSearchLanguageClose, listView, name, next,
          rvSearchResult, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
