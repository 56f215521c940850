/*
 * Binds R.layout.fragment_auto_wall_settings, rooted in a LinearLayoutCompat, to a holder of
 * fifteen views: an AdContainerView, four image views, six LinearLayoutCompat rows and four text
 * views. Both inflate overloads end in bind. bind finds the fifteen views in declaration order and
 * builds the holder only if none is missing. Otherwise it throws a NullPointerException carrying
 * the resource name of the first id it could not find. Every field is final, and getRoot returns
 * the LinearLayoutCompat root.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;

public final class FragmentSelleDorSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This field is typed as AdContainerView. A different view class at this id makes the assignment
   * in bind throw ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final AppCompatImageView ivDoubleTab;

  @NonNull
  public final AppCompatImageView ivIntervalTimeArrow;

  @NonNull
  public final AppCompatImageView ivPhoneUnlock;

  @NonNull
  public final AppCompatImageView ivSpecificTimeArrow;

  @NonNull
  public final LinearLayoutCompat llDoubleTab;

  @NonNull
  public final LinearLayoutCompat llIntervalTime;

  @NonNull
  public final LinearLayoutCompat llIntervalTimeChoice;

  @NonNull
  public final LinearLayoutCompat llPhoneUnlock;

  @NonNull
  public final LinearLayoutCompat llSpecificTime;

  @NonNull
  public final LinearLayoutCompat llSpecificTimeChoice;

  @NonNull
  public final AppCompatTextView tvIntervalTime;

  @NonNull
  public final AppCompatTextView tvSpecificTime;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvUnlockTitle;

  /**
   * The parameters come in the same order in which bind finds the views. To add a view, update the
   * field list, this signature, the lookup chain and the final constructor call together.
   */
  private FragmentSelleDorSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AdContainerView adContainer, @NonNull AppCompatImageView ivDoubleTab,
      @NonNull AppCompatImageView ivIntervalTimeArrow, @NonNull AppCompatImageView ivPhoneUnlock,
      @NonNull AppCompatImageView ivSpecificTimeArrow, @NonNull LinearLayoutCompat llDoubleTab,
      @NonNull LinearLayoutCompat llIntervalTime,
      @NonNull LinearLayoutCompat llIntervalTimeChoice,
      @NonNull LinearLayoutCompat llPhoneUnlock, @NonNull LinearLayoutCompat llSpecificTime,
      @NonNull LinearLayoutCompat llSpecificTimeChoice,
      @NonNull AppCompatTextView tvIntervalTime, @NonNull AppCompatTextView tvSpecificTime,
      @NonNull AppCompatTextView tvStart, @NonNull AppCompatTextView tvUnlockTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivDoubleTab = ivDoubleTab;
    this.ivIntervalTimeArrow = ivIntervalTimeArrow;
    this.ivPhoneUnlock = ivPhoneUnlock;
    this.ivSpecificTimeArrow = ivSpecificTimeArrow;
    this.llDoubleTab = llDoubleTab;
    this.llIntervalTime = llIntervalTime;
    this.llIntervalTimeChoice = llIntervalTimeChoice;
    this.llPhoneUnlock = llPhoneUnlock;
    this.llSpecificTime = llSpecificTime;
    this.llSpecificTimeChoice = llSpecificTimeChoice;
    this.tvIntervalTime = tvIntervalTime;
    this.tvSpecificTime = tvSpecificTime;
    this.tvStart = tvStart;
    this.tvUnlockTitle = tvUnlockTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Each call returns the same root instance. That view, not the holder, is the one to place in
    // a container.
    return rootView;
  }

  @NonNull
  public static FragmentSelleDorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
    // a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelleDorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The class checks its views only by id. Any layout with a LinearLayoutCompat root and all
    // fifteen ids would bind the same way.
    View root = inflater.inflate(R.layout.fragment_auto_wall_settings, parent, false);
    // A true flag requires parent to be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelleDorSettingsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it by name.
    int id;
    missingId: {
      // Order matters only for error reporting. When several ids are missing, the message names
      // the earliest one in this chain, for example adContainer ahead of tvStart.
      id = R.id.adContainer;
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ivDoubleTab;
      AppCompatImageView ivDoubleTab = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleTab == null) {
        break missingId;
      }

      id = R.id.ivIntervalTimeArrow;
      AppCompatImageView ivIntervalTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIntervalTimeArrow == null) {
        break missingId;
      }

      id = R.id.ivPhoneUnlock;
      AppCompatImageView ivPhoneUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneUnlock == null) {
        break missingId;
      }

      id = R.id.ivSpecificTimeArrow;
      AppCompatImageView ivSpecificTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecificTimeArrow == null) {
        break missingId;
      }

      id = R.id.llDoubleTab;
      LinearLayoutCompat llDoubleTab = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleTab == null) {
        break missingId;
      }

      id = R.id.llIntervalTime;
      LinearLayoutCompat llIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (llIntervalTime == null) {
        break missingId;
      }

      // The row and its choice container are separate lookups. A layout that has llIntervalTime
      // but not llIntervalTimeChoice still fails here.
      id = R.id.llIntervalTimeChoice;
      LinearLayoutCompat llIntervalTimeChoice = ViewBindings.findChildViewById(rootView, id);
      if (llIntervalTimeChoice == null) {
        break missingId;
      }

      id = R.id.llPhoneUnlock;
      LinearLayoutCompat llPhoneUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneUnlock == null) {
        break missingId;
      }

      id = R.id.llSpecificTime;
      LinearLayoutCompat llSpecificTime = ViewBindings.findChildViewById(rootView, id);
      if (llSpecificTime == null) {
        break missingId;
      }

      id = R.id.llSpecificTimeChoice;
      LinearLayoutCompat llSpecificTimeChoice = ViewBindings.findChildViewById(rootView, id);
      if (llSpecificTimeChoice == null) {
        break missingId;
      }

      // From this point on the lookups are text views. A view of another class at one of these ids
      // throws ClassCastException at the assignment, not at the null check.
      id = R.id.tvIntervalTime;
      AppCompatTextView tvIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalTime == null) {
        break missingId;
      }

      id = R.id.tvSpecificTime;
      AppCompatTextView tvSpecificTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificTime == null) {
        break missingId;
      }

      id = R.id.tvStart;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvUnlockTitle;
      AppCompatTextView tvUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTitle == null) {
        break missingId;
      }

      // This line is reached only after all fifteen lookups are non-null. The cast then expects a
      // LinearLayoutCompat root and throws ClassCastException for any other root.
      return new FragmentSelleDorSettingsBinding((LinearLayoutCompat) rootView, adContainer,
          ivDoubleTab, ivIntervalTimeArrow, ivPhoneUnlock, ivSpecificTimeArrow, llDoubleTab,
          llIntervalTime, llIntervalTimeChoice, llPhoneUnlock, llSpecificTime, llSpecificTimeChoice,
          tvIntervalTime, tvSpecificTime, tvStart, tvUnlockTitle);
    }
    // id still holds the lookup that broke the block. If only tvUnlockTitle is absent, the message
    // ends with id/tvUnlockTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
