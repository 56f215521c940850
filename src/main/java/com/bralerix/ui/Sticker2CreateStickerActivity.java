/*
 * Collects the image paths for a new sticker pack and hands them to the upload page. stickerPaths
 * is shared by reference with StickerCreateAdapter, so the grid, the drag helper and the "next"
 * check all see one list; a pick result replaces that list and must be handed to the adapter
 * again. Picking goes through the album picker for a result, and refreshStickerState keeps the
 * next button enabled only while the list has entries.
 */
package com.bralerix.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.bralerix.plugin.R;
import com.bralerix.plugin.databinding.ActivitySticker2StoreCreateStickersBinding;

import java.util.ArrayList;

/**
 * A new sticker pack: the picked images in order ("+" first opens the image picker; a long press
 * drags an image to another place; the badge removes it). "Next" goes on to naming and uploading
 * the pack.
 */
public class Sticker2CreateStickerActivity extends ToolBarActivity {
    /**
     * Request code that onActivityResult matches to recognise the album picker's answer.
     */
    private static final int REQUEST_PICK = 1;

    private ActivitySticker2StoreCreateStickersBinding binding;
    private final StickerCreateAdapter adapter = new StickerCreateAdapter();
    private ArrayList<String> stickerPaths = new ArrayList<>();

    public static Intent newIntent(Context context) {
        return new Intent(context, Sticker2CreateStickerActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySticker2StoreCreateStickersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbar);
        // The adapter holds this very list, so changes the adapter makes to it are what
        // createSticker sends.
        adapter.stickers = stickerPaths;
        adapter.callback = new ToolBarCallbacks(this);
        adapter.placeholder = new ColorDrawable(ContextCompat.getColor(this, R.color.feed_clay_holder));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchCallback(adapter)).attachToRecyclerView(binding.recyclerView);
        binding.next.setOnClickListener(v -> {
            // Checked on click as well as through the enabled state, so an empty pack never
            // reaches the upload page.
            if (getStickers(this).size() != 0) createSticker(this);
        });
        // The list starts empty, so next begins disabled.
        refreshStickerState(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other result codes or a missing intent leave the current images
        // untouched.
        if (requestCode != REQUEST_PICK || resultCode != Sticker2SelectAlbumActivity.RESULT_SELECTED || data == null) return;
        ArrayList<String> picked = data.getStringArrayListExtra(Sticker2SelectAlbumActivity.EXTRA_SELECTED);
        if (picked == null) return;
        // Only the first MAX_STICKERS picks are kept, e.g. 20 picked images become the first 16;
        // the result goes into a new list rather than reusing the picker's.
        stickerPaths = new ArrayList<>(picked.subList(0, Math.min(picked.size(), Sticker2SelectStickerActivity.MAX_STICKERS)));
        // The adapter must get the new list too, or it would keep showing the old one.
        adapter.stickers = stickerPaths;
        adapter.notifyDataSetChanged();
        refreshStickerState(this);
    }

    @Override
    public String getPageName() {
        return "sticker2_create_sticker";
    }

    public static ArrayList<String> getStickers(Sticker2CreateStickerActivity activity) {
        return activity.stickerPaths;
    }

    public static ArrayList<String> getStickerPaths(Sticker2CreateStickerActivity activity) {
        return activity.stickerPaths;
    }

    public static StickerCreateAdapter getStickerAdapter(Sticker2CreateStickerActivity activity) {
        return activity.adapter;
    }

    public static void openStickerPicker(Sticker2CreateStickerActivity activity) {
        // The current paths are passed so the picker opens with them already selected.
        activity.startActivityForResult(Sticker2SelectAlbumActivity.newIntent(activity, activity.stickerPaths), REQUEST_PICK);
    }

    /** "Next" is offered only while the pack has an image. */
    public static void refreshStickerState(Sticker2CreateStickerActivity activity) {
        activity.binding.next.setEnabled(!activity.stickerPaths.isEmpty());
    }

    public static void createSticker(Sticker2CreateStickerActivity activity) {
        // This page is not finished and stays beneath the upload page.
        activity.startActivity(Sticker2UploadStickerActivity.newIntent(activity, activity.stickerPaths));
    }
}
