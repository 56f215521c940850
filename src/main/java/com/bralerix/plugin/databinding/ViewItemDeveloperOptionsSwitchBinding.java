/*
 * Binds a developer-options switch row, a RelativeLayout root with a SwitchCompat and a title
 * text, to typed fields. inflate creates the layout and delegates to bind, which finds both
 * children by id and returns the binding, or throws naming the first missing id.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class ViewItemDeveloperOptionsSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by the id switchWidget, which, unlike the other ids in this layout, is written in
   * camel case; the field name matches it as written.
   */
  @NonNull
  public final SwitchCompat switchWidget;

  @NonNull
  public final AppCompatTextView textTitle;

  private ViewItemDeveloperOptionsSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat switchWidget, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.switchWidget = switchWidget;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDeveloperOptionsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDeveloperOptionsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_developer_options_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDeveloperOptionsSwitchBinding bind(@NonNull View rootView) {
    int id;
    // switchWidget is checked before text_title, so a layout missing both reports switchWidget;
    // the cast to RelativeLayout happens only after both are found.
    missingId: {
      id = R.id.switchWidget;
      SwitchCompat switchWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchWidget == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ViewItemDeveloperOptionsSwitchBinding((RelativeLayout) rootView, switchWidget,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
