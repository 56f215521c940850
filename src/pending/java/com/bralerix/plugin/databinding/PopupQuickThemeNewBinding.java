package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binds popup_quick_theme_new: a ScrollView root with three title TextViews, each paired with a
 * RecyclerView.
 */
public final class PopupQuickThemeNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView customThemeTV;

  @NonNull
  public final RecyclerView customizedThemesRV;

  @NonNull
  public final TextView myThemeTV;

  @NonNull
  public final RecyclerView myThemesRV;

  @NonNull
  public final TextView onlineThemeTV;

  @NonNull
  public final RecyclerView onlineThemesRV;

  private PopupQuickThemeNewBinding(@NonNull ScrollView rootView,
      @NonNull TextView customThemeTV, @NonNull RecyclerView customizedThemesRV,
      @NonNull TextView myThemeTV, @NonNull RecyclerView myThemesRV,
      @NonNull TextView onlineThemeTV, @NonNull RecyclerView onlineThemesRV) {
    this.rootView = rootView;
    this.customThemeTV = customThemeTV;
    this.customizedThemesRV = customizedThemesRV;
    this.myThemeTV = myThemeTV;
    this.myThemesRV = myThemesRV;
    this.onlineThemeTV = onlineThemeTV;
    this.onlineThemesRV = onlineThemesRV;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupQuickThemeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQuickThemeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached to keep parent layout params, then added by hand; attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_quick_theme_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupQuickThemeNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups go in field order and stop at the first missing view, so id holds the one reported
    // below.
    missingId: {
      // All six children are required; removing any one from the layout makes bind throw.
      id = R.id.customThemeTV;
      TextView customThemeTV = ViewBindings.findChildViewById(rootView, id);
      if (customThemeTV == null) {
        break missingId;
      }

      id = R.id.customizedThemesRV;
      RecyclerView customizedThemesRV = ViewBindings.findChildViewById(rootView, id);
      if (customizedThemesRV == null) {
        break missingId;
      }

      id = R.id.myThemeTV;
      TextView myThemeTV = ViewBindings.findChildViewById(rootView, id);
      if (myThemeTV == null) {
        break missingId;
      }

      id = R.id.myThemesRV;
      RecyclerView myThemesRV = ViewBindings.findChildViewById(rootView, id);
      if (myThemesRV == null) {
        break missingId;
      }

      id = R.id.onlineThemeTV;
      TextView onlineThemeTV = ViewBindings.findChildViewById(rootView, id);
      if (onlineThemeTV == null) {
        break missingId;
      }

      id = R.id.onlineThemesRV;
      RecyclerView onlineThemesRV = ViewBindings.findChildViewById(rootView, id);
      if (onlineThemesRV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new PopupQuickThemeNewBinding((ScrollView) rootView, customThemeTV, customizedThemesRV,
          myThemeTV, myThemesRV, onlineThemeTV, onlineThemesRV);
    }
    // Resolves the missing id to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
