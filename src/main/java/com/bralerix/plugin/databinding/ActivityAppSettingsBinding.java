/*
 * Binds the activity_app_settings layout, a LinearLayout root holding a RecyclerView and a
 * Toolbar, through inflate and bind, and fails with a NullPointerException naming the first child
 * id that cannot be found.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class ActivityAppSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerList1;

  @NonNull
  public final Toolbar toolBar;

  private ActivityAppSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerList1, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.recyclerList1 = recyclerList1;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls addView itself when attachToParent is true, which
   * requires parent to be non-null in that case.
   */
  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * recycler_list1 is checked before tool_bar, so if both are missing the error names
   * recycler_list1.
   */
  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.recycler_list1;
      RecyclerView recyclerList1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList1 == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root type. Another root type throws
      // ClassCastException here, after both lookups have passed.
      return new ActivityAppSettingsBinding((LinearLayout) rootView, recyclerList1, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
