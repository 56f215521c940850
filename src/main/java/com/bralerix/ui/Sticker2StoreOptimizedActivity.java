/*
 * A second sticker store screen with the same layout, filled by StickerStorePagerAdapter2 and
 * wired through Sticker2StoreClickListener. The invitation dialog and the group link reuse
 * Sticker2StoreActivity's static helpers, so both screens show the same dialog and open the same
 * link.
 */
package com.bralerix.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bralerix.model.Sticker2;
import com.bralerix.plugin.databinding.ActivitySticker2StoreBinding;
import com.bralerix.ui.fragment.Sticker2StoreBaseFragment;

/**
 * The sticker store screen: hosts the store pages (StickerStorePagerAdapter2) and keeps their "added"
 * marks in step when a group is removed. Its WhatsApp button invites the user to the sticker group.
 */
public class Sticker2StoreOptimizedActivity extends BaseActivity {
    /**
     * Holds the latest invitation dialog, replaced on each handleActionClick.
     */
    public Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySticker2StoreBinding binding = ActivitySticker2StoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.viewPager.setAdapter(new StickerStorePagerAdapter2(this, getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.whatsappGroup.setOnClickListener(new Sticker2StoreClickListener(this, 2));
    }

    public static void handleActionClick(Sticker2StoreOptimizedActivity activity) {
        activity.dialog = Sticker2StoreActivity.showGroupTips(activity, new Sticker2StoreClickListener(activity, 0), new Sticker2StoreClickListener(activity, 1));
    }

    public static void handleDialogConfirm(Sticker2StoreOptimizedActivity activity) {
        Sticker2StoreActivity.openGroup(activity);
    }

    public void removeGroupFromLocal(Sticker2.StickerGroup group) {
        // As on the store screen, only attached Sticker2StoreBaseFragment pages get the removed
        // group.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Sticker2StoreBaseFragment) {
                ((Sticker2StoreBaseFragment) fragment).removeGroupFromLocal(group);
            }
        }
    }
}
