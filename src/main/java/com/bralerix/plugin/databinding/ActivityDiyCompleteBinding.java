/*
 * Binds the views of the activity_diy_complete layout to typed fields: an ad container, a button,
 * a card, a back icon, a keyboard view, a control frame and an included progress layout. inflate
 * creates the tree and passes its root to bind. bind resolves seven ids in a fixed order, stops at
 * the first one not found and throws with that id's resource name. The included progress view is
 * not stored as a View but wrapped in its own ItemDownloadProgressBinding, so callers reach its
 * children through that nested binding.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaberia.diy.theme.preview.KeyboardViewLayout;
import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.widget.RatioCardView;

public final class ActivityDiyCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final RatioCardView cardKeyboard;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final KeyboardViewLayout keyboardView;

  @NonNull
  public final FrameLayout llControl;

  @NonNull
  public final ItemDownloadProgressBinding progressBar;

  private ActivityDiyCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull AppCompatButton btnAction,
      @NonNull RatioCardView cardKeyboard, @NonNull AppCompatImageView ivBack,
      @NonNull KeyboardViewLayout keyboardView, @NonNull FrameLayout llControl,
      @NonNull ItemDownloadProgressBinding progressBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnAction = btnAction;
    this.cardKeyboard = cardKeyboard;
    this.ivBack = ivBack;
    this.keyboardView = keyboardView;
    this.llControl = llControl;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiyCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the returned root is detached and has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without attaching it; the
    // explicit addView then attaches, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_diy_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiyCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainer;
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnAction;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cardKeyboard;
      RatioCardView cardKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (cardKeyboard == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      KeyboardViewLayout keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.llControl;
      FrameLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View because the id refers to the root of an included layout, which
      // is typed by the nested bind call below.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null here, and the field
      // stores this binding rather than the View.
      ItemDownloadProgressBinding binding_progressBar = ItemDownloadProgressBinding.bind(progressBar);

      // Reached only when all seven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityDiyCompleteBinding((ConstraintLayout) rootView, adContainer, btnAction,
          cardKeyboard, ivBack, keyboardView, llControl, binding_progressBar);
    }
    // Example: if btnAction is absent, id still holds R.id.btnAction from its last assignment, so
    // the message names that id and no later lookup is attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
