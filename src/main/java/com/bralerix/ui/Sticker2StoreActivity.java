package com.bralerix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bralerix.model.Sticker2;
import com.bralerix.plugin.databinding.ActivitySticker2StoreBinding;
import com.bralerix.ui.fragment.Sticker2StoreBaseFragment;

/** The sticker store screen: hosts the store pages (StickerStorePagerAdapter) and keeps their "added" marks in step when a group is removed. */
public class Sticker2StoreActivity extends BaseActivity {
    /** Opens the store; {@code source} is the push target kind that asked for it. */
    public static Intent newIntent(Context context, int source) {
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
    }

    public void removeGroupFromLocal(Sticker2.StickerGroup group) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Sticker2StoreBaseFragment) {
                ((Sticker2StoreBaseFragment) fragment).removeGroupFromLocal(group);
            }
        }
    }
}
