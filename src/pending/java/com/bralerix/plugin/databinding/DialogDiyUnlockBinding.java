package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binds the dialog_diy_unlock layout; the root must be a LinearLayoutCompat, and proDownload is
 * wrapped in its own nested binding.
 */
public final class DialogDiyUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final FrameLayout flControl;

  @NonNull
  public final AppCompatImageView ivUnlockState;

  @NonNull
  public final LinearLayout llUnlockNumber;

  /**
   * This holds a child binding, not a view; its root is the view with id proDownload.
   */
  @NonNull
  public final ItemDiyDownloadProgressBinding proDownload;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final AppCompatTextView tvUnlockTitle;

  @NonNull
  public final AppCompatTextView tvUnlockedNumber;

  private DialogDiyUnlockBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnApply, @NonNull FrameLayout flControl,
      @NonNull AppCompatImageView ivUnlockState, @NonNull LinearLayout llUnlockNumber,
      @NonNull ItemDiyDownloadProgressBinding proDownload,
      @NonNull RecyclerView recyclerList, @NonNull AppCompatTextView tvUnlockTitle,
      @NonNull AppCompatTextView tvUnlockedNumber) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.flControl = flControl;
    this.ivUnlockState = ivUnlockState;
    this.llUnlockNumber = llUnlockNumber;
    this.proDownload = proDownload;
    this.recyclerList = recyclerList;
    this.tvUnlockTitle = tvUnlockTitle;
    this.tvUnlockedNumber = tvUnlockedNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiyUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiyUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that adding to the parent depends only on attachToParent.
    View root = inflater.inflate(R.layout.dialog_diy_unlock, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiyUnlockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing id, so later views, including those after proDownload, are
    // not checked once an earlier one fails.
    missingId: {
      id = R.id.btnApply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.flControl;
      FrameLayout flControl = ViewBindings.findChildViewById(rootView, id);
      if (flControl == null) {
        break missingId;
      }

      id = R.id.ivUnlockState;
      AppCompatImageView ivUnlockState = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockState == null) {
        break missingId;
      }

      id = R.id.llUnlockNumber;
      LinearLayout llUnlockNumber = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockNumber == null) {
        break missingId;
      }

      id = R.id.proDownload;
      // Fetched as a plain View so it can be handed to the nested binding's bind method.
      View proDownload = ViewBindings.findChildViewById(rootView, id);
      if (proDownload == null) {
        break missingId;
      }
      // The nested bind has its own required-view checks, so a missing view inside proDownload
      // throws from that call instead of reaching this block's error path.
      ItemDiyDownloadProgressBinding bindingProDownload = ItemDiyDownloadProgressBinding.bind(proDownload);

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.tvUnlockTitle;
      AppCompatTextView tvUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTitle == null) {
        break missingId;
      }

      id = R.id.tvUnlockedNumber;
      AppCompatTextView tvUnlockedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockedNumber == null) {
        break missingId;
      }

      // The nested binding is passed in, not the raw proDownload view.
      return new DialogDiyUnlockBinding((LinearLayoutCompat) rootView, btnApply, flControl,
          ivUnlockState, llUnlockNumber, bindingProDownload, recyclerList, tvUnlockTitle,
          tvUnlockedNumber);
    }
    // id holds the last id set before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
