/*
 * Wraps the fragment_theme_pack_wallpaper_detail1 layout. inflate builds the view tree and passes
 * its root to bind, which looks up three required descendants and stores them in final fields next
 * to the ConstraintLayout root. The result is either a fully populated binding or an exception.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.HorizontalRecyclerView;
import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.StatusPageView;

public final class FragmentThemePackWallpaperDetail1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final HorizontalRecyclerView rvWallpaper;

  @NonNull
  public final StatusPageView statusView;

  private FragmentThemePackWallpaperDetail1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull HorizontalRecyclerView rvWallpaper,
      @NonNull StatusPageView statusView) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.rvWallpaper = rvWallpaper;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemePackWallpaperDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemePackWallpaperDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root the parent's layout params, but
    // attaching is forced off and done by addView below. Calling with attachToParent true and a
    // null parent therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_theme_pack_wallpaper_detail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemePackWallpaperDetail1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break jumps past the constructor to the error path below, with id still set to the lookup
    // that failed. Reaching the return means all three views were found.
    missingId: {
      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.rvWallpaper;
      HorizontalRecyclerView rvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpaper == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusPageView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // then fails with ClassCastException rather than with the missing-view message.
      return new FragmentThemePackWallpaperDetail1Binding((ConstraintLayout) rootView, contentGroup,
          rvWallpaper, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
