/*
 * Binds one keyboard button style to a list row and handles taps on it. bind refreshes the item's
 * status and shows either a built-in flat or normal icon or a remote icon loaded with Glide. It
 * tints the background and shows the selection ring, progress or retry view according to status. A
 * tap notifies the click listener and then passes through a storage-permission check. Once the
 * check allows it, performButtonClick selects a downloaded item, ignores one being downloaded, or
 * starts a download through ButtonManager. An item with id "placeholder_id" hides all its views
 * and ignores taps.
 */
package com.bralerix.tortaren.adapter.holder;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.plugin.R;
import com.bralerix.tortaren.ButtonManager;
import com.bralerix.tortaren.TortaRenEvent;
import com.bralerix.tortaren.fragment.ButtonFragment;
import com.bralerix.tortaren.model.ButtonItem;
import com.bralerix.ui.BaseActivity;
import com.bralerix.utils.PermissionUtils;

import permission.StoragePermissionDialogListener;

public class ButtonItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private static final String DIY_BUTTON_ID_PREFIX = "DIY_BUTTON_";
    private AppCompatImageButton button;
    private View selectedCircle;
    private ButtonItem buttonItem;
    private ButtonFragment mButtonFragment;
    private boolean selected;
    private OnButtonItemSelectedListener buttonItemSelectedListener;
    private ButtonInfoDownloadListener buttonInfoDownloadListener;
    private ButtonClickListener buttonClickListener;
    private View buttonLayout;
    private View progressLayout;
    private View retryLayout;

    public ButtonItemViewHolder(final View itemView, OnButtonItemSelectedListener listener, ButtonInfoDownloadListener downloadListener,
                                ButtonFragment mButtonFragment, ButtonClickListener buttonClickListener) {
        super(itemView);
        this.buttonItemSelectedListener = listener;
        this.buttonInfoDownloadListener = downloadListener;

        buttonLayout = itemView.findViewById(R.id.view_custom_theme_button_item_button_layout);
        button = (AppCompatImageButton) itemView.findViewById(R.id.view_custom_theme_button_item_button);
        button.setOnClickListener(this);
        selectedCircle = itemView.findViewById(R.id.view_custom_theme_button_item_selected_circle);
        selectedCircle.setOnClickListener(this);

        progressLayout = itemView.findViewById(R.id.view_custom_theme_button_item_progress_layout);
        retryLayout = itemView.findViewById(R.id.view_custom_theme_button_item_retry_layout);
        retryLayout.setOnClickListener(this);
        this.mButtonFragment = mButtonFragment;
        this.buttonClickListener = buttonClickListener;
    }

    public interface ButtonClickListener {
        void onButtonClick(ButtonItemViewHolder itemViewHolder);
    }

    /**
     * Static accessors let other classes read these private fields without an instance method.
     */
    public static View getButtonLayout(ButtonItemViewHolder holder) {
        return holder.buttonLayout;
    }

    public static ButtonFragment getButtonFragment(ButtonItemViewHolder holder) {
        return holder.mButtonFragment;
    }

    public interface OnButtonItemSelectedListener {
        void onButtonInfoSelected(ButtonItem item);
    }

    public interface ButtonInfoDownloadListener {
        /**
         * Result codes for onResult. They are separate from the ButtonItem status numbers (1, 2,
         * 3) that bind and downloadAndSetDIYButton test.
         */
        int DOWNLOAD_START = 0;
        int DOWNLOAD_SUCCESS = 1;
        int DOWNLOAD_FAIL = 2;

        void onResult(int status, ButtonItem resultItem);
    }

    /**
     * The view's context must be a BaseActivity for the cast below. The click proceeds at once on
     * API 33 or newer, when PermissionUtils.hasPermission returns false, or when the permission is
     * already granted. Otherwise the user sees either a rationale dialog carrying a
     * StoragePermissionDialogListener for this holder or a permission request with request code 4.
     * In that branch performButtonClick is not called here, and a "check_permission" click event
     * is logged.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkoutStoragePermission(final View v) {
        BaseActivity baseActivity = (BaseActivity) v.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || !PermissionUtils.hasPermission(baseActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || PermissionUtils.isPermissionGranted(baseActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            performButtonClick();
        } else {
            if (mButtonFragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                String appName = baseActivity.getString(com.common.R.string.app_name);
                String message = baseActivity.getString(R.string.permission_rationale_write_external_storage_content, appName);
                baseActivity.showPermissionNeedGrantDialog(message, null, new StoragePermissionDialogListener(this));
            } else {
                mButtonFragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
            }
            String from = "check_permission";
            // The last event argument is "default" for flat or normal styles and "custom" for
            // everything else, the same rule as in downloadAndSetDIYButton.
            TortaRenEvent.buttonClick(ApplicationHelper.getInstance().getContext(), buttonItem, from,
                    buttonItem.isFlat() || buttonItem.isNormal() ? "default" : "custom");
        }
    }

    private void downloadAndSetDIYButton() {
        // Before any bind there is no item, so the method returns without logging anything.
        if (this.buttonItem == null) {
            return;
        }
        int status = this.buttonItem.getStatus();
        // Status 2 is the only state in which bind can show the selection ring, and here it hands
        // the item to the selection listener.
        if (status == 2) {
            this.buttonItemSelectedListener.onButtonInfoSelected(this.buttonItem);
        } else if (status == 1) {
            // 如果点击的时候正在下载，则不处理
        } else {
            //没下载或者下载失败时点击重试
            ButtonManager.getInstance().download(this.buttonItem, this.buttonInfoDownloadListener);
        }
        // Logged after every branch, including taps ignored while a download is running.
        String from = "set_button";
        TortaRenEvent.buttonClick(ApplicationHelper.getInstance().getContext(), buttonItem, from,
                buttonItem.isFlat() || buttonItem.isNormal() ? "default" : "custom");
    }

    public void bind(ButtonInfoDownloadListener downloadListener, ButtonItem buttonItem, boolean isSelected) {
        this.buttonItem = buttonItem;
        this.selected = isSelected;

        // Refreshes the status before any of the status checks below read it.
        buttonItem.updateStatus();
        // Hidden first on every bind. Only the flat and normal branches make it visible again
        // within bind, and the remote-icon branch hands this holder to ButtonImageLoadListener.
        buttonLayout.setVisibility(View.INVISIBLE);
        // The placeholder returns before the ButtonManager registration at the end of bind, so no
        // download listener is registered for it.
        if ("placeholder_id".equals(buttonItem.getId())) {
            selectedCircle.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            retryLayout.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
            return;
        } else {
            button.setVisibility(View.VISIBLE);
            Context context = button.getContext();
            // Cancels any Glide request left over from an earlier bind of this recycled row, so a
            // late remote image cannot replace the icon set now.
            Glide.with(context).clear(button);
            if (buttonItem.isFlat()) {
                int padding = context.getResources().getDimensionPixelOffset(
                        R.dimen.custom_theme_background_button_old_icon_padding);
                button.setImageResource(R.drawable.ic_diy_key_border_flat_normal);
                buttonLayout.setVisibility(View.VISIBLE);
                button.setPadding(padding, padding, padding, padding);
            } else if (buttonItem.isNormal()) {
                int padding = context.getResources().getDimensionPixelOffset(
                        R.dimen.custom_theme_background_button_old_icon_padding);
                button.setImageResource(R.drawable.ic_generic_key_border_normal_normal);
                buttonLayout.setVisibility(View.VISIBLE);
                button.setPadding(padding, padding, padding, padding);
            } else {
                int padding = context.getResources().getDimensionPixelOffset(
                        R.dimen.custom_theme_background_button_icon_padding);
                button.setPadding(padding, padding, padding, padding);
                // Only the remote-icon branch clears the color filter; the flat and normal
                // branches leave whatever filter the view had.
                button.setColorFilter(null);
                Glide.with(context).load(Uri.parse(buttonItem.getIcon()))
                        .placeholder(R.color.neon_placeholder_color)
                        .error(R.color.neon_placeholder_color)
                        .listener(new ButtonImageLoadListener(this))
                        .into(button);
            }

            // The ring needs both the caller's selection and status 2, so a selected item that is
            // still downloading or failed shows no ring.
            if (isSelected && buttonItem.getStatus() == 2) {
                selectedCircle.setVisibility(View.VISIBLE);
            } else {
                selectedCircle.setVisibility(View.GONE);
            }
            {
                Drawable drawable = button.getBackground();
                // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws on an
                // unrecognized string. A background of any type not listed below keeps its color.
                int color = Color.parseColor(buttonItem.getIconBackgroundColor());
                if (drawable instanceof ShapeDrawable) {
                    ((ShapeDrawable) drawable).getPaint().setColor(color);
                } else if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable) drawable).setColor(color);
                } else if (drawable instanceof ColorDrawable) {
                    ((ColorDrawable) drawable).setColor(color);
                }
            }

            int status = buttonItem.getStatus();
            // Status 1 shows progress and status 3 shows retry, while statuses 0 and 2 hide both
            // views.
            if (status == 1) {
                progressLayout.setVisibility(View.VISIBLE);
            } else {
                progressLayout.setVisibility(View.GONE);
            }
            if (status == 3) {
                retryLayout.setVisibility(View.VISIBLE);
            } else {
                retryLayout.setVisibility(View.GONE);
            }
        }
        // Registers the listener again on every non-placeholder bind, so ButtonManager reports
        // this item's download progress through the latest one.
        ButtonManager.getInstance().updateListener(buttonItem, downloadListener);
    }

    public ButtonItem getButtonItem() {
        return buttonItem;
    }

    @Override
    public void onClick(final View v) {
        // Relies on bind having set buttonItem, since the id is read without a null check.
        if ("placeholder_id".equals(buttonItem.getId())) {
            return;
        }
        Context context = v.getContext();
        TortaRenEvent.buttonInfoClick(context, buttonItem.getId());
        // The click listener hears about the tap before the permission check, so it is notified
        // even when that check postpones the action.
        buttonClickListener.onButtonClick(this);
        checkoutStoragePermission(v);
    }

    public void performButtonClick() {
        // Public entry point used by the permission-cleared path in checkoutStoragePermission,
        // which can also be invoked from outside the holder.
        if (button != null) {
            downloadAndSetDIYButton();
        }
    }

    public void setSelected(boolean selected) {
        // Changes only the button view's selected state; the selection ring shown by bind is
        // unaffected.
        button.setSelected(selected);
    }

    public void unbind() {
    }
}
