/*
 * Shows button effects in a RecyclerView and turns a tap into a saved effect, downloading it first
 * when needed. A tap records the item and its holder. Then checkoutStoragePermission chooses one
 * of four paths: save at once for the default type 0, download, show a rationale dialog, or
 * request storage permission from the fragment. Saving stores the id in mSelectedId, passes the
 * item to ButtonEffectFragment and redraws all rows. Static helpers let
 * PermissionRationaleCallback and ItemClickListener reach the fragment and the private click path.
 */
package com.bralerix.tortaren.adapter;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.graph.MiscHelpers;
import com.quaberia.diy.theme.res.effect.ButtonEffectItem;
import com.bralerix.plugin.R;
import com.bralerix.tortaren.ButtonEffectManager;
import com.bralerix.tortaren.TortaRenEvent;
import com.bralerix.tortaren.adapter.holder.EffectItemViewHolder;
import com.bralerix.tortaren.fragment.ButtonEffectFragment;
import com.bralerix.ui.BaseActivity;
import com.bralerix.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class ButtonEffectAdapter extends RecyclerView.Adapter<EffectItemViewHolder> {

    /**
     * 0x94 is 148, the same code PermissionRationaleCallback uses when it asks again.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 0x94;
    private final Object mObject = new Object();
    private List<ButtonEffectItem> mEffectItems;
    private boolean mDownloadEnable = true;
    /**
     * Id of the saved effect; a negative value makes the type 0 entry show as selected.
     */
    private int mSelectedId;

    /**
     * Set when a row is tapped, before any download finishes, and by setList, so it can differ
     * from the saved mSelectedId.
     */
    private ButtonEffectItem mCurrentButtonEffect = null;
    private EffectItemViewHolder mCurrentButtonEffectHolder = null;

    private ButtonEffectFragment mButtonEffectFragment;

    public ButtonEffectAdapter(ButtonEffectFragment buttonEffectFragment, int selectedId) {
        mEffectItems = new ArrayList<>();
        mButtonEffectFragment = buttonEffectFragment;
        mSelectedId = selectedId;
    }

    @NonNull
    @Override
    public EffectItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = MiscHelpers.inflate(parent, R.layout.view_custom_theme_button_effect_item, parent, false);
        return new EffectItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EffectItemViewHolder holder, int position) {
        ButtonEffectItem item = mEffectItems.get(position);
        // Example: with mSelectedId at -1, the type 0 item is highlighted even though no id equals
        // -1.
        boolean isSelected = item.getId() == mSelectedId || (mSelectedId < 0 && item.getType() == 0);
        holder.bind(item, isSelected);
        holder.itemView.setOnClickListener(v -> handleItemClick(this, item, holder, v));
    }

    private void checkoutStoragePermission(View v, int res) {
        // Type 0 skips the event, the permission check and the download.
        if (mCurrentButtonEffect.getType() == 0) {//default button effect need not download
            saveButtonEffect(mCurrentButtonEffect);
            return;
        }
        TortaRenEvent.buttonEffectClick(mCurrentButtonEffect.getId());
        // The row's context must be a BaseActivity, because the dialog is shown through it.
        BaseActivity activity = (BaseActivity) v.getContext();
        // The download path runs on API 33 (TIRAMISU) and up, when PermissionUtils.hasPermission
        // is false, or when the permission is already granted. Otherwise the user sees a rationale
        // dialog if the fragment asks for one, or the system request directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || !PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || PermissionUtils.isPermissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Only res 0 starts the download; the click path always passes 0.
            if (res == 0) {
                downloadButtonEffect(mCurrentButtonEffect, mCurrentButtonEffectHolder);
            }
        } else {
            if (mButtonEffectFragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                activity.showPermissionNeedGrantDialog(
                        activity.getString(R.string.permission_rationale_write_external_storage_content, activity.getString(com.common.R.string.app_name)),
                        null, new PermissionRationaleCallback(this));
            } else {
                mButtonEffectFragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
            }
        }
    }

    private void saveButtonEffect(ButtonEffectItem item) {
        mSelectedId = item.getId();
        mButtonEffectFragment.setCurrentButtonEffect(item);
        notifyDataSetChanged();
    }

    private boolean isDownloaded(ButtonEffectItem item) {
        if (item == null) {
            return false;
        }
        // An item counts as downloaded once it has a non-empty current image path; null counts as
        // not downloaded.
        return !TextUtils.isEmpty(item.getCurrentImagePath());
    }

    private void downloadButtonEffect(ButtonEffectItem item, EffectItemViewHolder holder) {
        boolean downloaded = isDownloaded(item);
        if (downloaded) {
            saveButtonEffect(item);
        } else {
            // The listener gets this adapter and the tapped holder so that row can be updated when
            // the download ends.
            ButtonEffectManager.getInstance().download(item, new ButtonEffectDownloadListener(this, holder));
        }
    }

    @Override
    public int getItemCount() {
        return mEffectItems.size();
    }

    public void setList(List<ButtonEffectItem> data) {
        // The lock guards the clearing and refilling; null data leaves the list empty. If several
        // items share mSelectedId, the last one becomes the current effect; if none match, the
        // previous current effect is kept.
        synchronized (mObject) {
            mEffectItems.clear();
            if (data != null) {
                mEffectItems.addAll(data);
                for (ButtonEffectItem item : data) {
                    if (item != null && item.getId() == mSelectedId) {
                        mCurrentButtonEffect = item;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public static void setDownloadEnable(ButtonEffectAdapter adapter, boolean downloadEnable) {
        adapter.mDownloadEnable = downloadEnable;
    }

    public void performButtonItemClick() {
        // Clicks the last tapped row again, which runs its click listener and so the same
        // permission and download path.
        if (mCurrentButtonEffectHolder == null) {
            return;
        }
        mCurrentButtonEffectHolder.itemView.performClick();
    }

    public static ButtonEffectFragment getButtonEffectFragment(ButtonEffectAdapter adapter) {
        return adapter.mButtonEffectFragment;
    }

    public ButtonEffectItem getSelectedButtonEffect() {
        return mCurrentButtonEffect;
    }

    public static void handleItemClick(ButtonEffectAdapter adapter, ButtonEffectItem item, EffectItemViewHolder holder, View view) {
        adapter.handleItemClick(item, holder, view);
    }

    private void handleItemClick(ButtonEffectItem item, EffectItemViewHolder holder, View view) {
        // Type 100 rows ignore taps and leave the current item and holder untouched.
        if (item.getType() == 100) {
            return;
        }
        mCurrentButtonEffect = item;
        mCurrentButtonEffectHolder = holder;
        checkoutStoragePermission(view, 0);
    }

    /**
     * Saves the item directly, without the permission and download checks.
     */
    public static void applyButtonEffect(ButtonEffectAdapter adapter, ButtonEffectItem item) {
        adapter.saveButtonEffect(item);
    }
}
