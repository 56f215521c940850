/*
 * Inflates or wraps layout_navigation_main, a LinearLayoutCompat bar of four NavigationItem
 * entries for keyboard, mine, themes and wallpaper, and exposes each as a field. inflate creates
 * the tree unattached, optionally adds it to the parent, and passes the root to bind. bind
 * resolves the entries in that order and throws NullPointerException with the resource name of the
 * first one it cannot find, so callers either get all four entries or an exception.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.ui.main.navigation.NavigationItem;

public final class LayoutNavigationMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NavigationItem naviKeyboard;

  @NonNull
  public final NavigationItem naviMine;

  @NonNull
  public final NavigationItem naviThemes;

  @NonNull
  public final NavigationItem naviWallpaper;

  private LayoutNavigationMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NavigationItem naviKeyboard, @NonNull NavigationItem naviMine,
      @NonNull NavigationItem naviThemes, @NonNull NavigationItem naviWallpaper) {
    this.rootView = rootView;
    this.naviKeyboard = naviKeyboard;
    this.naviMine = naviMine;
    this.naviThemes = naviThemes;
    this.naviWallpaper = naviWallpaper;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_navigation_main, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.naviKeyboard;
      // findChildViewById returns the match typed by the assignment, so a view with this id that
      // is not a NavigationItem fails with ClassCastException rather than the missing-id error.
      NavigationItem naviKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (naviKeyboard == null) {
        break missingId;
      }

      id = R.id.naviMine;
      NavigationItem naviMine = ViewBindings.findChildViewById(rootView, id);
      if (naviMine == null) {
        break missingId;
      }

      id = R.id.naviThemes;
      NavigationItem naviThemes = ViewBindings.findChildViewById(rootView, id);
      if (naviThemes == null) {
        break missingId;
      }

      id = R.id.naviWallpaper;
      NavigationItem naviWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (naviWallpaper == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after every entry is found.
      return new LayoutNavigationMainBinding((LinearLayoutCompat) rootView, naviKeyboard, naviMine,
          naviThemes, naviWallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
