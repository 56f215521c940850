/*
 * Binds the setup_settings_tips layout, a RelativeLayout root, to typed fields, including an
 * RTLSetupView from com.bralerix.widget. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds five required children by ID in order, throws on the first missing one,
 * and passes the views to the private constructor.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RTLSetupView;

public final class SetupSettingsTipsBinding implements ViewBinding {
  /**
   * Outer RelativeLayout returned by getRoot. The container field is a separate lookup by ID, not
   * this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final LinearLayout privacyTips;

  @NonNull
  public final FrameLayout rcontainer;

  @NonNull
  public final RTLSetupView vSetupAnimation;

  private SetupSettingsTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView privacyText,
      @NonNull LinearLayout privacyTips, @NonNull FrameLayout rcontainer,
      @NonNull RTLSetupView vSetupAnimation) {
    this.rootView = rootView;
    this.container = container;
    this.privacyText = privacyText;
    this.privacyTips = privacyTips;
    this.rcontainer = rcontainer;
    this.vSetupAnimation = vSetupAnimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupSettingsTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupSettingsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach off so bind receives this layout's root. With
    // attachToParent true the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.setup_settings_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupSettingsTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.privacy_tips;
      LinearLayout privacyTips = ViewBindings.findChildViewById(rootView, id);
      if (privacyTips == null) {
        break missingId;
      }

      id = R.id.rcontainer;
      FrameLayout rcontainer = ViewBindings.findChildViewById(rootView, id);
      if (rcontainer == null) {
        break missingId;
      }

      // If the view with this ID is not an RTLSetupView, the generic lookup's result fails the
      // assignment with ClassCastException rather than yielding null.
      id = R.id.v_setup_animation;
      RTLSetupView vSetupAnimation = ViewBindings.findChildViewById(rootView, id);
      if (vSetupAnimation == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; the root must be a RelativeLayout for the cast.
      return new SetupSettingsTipsBinding((RelativeLayout) rootView, container, privacyText,
          privacyTips, rcontainer, vSetupAnimation);
    }
    // Because each lookup sets id before it runs, id names exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
