/*
 * Binds fragment_wallpaper_list, whose FrameLayout root holds a RecyclerView and a StatusPageView,
 * to typed fields. inflate creates the layout without attaching it, adds it to the parent on
 * request, and passes the root to bind. bind looks up moreRV and then statusPage, and throws a
 * NullPointerException naming the first one absent.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.StatusPageView;

public final class FragmentWallpaperListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView moreRV;

  @NonNull
  public final StatusPageView statusPage;

  private FragmentWallpaperListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView moreRV, @NonNull StatusPageView statusPage) {
    this.rootView = rootView;
    this.moreRV = moreRV;
    this.statusPage = statusPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the layout root. A true attachToParent then
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_wallpaper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its ID.
    int id;
    // id tracks the current lookup. If moreRV is missing, statusPage is never searched and only
    // moreRV's ID is reported.
    missingId: {
      id = R.id.moreRV;
      RecyclerView moreRV = ViewBindings.findChildViewById(rootView, id);
      if (moreRV == null) {
        break missingId;
      }

      id = R.id.statusPage;
      StatusPageView statusPage = ViewBindings.findChildViewById(rootView, id);
      if (statusPage == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws a ClassCastException here.
      return new FragmentWallpaperListBinding((FrameLayout) rootView, moreRV, statusPage);
    }
    // Turns the ID left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
