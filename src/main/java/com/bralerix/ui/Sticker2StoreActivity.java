/*
 * The sticker store screen: a ViewPager of store pages from StickerStorePagerAdapter, linked to
 * the tab layout, plus a WhatsApp group button. That button and the invitation dialog's two
 * buttons each get a StickerStoreClickListener with their own code; handleActionClick shows the
 * dialog and handleDialogConfirm opens the group link. removeGroupFromLocal passes a removed group
 * to every store fragment the manager currently holds.
 */
package com.bralerix.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.plugin.databinding.ActivitySticker2StoreBinding;
import com.bralerix.plugin.databinding.PopupWhatsappGroupTipsBinding;
import com.bralerix.ui.fragment.Sticker2StoreBaseFragment;

/**
 * The sticker store screen: hosts the store pages (StickerStorePagerAdapter) and keeps their "added"
 * marks in step when a group is removed. Its WhatsApp button invites the user to the sticker group.
 */
public class Sticker2StoreActivity extends BaseActivity {
    /**
     * The last invitation dialog shown, kept so it can be reached after showGroupTips returns.
     */
    public Dialog dialog;

    /** Opens the store; {@code source} is the push target kind that asked for it. */
    public static Intent newIntent(Context context, int source) {
        // The source goes in as an int extra under "source".
        return new Intent(context, Sticker2StoreActivity.class).putExtra("source", source);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySticker2StoreBinding binding = ActivitySticker2StoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.viewPager.setAdapter(new StickerStorePagerAdapter(this, getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.whatsappGroup.setOnClickListener(new StickerStoreClickListener(this, 2));
    }

    public static void handleActionClick(Sticker2StoreActivity activity) {
        // Each call shows a new dialog and replaces the stored one.
        activity.dialog = showGroupTips(activity, new StickerStoreClickListener(activity, 0), new StickerStoreClickListener(activity, 1));
    }

    public static void handleDialogConfirm(Sticker2StoreActivity activity) {
        openGroup(activity);
    }

    /** The invitation to the WhatsApp sticker group: {@code close} on its negative button, {@code join} on its positive one. */
    static Dialog showGroupTips(Activity activity, View.OnClickListener close, View.OnClickListener join) {
        PopupWhatsappGroupTipsBinding tips = PopupWhatsappGroupTipsBinding.inflate(activity.getLayoutInflater());
        tips.negativeButton.setOnClickListener(close);
        tips.positiveButton.setOnClickListener(join);
        Dialog dialog = new Dialog(activity, R.style.Dialog);
        dialog.setContentView(tips.getRoot());
        // Shown before it is returned, so the caller only keeps the reference.
        dialog.show();
        return dialog;
    }

    /** Opens the group's invitation link (WhatsApp, or else the browser, takes it). */
    static void openGroup(Activity activity) {
        // The link comes from a string resource and opens through a plain ACTION_VIEW intent.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.whatsapp_group_link))));
    }

    public void removeGroupFromLocal(Sticker2.StickerGroup group) {
        // Only fragments the manager holds now are reached; pages not yet created are not updated
        // here.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Sticker2StoreBaseFragment) {
                ((Sticker2StoreBaseFragment) fragment).removeGroupFromLocal(group);
            }
        }
    }
}
