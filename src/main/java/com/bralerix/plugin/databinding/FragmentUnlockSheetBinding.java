/*
 * Binds the fragment_unlock_sheet layout, whose root is a LinearLayoutCompat, to typed references
 * for its child views. inflate produces the root and passes it to bind, which resolves each id in
 * order and wraps both included progress layouts in ItemDownloadProgressBinding. Only then does
 * bind call the private constructor; a missing child ends the lookup with a NullPointerException
 * naming its id.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.CenterTextLayout;

/**
 * A view binding implementation for the fragment_unlock_sheet layout
 * resource.
 */
public final class FragmentUnlockSheetBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; the cast in bind requires it to be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final CenterTextLayout btnUnlockAd;

  @NonNull
  public final CardView cardUnlockAd;

  @NonNull
  public final LinearLayout llUnlockContent;

  /**
   * progressBarDownload and progressLoading use the same binding class, each wrapping a different
   * view found under its own id.
   */
  @NonNull
  public final ItemDownloadProgressBinding progressBarDownload;

  @NonNull
  public final ItemDownloadProgressBinding progressLoading;

  @NonNull
  public final AppCompatTextView tvUnlockTitle;

  private FragmentUnlockSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnApply, @NonNull AppCompatButton btnDownload,
      @NonNull CenterTextLayout btnUnlockAd, @NonNull CardView cardUnlockAd,
      @NonNull LinearLayout llUnlockContent,
      @NonNull ItemDownloadProgressBinding progressBarDownload,
      @NonNull ItemDownloadProgressBinding progressLoading,
      @NonNull AppCompatTextView tvUnlockTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnDownload = btnDownload;
    this.btnUnlockAd = btnUnlockAd;
    this.cardUnlockAd = cardUnlockAd;
    this.llUnlockContent = llUnlockContent;
    this.progressBarDownload = progressBarDownload;
    this.progressLoading = progressLoading;
    this.tvUnlockTitle = tvUnlockTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnlockSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached, and the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned; parent, when given, only
    // supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_unlock_sheet, parent, false);
    // Requires a non-null parent when true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight children in declared order and stops at the first absent one, so a layout
   * missing several views reports only the earliest; e.g. with cardUnlockAd and tvUnlockTitle both
   * missing, the error names cardUnlockAd.
   */
  @NonNull
  public static FragmentUnlockSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnApply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      AppCompatButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnUnlockAd;
      CenterTextLayout btnUnlockAd = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockAd == null) {
        break missingId;
      }

      id = R.id.cardUnlockAd;
      CardView cardUnlockAd = ViewBindings.findChildViewById(rootView, id);
      if (cardUnlockAd == null) {
        break missingId;
      }

      id = R.id.llUnlockContent;
      LinearLayout llUnlockContent = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockContent == null) {
        break missingId;
      }

      id = R.id.progressBarDownload;
      View progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }
      // Each included view is wrapped right after it is found, before later ids are searched.
      ItemDownloadProgressBinding binding_progressBarDownload = ItemDownloadProgressBinding.bind(progressBarDownload);

      id = R.id.progressLoading;
      View progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }
      ItemDownloadProgressBinding binding_progressLoading = ItemDownloadProgressBinding.bind(progressLoading);

      id = R.id.tvUnlockTitle;
      AppCompatTextView tvUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the layout root is another type.
      return new FragmentUnlockSheetBinding((LinearLayoutCompat) rootView, btnApply, btnDownload,
          btnUnlockAd, cardUnlockAd, llUnlockContent, binding_progressBarDownload,
          binding_progressLoading, tvUnlockTitle);
    }
    // Resolves the stored id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
